/*
 * Read-only notice detail with title, time and content strings; with no setters, they stay null
 * unless set reflectively.
 */
package com.telvotra.aipb.bean.network.home;

public class NotifyDetailModel {
    private String title;
    private String time;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
