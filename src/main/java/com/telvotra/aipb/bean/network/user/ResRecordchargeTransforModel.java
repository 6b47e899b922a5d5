/*
 * Response model extending BaseTransModel with a list of ResRechargeRecordModel entries held in
 * results. The list is null until it is set.
 */
package com.telvotra.aipb.bean.network.user;

import com.telvotra.aipb.bean.network.BaseTransModel;

import java.util.List;

public class ResRecordchargeTransforModel extends BaseTransModel {
    private List<ResRechargeRecordModel> results;

    public List<ResRechargeRecordModel> getResults() {
        return results;
    }

    public void setResults(List<ResRechargeRecordModel> results) {
        this.results = results;
    }

}
