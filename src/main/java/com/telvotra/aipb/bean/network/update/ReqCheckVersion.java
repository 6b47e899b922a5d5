/*
 * Version check request holding an int code and a name string, both set through setters; the code
 * defaults to 0.
 */
package com.telvotra.aipb.bean.network.update;

import com.telvotra.aipb.frame.BaseModel;

public class ReqCheckVersion extends BaseModel {
    private int versionCode;
    private String version;

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
