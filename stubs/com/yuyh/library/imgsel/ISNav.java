// Stand-in for ImageSelector (com.yuyh.library.imgsel): only the members this app calls.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

/**
 * 用系统的选图界面选图。调用方在 onActivityResult 里从 "result" extra 取路径列表（ArrayList&lt;String&gt;）。
 * 系统选图界面没有标题栏和拍照入口，config 里的颜色、返回图标、needCamera 和 loader 用不上。
 */
public class ISNav {
    private static ISNav instance;

    private ImageLoader loader;

    public static ISNav getInstance() {
        if (instance == null) {
            instance = new ISNav();
        }
        return instance;
    }

    public void init(ImageLoader loader) {
        this.loader = loader;
    }

    /** source 为 Activity 或 support Fragment */
    public void toListActivity(Object source, ISListConfig config, int reqCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.multiSelect);
        if (config.needCrop) {
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", config.aspectX);
            intent.putExtra("aspectY", config.aspectY);
            intent.putExtra("outputX", config.outputX);
            intent.putExtra("outputY", config.outputY);
        }
        if (source instanceof Activity) {
            ((Activity) source).startActivityForResult(intent, reqCode);
        } else {
            ((Fragment) source).startActivityForResult(intent, reqCode);
        }
    }
}
