// Stand-in for AndroidUtilCode 1.3.x (com.blankj.utilcode.utils): only the members this app calls.
package com.blankj.utilcode.utils;

import android.util.Log;

public class LogUtils {

    private LogUtils() {
    }

    /** tag 为调用者的类名 */
    public static void d(Object msg) {
        String className = new Throwable().getStackTrace()[1].getClassName();
        Log.d(className.substring(className.lastIndexOf('.') + 1), String.valueOf(msg));
    }

    public static void e(String tag, Object msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
