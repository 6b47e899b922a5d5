/*
 * Title cell for a habit group where title and describe can only be set, while icon can be both
 * set and read.
 */
package com.telvotra.aipb.bean.habit;

/**
 * 习惯分组的标题格子
 */
public class SecondHeader {
    private String title;
    private String describe;
    private String icon;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
