// Stand-in for ImageSelector (com.yuyh.library.imgsel): only the members this app calls.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

/**
 * 打开选图界面（ISListActivity）。调用方在 onActivityResult 里从 "result" extra 取路径列表（ArrayList&lt;String&gt;）。
 * 选图界面用系统的选图界面，不显示缩略图，loader 用不上。
 */
public class ISNav {
    private static ISNav instance;

    public static ISNav getInstance() {
        if (instance == null) {
            instance = new ISNav();
        }
        return instance;
    }

    public void init(ImageLoader loader) {
    }

    public void toListActivity(Object source, ISListConfig config, int reqCode) {
        Activity activity = (Activity) source;
        activity.startActivityForResult(new Intent(activity, ISListActivity.class).putExtra("config", config), reqCode);
    }
}
