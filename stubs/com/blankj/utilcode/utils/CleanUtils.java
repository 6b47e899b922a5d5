// Stand-in for AndroidUtilCode 1.3.x (com.blankj.utilcode.utils): only the members this app calls.
package com.blankj.utilcode.utils;

import android.content.Context;

import java.io.File;

public class CleanUtils {

    private CleanUtils() {
    }

    /** 清除 /data/data/包名/cache */
    public static boolean cleanInternalCache(Context context) {
        return deleteFilesInDir(context.getCacheDir());
    }

    /** 清除 /data/data/包名/files */
    public static boolean cleanInternalFiles(Context context) {
        return deleteFilesInDir(context.getFilesDir());
    }

    private static boolean deleteFilesInDir(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return true;
        }
        boolean ok = true;
        for (File file : files) {
            if (file.isDirectory()) {
                ok &= deleteFilesInDir(file);
            }
            ok &= file.delete();
        }
        return ok;
    }
}
