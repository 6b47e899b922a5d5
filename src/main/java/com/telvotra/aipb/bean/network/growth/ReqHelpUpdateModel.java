/*
 * Request type that adds no fields or methods to BaseModel.
 */
package com.telvotra.aipb.bean.network.growth;

import com.telvotra.aipb.frame.BaseModel;

public class ReqHelpUpdateModel extends BaseModel {
}
