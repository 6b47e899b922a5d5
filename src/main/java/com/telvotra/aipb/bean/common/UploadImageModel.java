/*
 * Read-only holder tying a local photo to an upload state and the server's image info. With no
 * setters or constructor, its fields stay null and 0 unless filled by reflection.
 */
package com.telvotra.aipb.bean.common;

import com.telvotra.aipb.bean.network.common.ImageInfoModel;
import com.telvotra.aipb.bean.other.PhotoInfo;

public class UploadImageModel {
    private PhotoInfo photoInfo;
    /**
     * 2 已上传
     */
    private int state;
    private ImageInfoModel imageInfoModel;

    public PhotoInfo getPhotoInfo() {
        return photoInfo;
    }

    public int getState() {
        return state;
    }

    public ImageInfoModel getImageInfoModel() {
        return imageInfoModel;
    }
}
