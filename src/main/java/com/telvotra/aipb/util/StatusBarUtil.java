/*
 * Lets an activity's content draw under a status bar tinted translucent black, and moves one
 * chosen view down by the status bar height so it is not hidden. It does nothing below Lollipop,
 * where Window.setStatusBarColor does not exist.
 */
package com.telvotra.aipb.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 内容(图片)延伸到状态栏下,状态栏为半透明黑色;needOffsetView下移一个状态栏的高度
     *
     * @param statusBarAlpha 状态栏透明度 0 - 255
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent-status flag would override the colour, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required before setStatusBarColor has any effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        // These flags lay the content out from the top of the screen, behind the status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // The view's parent must supply MarginLayoutParams for this cast to hold.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
        // Adds to the existing margin, so each call moves the view down by another status bar
        // height.
        layoutParams.topMargin += getStatusBarHeight(activity);
        needOffsetView.setLayoutParams(layoutParams);
    }

    private static int getStatusBarHeight(Activity activity) {
        // Looks up the platform's "status_bar_height" dimension by name and returns it in pixels.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return activity.getResources().getDimensionPixelSize(resourceId);
    }
}
