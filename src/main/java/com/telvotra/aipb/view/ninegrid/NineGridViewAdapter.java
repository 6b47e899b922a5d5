/*
 * Holds the image list a NineGridView shows and lets subclasses change how cells are made and what
 * a tap does.
 */
package com.telvotra.aipb.view.ninegrid;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * 九宫格的数据源，子类可改图片点击和图片控件
 */
public class NineGridViewAdapter {

    private List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.imageInfo = imageInfo;
    }

    /**
     * Does nothing by default; NineGridView calls it with the tapped index and the current list.
     */
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {

    }

    /**
     * Cropping fills each square cell without distorting the image.
     */
    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    public void setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfo = imageInfoList;
    }
}
