/*
 * Holds a child's home summary as strings. init wraps age, hasObtainStar and nextStar in Chinese
 * display phrases in place, and toString lists all fourteen fields.
 */
package com.telvotra.aipb.bean.network.home;

import com.telvotra.aipb.frame.BaseModel;

public class MainInfoModel extends BaseModel {

    private String id;
    /**
     * name and age start empty rather than null, and nextStar starts at "0", so init can format
     * them even when they were never set.
     */
    private String name="";
    private String gender;
    private String avatarUrl;
    private String age = "";
    private String hasObtain;
    private String hasObtainStar;
    private String nextStar = "0";
    private String nextGift;
    private String hasBeenProgress;
    private String theNextProgress;
    private String time;
    private String adjustTime;
    private String score;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHasObtain() {
        return hasObtain;
    }

    public void setHasObtain(String hasObtain) {
        this.hasObtain = hasObtain;
    }

    public String getHasObtainStar() {
        return hasObtainStar;
    }

    public void setHasObtainStar(String hasObtainStar) {
        this.hasObtainStar = hasObtainStar;
    }

    public String getNextStar() {
        return nextStar;
    }

    public void setNextStar(String nextStar) {
        this.nextStar = nextStar;
    }

    public String getNextGift() {
        return nextGift;
    }

    public void setNextGift(String nextGift) {
        this.nextGift = nextGift;
    }

    public String getHasBeenProgress() {
        return hasBeenProgress;
    }

    public void setHasBeenProgress(String hasBeenProgress) {
        this.hasBeenProgress = hasBeenProgress;
    }

    public String getTheNextProgress() {
        return theNextProgress;
    }

    public void setTheNextProgress(String theNextProgress) {
        this.theNextProgress = theNextProgress;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAdjustTime() {
        return adjustTime;
    }

    public void setAdjustTime(String adjustTime) {
        this.adjustTime = adjustTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return "MainInfoModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", age='" + age + '\'' +
                ", hasObtain='" + hasObtain + '\'' +
                ", hasObtainStar='" + hasObtainStar + '\'' +
                ", nextStar='" + nextStar + '\'' +
                ", nextGift='" + nextGift + '\'' +
                ", hasBeenProgress='" + hasBeenProgress + '\'' +
                ", theNextProgress='" + theNextProgress + '\'' +
                ", time='" + time + '\'' +
                ", adjustTime='" + adjustTime + '\'' +
                ", score='" + score + '\'' +
                '}';
    }

    /**
     * Unlike the suffix checks in HomeHabitChildModel, nothing here detects earlier formatting. A
     * second init wraps each value again, so age "5" becomes "5岁" and then "5岁岁".
     */
    public void init() {
        // An empty age yields just "岁", and a null age set through setAge yields "null岁".
        age = String.format("%s岁", age);

        // Only hasObtainStar has a null check, so a missing value stays null instead of becoming a
        // phrase around "null".
        if (hasObtainStar != null) {
            hasObtainStar = String.format("已获得%s颗星星", hasObtainStar);
        }

        // nextStar has no null check. Its "0" default yields the phrase with 0 stars when it was
        // never set, but a null set through setNextStar is formatted as "null".
        nextStar = String.format("一阶段星星%s颗", nextStar);
    }
}
