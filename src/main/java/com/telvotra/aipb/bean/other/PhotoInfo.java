package com.telvotra.aipb.bean.other;

public class PhotoInfo {
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }
}
