/*
 * Request body wrapping a single id string. The no-argument constructor leaves id null until setId
 * is called.
 */
package com.telvotra.aipb.bean.network.common;

import com.telvotra.aipb.frame.BaseModel;

public class ReqIdModel extends BaseModel {
    private String id;

    public ReqIdModel(String id) {
        this.id = id;
    }

    public ReqIdModel() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
