/*
 * Child request with an item id, built only through the two-argument parent constructor.
 */
package com.telvotra.aipb.bean.network.menu;

import com.telvotra.aipb.bean.network.common.ReqChildIdModel;

public class ReqActiveDetailModel extends ReqChildIdModel {

    public ReqActiveDetailModel(String childId, String id) {
        super(childId, id);
    }
}
