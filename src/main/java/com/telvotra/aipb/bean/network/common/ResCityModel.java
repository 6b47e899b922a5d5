/*
 * Area list response whose items each hold an id and a name. results starts as an empty list
 * rather than null, and items are read-only.
 */
package com.telvotra.aipb.bean.network.common;

import com.telvotra.aipb.bean.network.BaseTransModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResCityModel extends BaseTransModel {
    private List<ItemModel> results = new ArrayList<>();

    public List<ItemModel> getResults() {
        return results;
    }

    public static class ItemModel implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
