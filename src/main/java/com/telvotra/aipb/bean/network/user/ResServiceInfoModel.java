/*
 * Service contact response: results starts as an empty list of items, each holding tel, wx, qq and
 * partner strings with no accessors.
 */
package com.telvotra.aipb.bean.network.user;

import com.telvotra.aipb.bean.network.BaseTransModel;

import java.util.ArrayList;
import java.util.List;

public class ResServiceInfoModel extends BaseTransModel {
    private List<ItemModel> results = new ArrayList<>();

    public List<ItemModel> getResults() {
        return results;
    }

    /**
     * 字段名即 hotLineArray 中各条目的 id
     */
    public static class ItemModel {
        private String tel;
        private String wx;
        private String qq;
        private String partner;
    }
}
