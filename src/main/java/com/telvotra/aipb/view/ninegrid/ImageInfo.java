/*
 * Holds one image's thumbnail address, which NineGridView hands to its ImageLoader to fill that
 * cell.
 */
package com.telvotra.aipb.view.ninegrid;

/**
 * 九宫格中一张图片的信息
 */
public class ImageInfo {

    private String thumbnailUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
