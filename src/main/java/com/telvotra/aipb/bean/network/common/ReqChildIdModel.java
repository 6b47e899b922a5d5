/*
 * Child request adding id and sn. One constructor sets the child id and id, and the other sets
 * only sn.
 */
package com.telvotra.aipb.bean.network.common;

public class ReqChildIdModel extends ReqChildModel {
    private String id;
    private String sn;

    public ReqChildIdModel(String childId, String id) {
        super(childId);
        this.id = id;
    }

    public ReqChildIdModel(String sn) {
        this.sn = sn;
    }
}
