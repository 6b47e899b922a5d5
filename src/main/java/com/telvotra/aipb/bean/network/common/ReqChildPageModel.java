/*
 * Adds page stepping on top of ReqChildModel's id constructor and page accessors, treating 1 as
 * the first page.
 */
package com.telvotra.aipb.bean.network.common;

public class ReqChildPageModel extends ReqChildModel {
    public ReqChildPageModel(String id) {
        super(id);
    }

    @Override
    public void addPage() {
        setPage(getPage() + 1);
    }

    public void reducePage() {
        // There is no lower bound check, so reducePage on page 1 yields 0.
        setPage(getPage() - 1);
    }

    public boolean equalStartPage() {
        return 1 == getPage();
    }

    public void resetPageToStart() {
        setPage(1);
    }
}
