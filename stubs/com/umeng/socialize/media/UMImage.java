// Stand-in for Umeng Share/Auth (com.umeng.socialize): only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    /**
     * Resource id is ignored here; Umeng builds the image from it.
     */
    public UMImage(Context context, int resId) {
    }
}
