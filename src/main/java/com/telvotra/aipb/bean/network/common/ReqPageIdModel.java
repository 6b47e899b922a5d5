/*
 * Adds an id to PageModel's string paging, so one request carries both a target id and the current
 * page.
 */
package com.telvotra.aipb.bean.network.common;

public class ReqPageIdModel extends PageModel {
    private String id;

    public ReqPageIdModel(String id) {
        this.id = id;
    }

    public ReqPageIdModel() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
