package com.telvotra.aipb.frame;

import android.app.Application;

public class AipbApplication extends Application {
    private static AipbApplication application;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        MLogger.init();
    }
}
