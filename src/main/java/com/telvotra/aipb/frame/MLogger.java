/*
 * Static wrapper over the orhanobut Logger. init, resetSettings and the t methods pass straight
 * through. Every printing method forwards only when isDebug returns true. isDebug returns the
 * DEBUG constant, which is false, so as written d, e, i, v, w, wtf, log, json and xml print
 * nothing.
 */
package com.telvotra.aipb.frame;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Printer;
import com.orhanobut.logger.Settings;

public class MLogger {
    //控制isDebug为true时是logcat打印
    private static final boolean DEBUG = false;
    private static final String DEFAULT_TAG = "aipb_logger";
    private MLogger() {
    }
    public static Settings init() {
        return init(DEFAULT_TAG);
    }

    public static Settings init(String tag) {
        return Logger.init(tag);
    }

    public static void resetSettings() {
        Logger.resetSettings();
    }

    /**
     * 打印方法调用堆栈 即在当前控制台打印出该调用所属的类名和位置（点击蓝字，跳转到该文件）和该方法的全路径
     * 一般用作打印该方法的堆栈数据
     * packageName.ClassName.MethodName()(ClassName.java:Num)
     *
     * @param methodCount 传递方法向上打印行数 可以在init中初始化 若无初始化methodOffset 默认==0
     */
    public static Printer t(int methodCount) {
        // Unlike the printing methods, t is not gated by isDebug and returns Logger's Printer
        // directly.
        return Logger.t(null, methodCount);
    }

    /**
     * 打印方法调用堆栈 即在当前控制台打印出该调用所属的类名和位置（点击蓝字，跳转到该文件）和该方法的全路径
     * packageName.ClassName.MethodName()(ClassName.java:Num)
     *
     * @param tag         标识
     * @param methodCount 传递方法向上打印行数 可以在init中初始化 若无初始化methodOffset 默认==0
     */
    public static Printer t(String tag, int methodCount) {
        return Logger.t(tag, methodCount);
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        if (isDebug()) {
            Logger.log(priority, tag, message, throwable);
        }
    }

    public static void d(String message, Object... args) {
        if (isDebug()) {
            Logger.d(message, args);
        }
    }

    public static void d(Object object) {
        if (isDebug()) {
            Logger.d(object);
        }
    }

    public static void e(String message, Object... args) {
        if (isDebug()) {
            // The cast selects the overload that takes a Throwable, passing none.
            Logger.e((Throwable) null, message, args);
        }
    }

    public static void e(Throwable throwable, String message, Object... args) {
        if (isDebug()) {
            Logger.e(throwable, message, args);
        }
    }

    public static void i(String message, Object... args) {
        if (isDebug()) {
            Logger.i(message, args);
        }
    }

    public static void v(String message, Object... args) {
        if (isDebug()) {
            Logger.v(message, args);
        }
    }

    public static void w(String message, Object... args) {
        if (isDebug()) {
            Logger.w(message, args);
        }
    }

    public static void wtf(String message, Object... args) {
        if (isDebug()) {
            Logger.wtf(message, args);
        }
    }

    /**
     * Formats the json content and print it
     *
     * @param json the json content
     */
    public static void json(String json) {
        if (isDebug()) {
            Logger.json(json);
        }
    }

    public static void xml(String xml) {
        if (isDebug()) {
            Logger.xml(xml);
        }
    }

    //可根据需求自己修改，判断是否走logcat日志打印
    private static boolean isDebug() {
        return DEBUG;
    }
}
