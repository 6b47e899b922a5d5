/*
 * Read-only update info with an int code, a name, a download URL and notes. With no setters,
 * versionCode stays 0 and the strings stay null unless filled by reflection.
 */
package com.telvotra.aipb.bean.network.update;

import com.telvotra.aipb.frame.BaseModel;

public class VersionUpdateModel extends BaseModel {
    private int versionCode;
    private String versionName;
    /**
     * 安装包下载地址
     */
    private String url;
    /**
     * 更新说明
     */
    private String content;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
