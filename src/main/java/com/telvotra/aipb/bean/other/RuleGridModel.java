/*
 * Rule entry holding a title, a subtitle, a list of expandable content lines and a description,
 * each behind a getter and setter. toString prints all four fields. It quotes the three strings
 * and prints the list through the list's own toString, so null fields appear as null.
 */
package com.telvotra.aipb.bean.other;

import com.telvotra.aipb.frame.BaseModel;

import java.util.List;

public class RuleGridModel extends BaseModel {

    private String title;
    private String subTitle;
    private List<String> expendContent;
    private String desctipt;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * model.
     */
    public List<String> getExpendContent() {
        return expendContent;
    }

    public void setExpendContent(List<String> expendContent) {
        this.expendContent = expendContent;
    }

    public String getDesctipt() {
        return desctipt;
    }

    public void setDesctipt(String desctipt) {
        this.desctipt = desctipt;
    }

    @Override
    public String toString() {
        return "RuleGridModel{" +
                "title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", expendContent=" + expendContent +
                ", desctipt='" + desctipt + '\'' +
                '}';
    }
}
