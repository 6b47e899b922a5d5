/*
 * Medal summary for one child: a name, earned and total counts kept as strings, and the medal
 * list. init rewrites the two counts into display text in place.
 */
package com.telvotra.aipb.bean.mine;

import java.util.List;

public class MedalInfoModel {
    private String children_name;
    private String medal_get;
    private String medal_total;
    private List<MedalItem> medal_list;

    public String getChildren_name() {
        return children_name;
    }

    public void setChildren_name(String children_name) {
        this.children_name = children_name;
    }

    public String getMedal_get() {
        return medal_get;
    }

    public void setMedal_get(String medal_get) {
        this.medal_get = medal_get;
    }

    public String getMedal_total() {
        return medal_total;
    }

    public void setMedal_total(String medal_total) {
        this.medal_total = medal_total;
    }

    public List<MedalItem> getMedal_list() {
        return medal_list;
    }

    /**
     * 头部显示的文字
     */
    public void init() {
        // Each call wraps the values again, so it is not idempotent. For example, "3" becomes
        // 已获得3枚 and "10" becomes 共10枚, and a null count becomes the text null.
        medal_get = String.format("已获得%s枚", medal_get);
        medal_total = String.format("共%s枚", medal_total);
    }
}
