// Stand-in for AndroidUtilCode 1.3.x (com.blankj.utilcode.utils): only the members this app calls.
package com.blankj.utilcode.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtils {

    private ImageUtils() {
    }

    /** 按最大宽高采样解码资源图片；宽或高为 0 时不缩小 */
    public static Bitmap getBitmap(Resources res, int id, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, id, options);
        int sampleSize = 1;
        if (maxWidth > 0 && maxHeight > 0) {
            while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
                sampleSize *= 2;
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, id, options);
    }
}
