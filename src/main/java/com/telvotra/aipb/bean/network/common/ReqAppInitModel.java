/*
 * Request body for app start-up that sends a deviceType, preset to "android" by both constructors,
 * and a notifyToken.
 */
package com.telvotra.aipb.bean.network.common;

import android.content.Context;

import com.telvotra.aipb.frame.BaseModel;
import com.telvotra.aipb.util.ConstantUtil;

public class ReqAppInitModel extends BaseModel {
    private String notifyToken;
    private String deviceType = "android";

    public ReqAppInitModel() {

    }

    public ReqAppInitModel(Context context) {
        // Only this constructor fills notifyToken, from ConstantUtil.getUMPushDeviceToken. The
        // no-argument constructor leaves it null until setNotifyToken is called.
        notifyToken = ConstantUtil.getUMPushDeviceToken(context);
    }

    public String getNotifyToken() {
        return notifyToken;
    }

    public void setNotifyToken(String notifyToken) {
        this.notifyToken = notifyToken;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
