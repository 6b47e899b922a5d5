/*
 * Request type that adds no fields or methods to BaseModel.
 */
package com.telvotra.aipb.bean.mine;

import com.telvotra.aipb.frame.BaseModel;

public class InviteSuccessModel extends BaseModel {
}
