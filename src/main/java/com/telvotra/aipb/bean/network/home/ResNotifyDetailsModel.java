/*
 * Wraps a response whose results are NotifyDetailModel entries.
 */
package com.telvotra.aipb.bean.network.home;

import com.telvotra.aipb.bean.network.BaseTransModel;

import java.util.ArrayList;
import java.util.List;

public class ResNotifyDetailsModel extends BaseTransModel {
    /**
     * Starts as an empty list, so getResults is non-null unless setResults is given null.
     */
    private List<NotifyDetailModel> results = new ArrayList<>();

    public List<NotifyDetailModel> getResults() {
        return results;
    }

    public void setResults(List<NotifyDetailModel> results) {
        this.results = results;
    }
}
