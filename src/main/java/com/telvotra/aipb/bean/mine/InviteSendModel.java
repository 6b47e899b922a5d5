/*
 * BaseModel subclass holding one account string, which only its setter fills.
 */
package com.telvotra.aipb.bean.mine;

import com.telvotra.aipb.frame.BaseModel;

public class InviteSendModel extends BaseModel {
    private String account;

    public void setAccount(String account) {
        this.account = account;
    }
}
