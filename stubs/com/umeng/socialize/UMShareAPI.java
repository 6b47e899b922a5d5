// Stand-in for Umeng Share/Auth (com.umeng.socialize): only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 三方登录/分享是外部服务，这里不接入：默认各平台客户端都视为未安装，登录和分享都报错。
 * 只有测试调用 setTestResult 后才视为已安装，登录返回给定的用户信息，分享成功。
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    static Map<String, String> testResult;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** 测试用：info 非 null 时各平台视为已安装，getPlatformInfo 返回 info，分享成功；null 恢复默认 */
    public static void setTestResult(Map<String, String> info) {
        testResult = info;
    }

    static Throwable notInstalled(SHARE_MEDIA platform) {
        String client;
        switch (platform) {
            case QQ:
            case QZONE:
                client = "QQ";
                break;
            case SINA:
                client = "新浪微博";
                break;
            case SMS:
                client = "短信";
                break;
            default:
                client = "微信";
        }
        return new Throwable("未安装" + client + "客户端");
    }

    /** 没有拉起过平台客户端，没有结果要处理 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Ignores the activity and the platform and checks only the test switch, while the real SDK
     * checks whether that platform's client app is installed on the device.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return testResult != null;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (testResult != null) {
            listener.onComplete(platform, 0, testResult);
        } else {
            listener.onError(platform, 0, notInstalled(platform));
        }
    }
}
