/*
 * Request model pairing a cart id string with a numeric address id.
 */
package com.telvotra.aipb.bean.network.order;

import com.telvotra.aipb.frame.BaseModel;

public class ReqSubmitOrderModel extends BaseModel {


    public String cartId;
    public int addressId;
}
