// Stand-in for ImageSelector (com.yuyh.library.imgsel): its image list screen. It lets the user pick an image with
// the phone's picker instead of its own grid, copies it into the app's cache and returns what the library returns.
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 用系统的选图界面选一张图，复制到缓存目录后把路径放进 "result"（ArrayList&lt;String&gt;）返回。
 * 系统选图界面没有标题栏和拍照入口，config 里的颜色、返回图标和 needCamera 用不上。
 */
public class ISListActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        // multiSelect is not read, so at most one path is returned, while ImageSelector lets the
        // user pick several images when multiSelect is set.
        ISListConfig config = (ISListConfig) getIntent().getSerializableExtra("config");
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (config.needCrop) {
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", config.aspectX);
            intent.putExtra("aspectY", config.aspectY);
            intent.putExtra("outputX", config.outputX);
            intent.putExtra("outputY", config.outputY);
        }
        startActivityForResult(intent, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = new File(getCacheDir(), "imgsel_" + System.currentTimeMillis());
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("result",
                        new ArrayList<>(Collections.singletonList(file.getPath()))));
            } catch (IOException e) {
                file.delete();
            }
        }
        finish();
    }
}
