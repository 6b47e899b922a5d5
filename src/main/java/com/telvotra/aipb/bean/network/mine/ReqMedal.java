/*
 * Medal request carrying one child id, set only through the constructor.
 */
package com.telvotra.aipb.bean.network.mine;

import com.telvotra.aipb.frame.BaseModel;

public class ReqMedal extends BaseModel {
    private String childId;

    public ReqMedal(String childId) {
        this.childId = childId;
    }
}
