/*
 * Request body holding one public cartId string and nothing else.
 */
package com.telvotra.aipb.bean.network.car;

import com.telvotra.aipb.frame.BaseModel;

public class ReqOrderConfirmModel extends BaseModel {
    public String cartId;
}
