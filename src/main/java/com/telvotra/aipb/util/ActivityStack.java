/*
 * Keeps one process-wide list of activities in push order, with the newest at the end. Pushing
 * appends to it, and the pop, clear and remove methods take activities off the list and call
 * finish on each one they take. The list is a static field, so every caller of the singleton works
 * on the same stack.
 */
package com.telvotra.aipb.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActivityStack {
    private static ActivityStack instance = new ActivityStack();
    private static List<Activity> mActivityStack=new ArrayList<>();

    /**
     * Returns the live list itself, so changes made through it alter the stack.
     */
    public static List<Activity> getmActivityStack() {
        return mActivityStack;
    }

    private ActivityStack() {
    }

    public static ActivityStack getScreenManager() {
        return instance;
    }
    //弹出Activity
    public void popActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            mActivityStack.remove(activity);
        }
    }
    //压入Activity
    public void pushActivity(Activity activity){
        mActivityStack.add(activity);
    }
    //清空所有Activity
    public void clearAllActivity(){
        while (!mActivityStack.isEmpty()){
            // Taking from the end finishes the newest activities first, until the list is empty.
            Activity activity = mActivityStack.remove(mActivityStack.size() - 1);
            if (activity != null) {
                activity.finish();
            }
        }
    }
    //扩展实现清除非指定的Activity功能
    public void removeActivityExcept(Activity... activitys){
        Set<Activity> retain =new HashSet<>();
        List<Activity> del=new ArrayList<>();
        for(Activity activity:activitys){
            retain.add(activity);
        }
        for(Activity activity:mActivityStack){
            if(!retain.contains(activity)){
                del.add(activity);
            }
        }
        mActivityStack.removeAll(del);
        for(Activity activity:del){
            if(activity!=null)
                activity.finish();
        }
    }
    public void removeActivityToClass(Class<? extends Activity> clazz){
        removeActivityToClass(clazz,0);
    }
    public Activity getTopActivity () {
        // Throws IndexOutOfBoundsException when the stack is empty.
        return mActivityStack.get(mActivityStack.size() - 1);
    }
    /**
     * 移除指定类的Activity和其后创建的Activity
     * 只支持出现一次的Activity
     * @param offset 基于指定类的偏移量，负数视为从后删除,正数视为从前删除
     * @param clazz Activity的Class
     */
    public void removeActivityToClass(Class<? extends Activity> clazz, int offset) {
        List<Activity> activityList = new ArrayList<>();
        boolean isExist =false;
        int index = -1;
        // Walks down from the top and collects every activity up to and including the first exact
        // class match; a subclass does not match.
        for (int i = mActivityStack.size() - 1; i >= 0; --i) {
            Activity activity = mActivityStack.get(i);
            activityList.add(activity);
            if (activity.getClass().equals(clazz)) {
                isExist = true;
                index = i;
                break;
            }
        }
        // With stack [A,B,C,D] and clazz C, the list is [D,C]; with clazz A the list holds all
        // four, so with offset 0 it returns and nothing is removed.
        if (!isExist || activityList.size()+offset >= mActivityStack.size())
            return;
        else if (offset != 0) {
            // For [A,B,C,D], clazz C and offset 1, B is added and D, C and B go, leaving A; offset
            // -1 drops C, so only D goes.
            for (int i = 0; i < Math.abs(offset); ++i) {
                if (offset > 0) {
                    activityList.add(mActivityStack.get(index - i - 1));
                } else {
                    activityList.remove(activityList.size() - 1);
                }
            }
        }
        mActivityStack.removeAll(activityList);
        for (Activity activity : activityList) {
            if ( activity != null)
                activity.finish();
        }
    }
}
