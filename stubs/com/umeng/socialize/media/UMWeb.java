// Stand-in for Umeng Share/Auth (com.umeng.socialize): only the members this app calls.
package com.umeng.socialize.media;

/** 分享的网页；分享不真正发出（见 ShareAction），内容不用保存 */
public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
