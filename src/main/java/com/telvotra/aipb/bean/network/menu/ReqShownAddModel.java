/*
 * Request type that adds no fields or methods to BaseModel.
 */
package com.telvotra.aipb.bean.network.menu;

import com.telvotra.aipb.frame.BaseModel;

public class ReqShownAddModel extends BaseModel {
}
