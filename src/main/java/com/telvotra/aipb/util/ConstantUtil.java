package com.telvotra.aipb.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvotra.aipb.bean.network.home.HomeHabitModel;
import com.telvotra.aipb.bean.network.mine.ReqSettingSaveModel;
import com.telvotra.aipb.bean.network.user.ResUserInfoModel;
import com.telvotra.aipb.frame.ACache;

import java.util.List;

/**
 * 应用的持久化数据: 用户信息存ACache(key "aipbUserSave"),其余存SharedPreferences(对象用Gson转成json)
 */
public class ConstantUtil {
    private static final String USER_KEY = "aipbUserSave";
    private static final String PREFS_NAME = "aipb_config";
    private static final String TOKEN_KEY = "aipbToken";
    private static final String UM_PUSH_TOKEN_KEY = "umPushDeviceToken";
    private static final String SETTING_KEY = "setting";
    private static final String CHILDREN_KEY = "children";
    private static final String NOW_CHILD_KEY = "nowChild";
    private static final String WEATHER_KEY = "weatherKey";

    public static void setUserInfo(Context context, ResUserInfoModel userInfo) {
        if (userInfo == null) {
            ACache.get(context).remove(USER_KEY);
        } else {
            ACache.get(context).put(USER_KEY, userInfo);
        }
    }

    public static ResUserInfoModel getUserInfo(Context context) {
        return (ResUserInfoModel) ACache.get(context).getAsObject(USER_KEY);
    }

    public static void setAipbToken(Context context, String token) {
        putString(context, TOKEN_KEY, token);
    }

    public static String getAipbToken(Context context) {
        return getString(context, TOKEN_KEY);
    }

    public static void setUMPushDeviceToken(Context context, String deviceToken) {
        putString(context, UM_PUSH_TOKEN_KEY, deviceToken);
    }

    public static String getUMPushDeviceToken(Context context) {
        return getString(context, UM_PUSH_TOKEN_KEY);
    }

    public static void setSetting(Context context, ReqSettingSaveModel setting) {
        putString(context, SETTING_KEY, setting == null ? null : new Gson().toJson(setting));
    }

    public static ReqSettingSaveModel getSetting(Context context) {
        return new Gson().fromJson(getString(context, SETTING_KEY), ReqSettingSaveModel.class);
    }

    public static void setChildren(Context context, List<HomeHabitModel.HomeHabitChildModel> children) {
        putString(context, CHILDREN_KEY, children == null ? null : new Gson().toJson(children));
    }

    public static List<HomeHabitModel.HomeHabitChildModel> getChildren(Context context) {
        return new Gson().fromJson(getString(context, CHILDREN_KEY),
                new TypeToken<List<HomeHabitModel.HomeHabitChildModel>>() {
                }.getType());
    }

    public static void setNowChild(Context context, HomeHabitModel.HomeHabitChildModel child) {
        putString(context, NOW_CHILD_KEY, child == null ? null : new Gson().toJson(child));
    }

    public static HomeHabitModel.HomeHabitChildModel getNowChild(Context context) {
        return new Gson().fromJson(getString(context, NOW_CHILD_KEY), HomeHabitModel.HomeHabitChildModel.class);
    }

    public static void setWeatherKey(Context context, String weatherKey) {
        putString(context, WEATHER_KEY, weatherKey);
    }

    public static String getWeatherKey(Context context) {
        return getString(context, WEATHER_KEY);
    }

    private static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    private static String getString(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
