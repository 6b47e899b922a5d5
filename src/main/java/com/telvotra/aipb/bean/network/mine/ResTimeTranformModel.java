/*
 * Holds a list of ResTimeModel.ItemModel results; unlike the other response types here it extends
 * nothing, and the list stays null until setResults.
 */
package com.telvotra.aipb.bean.network.mine;

import com.telvotra.aipb.bean.network.menu.ResTimeModel;

import java.util.List;

public class ResTimeTranformModel {

    private List<ResTimeModel.ItemModel> results;

    public List<ResTimeModel.ItemModel> getResults() {
        return results;
    }

    public void setResults(List<ResTimeModel.ItemModel> results) {
        this.results = results;
    }
}
