/*
 * One reward rule entry for a save request: a type plus rewardTime and needCase, all as text.
 * ReqSaveChildInfoModel builds these from ResPlayTimeDetailsModel.ItemModel values.
 */
package com.telvotra.aipb.bean.network.mine;

import com.telvotra.aipb.frame.BaseModel;

public class ReqPlayTimeSaveModel extends BaseModel {
    private String type;
    private String rewardTime;
    private String needCase;

    public ReqPlayTimeSaveModel(String type) {
        this.type = type;
    }

    /**
     * The empty constructor lets ReqSaveChildInfoModel fill each field through setters when
     * copying an item.
     */
    public ReqPlayTimeSaveModel() {
    }

    /**
     * All three values are kept exactly as passed, with no parsing.
     */
    public ReqPlayTimeSaveModel(String type, String rewardTime, String needCase) {
        this.type = type;
        this.rewardTime = rewardTime;
        this.needCase = needCase;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRewardTime() {
        return rewardTime;
    }

    public void setRewardTime(String rewardTime) {
        this.rewardTime = rewardTime;
    }

    public String getNeedCase() {
        return needCase;
    }

    public void setNeedCase(String needCase) {
        this.needCase = needCase;
    }
}
