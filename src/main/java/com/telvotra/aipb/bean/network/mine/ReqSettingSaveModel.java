/*
 * Carries two on/off settings as "1"/"0" text, with boolean accessors that read them back.
 */
package com.telvotra.aipb.bean.network.mine;

import com.telvotra.aipb.frame.BaseModel;

public class ReqSettingSaveModel extends BaseModel {
    private String isNotify;
    private String isVibrate;

    /**
     * true becomes "1" and false becomes "0", matching what isNotify and isVibrate test for.
     */
    public ReqSettingSaveModel(boolean isNotify, boolean isVibrate) {
        this.isNotify = isNotify ? "1" : "0";
        this.isVibrate = isVibrate ? "1" : "0";
    }

    public String getIsNotify() {
        return isNotify;
    }

    public boolean isNotify() {
        // Anything but exactly "1", including null from setIsNotify, reads as false.
        return "1".equals(isNotify);
    }

    public void setIsNotify(String isNotify) {
        this.isNotify = isNotify;
    }

    public String getIsVibrate() {
        return isVibrate;
    }

    public boolean isVibrate() {
        return "1".equals(isVibrate);
    }

    public void setIsVibrate(String isVibrate) {
        this.isVibrate = isVibrate;
    }
}
