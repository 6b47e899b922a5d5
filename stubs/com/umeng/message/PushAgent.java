// Stand-in for Umeng Push (com.umeng.message): push is a cloud service that commands devices, not rebuilt here.
// It keeps the switches the app sets and answers each call with success.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();
    private boolean enabled = true;
    private int notificationPlayVibrate;

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void setNotificationPlayVibrate(int value) {
        notificationPlayVibrate = value;
    }

    public int getNotificationPlayVibrate() {
        return notificationPlayVibrate;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void enable(IUmengCallback callback) {
        enabled = true;
        callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        enabled = false;
        callback.onSuccess();
    }
}
