/*
 * Request model carrying the order id for an order-trace call.
 */
package com.telvotra.aipb.bean.network.order;

import com.telvotra.aipb.frame.BaseModel;

public class ReqOrderTraceModel extends BaseModel {


    public String orderId;
}
