/*
 * Request model for an order return. images defaults to an empty string rather than null.
 */
package com.telvotra.aipb.bean.network.order;

import com.telvotra.aipb.frame.BaseModel;

public class ReqOrderReturn extends BaseModel {

    public int orderDetailId;
    public int type;
    public int cargoStatus;
    public String images = "";
    public String reason;
    public String describe;
}
