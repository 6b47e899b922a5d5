/*
 * Read-only image id and URL pair, held by UploadImageModel as the server's image info.
 */
package com.telvotra.aipb.bean.network.common;

public class ImageInfoModel {
    private String imageId;
    private String imageUrl;

    public String getImageId() {
        return imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
