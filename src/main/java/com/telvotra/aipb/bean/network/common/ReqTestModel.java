/*
 * Request type that adds no fields or methods to BaseModel.
 */
package com.telvotra.aipb.bean.network.common;

import com.telvotra.aipb.frame.BaseModel;

public class ReqTestModel extends BaseModel {
}
