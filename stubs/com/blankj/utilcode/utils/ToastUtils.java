// Stand-in for AndroidUtilCode 1.3.x (com.blankj.utilcode.utils): only the members this app calls.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShortToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    /** 可在任意线程调用：在主线程显示 */
    public static void showLongToastSafe(final Context context, final CharSequence text) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                showLongToast(context, text);
            }
        });
    }
}
