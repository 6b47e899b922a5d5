/*
 * Model type extending BaseModel that adds no fields or methods of its own.
 */
package com.telvotra.aipb.bean.order;

import com.telvotra.aipb.frame.BaseModel;

public class OrderCommonTitleModel extends BaseModel {

}
