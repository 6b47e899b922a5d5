package com.telvotra.aipb.util;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 把图片文件包装成上传用的表单项"file",文件不存在时返回null
     */
    public static MultipartBody.Part createUploadBodyPart(String path) {
        File file = new File(path);
        // isFile is false for a missing path and for a directory. Both return null, so callers
        // must check for it.
        if (!file.isFile()) {
            return null;
        }
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }
}
