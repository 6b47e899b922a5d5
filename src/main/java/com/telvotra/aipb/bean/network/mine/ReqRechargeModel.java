/*
 * Recharge request with amount, reActiveId and productId strings, each written only through its
 * setter; any field left unset stays null.
 */
package com.telvotra.aipb.bean.network.mine;

import com.telvotra.aipb.frame.BaseModel;

public class ReqRechargeModel extends BaseModel {
    private String amount;
    private String reActiveId;
    private String productId;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setReActiveId(String reActiveId) {
        this.reActiveId = reActiveId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
