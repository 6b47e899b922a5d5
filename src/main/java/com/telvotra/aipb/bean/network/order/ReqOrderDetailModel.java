/*
 * Request model carrying the order id for an order-detail call.
 */
package com.telvotra.aipb.bean.network.order;

import com.telvotra.aipb.frame.BaseModel;

public class ReqOrderDetailModel extends BaseModel {

    public String orderId;
}
