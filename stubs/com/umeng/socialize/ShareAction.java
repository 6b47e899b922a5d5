// Stand-in for Umeng Share/Auth (com.umeng.socialize): only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/** 见 UMShareAPI：默认报未安装，setTestResult 后分享成功 */
public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Reports the outcome at once on the calling thread, while the real SDK reports it only after
     * the platform client has returned.
     */
    public void share() {
        callback.onStart(platform);
        if (UMShareAPI.testResult != null) {
            callback.onResult(platform);
        } else {
            callback.onError(platform, UMShareAPI.notInstalled(platform));
        }
    }
}
