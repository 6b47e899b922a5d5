package com.telvotra.aipb.bean.rxbus;

import com.telvotra.aipb.frame.BaseModel;

/**
 * 订阅事件的标志子类
 */

public class BaseAction extends BaseModel {

}
