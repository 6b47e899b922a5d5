/*
 * Request type that adds no fields or methods to BaseModel.
 */
package com.telvotra.aipb.bean.message;

import com.telvotra.aipb.frame.BaseModel;

public class ReqInviteModel extends BaseModel {
}
