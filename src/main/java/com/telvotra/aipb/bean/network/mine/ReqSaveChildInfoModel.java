/*
 * Request body for saving a child's profile together with play-time values and reward rules.
 * Reward rules are either set as ready ReqPlayTimeSaveModel objects or converted from
 * ResPlayTimeDetailsModel.ItemModel values by setRewardListWithItemModel. That method copies each
 * item's type, reward time and needCase into a new object.
 */
package com.telvotra.aipb.bean.network.mine;

import com.telvotra.aipb.frame.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ReqSaveChildInfoModel extends BaseModel {
    private String childId;

    private String avatarImageId;
    private String name;
    private String age;
    private String school;
    private String birthday;
    private String gender;
    private String bindPassword;
    /**
     * Defaults to "0", and getHasDevice returns "0" again if null is set later, so the value read
     * out is never null.
     */
    private String hasDevice = "0";
    private String relations;
    private String lampDevice;

    public String getRelations() {
        return relations;
    }

    public void setRelations(String relations) {
        this.relations = relations;
    }

    /**
     * Returns -1 without looking at any field; in ReqBindPhone the same -1 means no problem was
     * found.
     */
    public int checkAddData() {
        int result = -1;
        return result;
    }


    /**
     * Returns the stored list itself, which is null until one of the two setters runs.
     */
    public List<ReqPlayTimeSaveModel> getRewardList() {
        return rewardList;
    }

    public String getGameTime() {
        return gameTime;
    }

    public void setGameTime(String gameTime) {
        this.gameTime = gameTime;
    }

    public String getCartoonTime() {
        return cartoonTime;
    }

    public void setCartoonTime(String cartoonTime) {
        this.cartoonTime = cartoonTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * These times are plain text with no null fallback, unlike ResPlayTimeDetailsModel, whose
     * getters return "0" for null.
     */
    private String gameTime;
    private String cartoonTime;
    private String totalTime;

    public void setRewardList(List<ReqPlayTimeSaveModel> rewardList) {
        this.rewardList = rewardList;
    }

    /**
     * Replaces any earlier list with a new one of the same length and order as lists; each item's
     * title, subtitle and icon are not carried over. A null argument throws NullPointerException
     * in the loop after rewardList has already been reset to an empty list.
     */
    public void setRewardListWithItemModel(List<ResPlayTimeDetailsModel.ItemModel> lists){
        rewardList = new ArrayList<>();
        for (ResPlayTimeDetailsModel.ItemModel item:lists){
            ReqPlayTimeSaveModel saveModel = new ReqPlayTimeSaveModel();
            saveModel.setType(item.getType());
            saveModel.setRewardTime(item.getRewardTime());
            saveModel.setNeedCase(item.getNeedCase());
            rewardList.add(saveModel);
        }
    }

    private List<ReqPlayTimeSaveModel> rewardList;


    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getAvatarImageId() {
        return avatarImageId;
    }

    public void setAvatarImageId(String avatarImageId) {
        this.avatarImageId = avatarImageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBindPassword() {
        return bindPassword;
    }

    public void setBindPassword(String bindPassword) {
        this.bindPassword = bindPassword;
    }


    public String getHasDevice() {
        return hasDevice == null ? "0" : hasDevice;
    }

    public void setHasDevice(String hasDevice) {
        this.hasDevice = hasDevice;
    }

    public String getLampDevice() {
        return lampDevice;
    }

    public void setLampDevice(String lampDevice) {
        this.lampDevice = lampDevice;
    }
}
