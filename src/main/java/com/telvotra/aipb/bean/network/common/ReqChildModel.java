/*
 * Paged request for a child's data: a child id, a type and a page counter that starts at 1.
 */
package com.telvotra.aipb.bean.network.common;

import com.telvotra.aipb.frame.BaseModel;

public class ReqChildModel extends BaseModel {
    private String childId;
    /**
     * all 全部 / today 今日
     */
    private String type;
    private int page = 1;

    public ReqChildModel() {
    }

    public ReqChildModel(String childId) {
        this.childId = childId;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Advances the page in place; e.g. after two calls a fresh request asks for page 3, and
     * setPage(1) returns to the first page.
     */
    public void addPage() {
        page++;
    }
}
