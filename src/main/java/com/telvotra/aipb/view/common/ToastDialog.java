/*
 * Shows a message on a rounded black button inside a dialog and closes the dialog automatically
 * after a delay. The toast factories build a configured dialog without showing it, and showToast
 * builds and shows it in one call. show posts a dismiss task on a main-looper Handler shared by
 * every instance, and detaching from the window removes that task.
 */
package com.telvotra.aipb.view.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.utils.ConvertUtils;
import com.telvotra.aipb.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 模仿Toast的dialog
 */
public class ToastDialog extends AlertDialog {
    private Runnable mRunable;
    private String message;
    /**
     * Delay in milliseconds before the automatic dismiss, passed to postDelayed in show.
     */
    private long time = 2500;
    /**
     * Static, so all instances share one main-thread queue; each instance removes only its own
     * runnable, because removeCallbacks matches by identity.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());
    private FancyButton button;

    /**
     * Protected, so code outside this package that is not a subclass goes through the static
     * factories. The button is built here rather than in onCreate, so setMessage can set its text
     * before the dialog is ever shown.
     */
    protected ToastDialog(@NonNull Context context) {
        super(context, R.style.appCustomDialog);
        button = new FancyButton(getContext());

        button.setBackgroundColor(getContext().getResources().getColor(R.color.colorAppBlack));
        button.setTextColor(Color.WHITE);
        button.setRadius(ConvertUtils.dp2px(getContext(), 6));
        button.setTextSize(16);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(button);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        mRunable = new Runnable() {
            @Override
            public void run() {
                ToastDialog.this.dismiss();
            }
        };
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a pending dismiss when the dialog leaves the window early, for example after a
        // tap outside, so no stale task outlives it.
        sHandler.removeCallbacks(mRunable);
        mRunable = null;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
        button.setText(message);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public static ToastDialog toast(Context context, String message, long time) {
        ToastDialog dialog = new ToastDialog(context);
        dialog.setMessage(message);
        dialog.setTime(time);
        return dialog;
    }

    public static ToastDialog toast(Context context, String message) {
        ToastDialog dialog = new ToastDialog(context);
        dialog.setMessage(message);
        dialog.setTime(2500);
        return dialog;
    }

    public static ToastDialog toast(Context context, int message) {
        // Resolves the string resource, then falls back on the 2500 ms default delay.
        return toast(context, context.getResources().getString(message));
    }

    public static ToastDialog toast(Context context, int res, long time) {
        return toast(context, context.getResources().getString(res), time);
    }

    public static ToastDialog showToast(Context context, String message) {
        ToastDialog dialog = toast(context, message);
        dialog.show();
        return dialog;
    }

    public static ToastDialog showToast(Context context, int res) {
        ToastDialog dialog = toast(context, res);
        dialog.show();
        return dialog;
    }

    public static ToastDialog showToast(Context context, String message, long time) {
        ToastDialog dialog = toast(context, message, time);
        dialog.show();
        return dialog;
    }

    public static ToastDialog showToast(Context context, int res, long time) {
        ToastDialog dialog = toast(context, res, time);
        dialog.show();
        return dialog;
    }

    @Override
    public void show() {
        // The animation is set on the window before super.show so that it applies to this
        // appearance.
        this.getWindow().setWindowAnimations(R.style.appToastDialogAnim);
        super.show();
        // super.show runs onCreate on the first show, which creates the dismiss task, so the task
        // already exists when it is posted here.
        sHandler.postDelayed(mRunable, time);
    }
}
