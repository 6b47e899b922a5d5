/*
 * Generic typed response: a head plus a list of T that starts empty rather than null.
 */
package com.telvotra.aipb.bean.network.common;

import com.telvotra.aipb.bean.network.BaseTransModel;

import java.util.ArrayList;
import java.util.List;

public class ResResultsModel<T> extends BaseTransModel {
    private List<T> results = new ArrayList<>();

    public List<T> getResults() {
        return results;
    }
}
