/*
 * Fills the grid cells of the NineGridLayout base class by loading each URL into a RatioImageView
 * with Glide. Image taps are forwarded to an optional ImageClick listener.
 */
package com.telvotra.aipb.view.other;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

import java.util.List;

public class NineGridTestLayout extends NineGridLayout {
    protected static final int MAX_W_H_RATIO = 3;

    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean displayOneImage(final RatioImageView imageView, String url, final int parentWidth) {
        // Loads the single image the same way as the grid images, then returns false to the base
        // class.
        Glide.with(getContext()).load(url).into(imageView);
        return false;
    }

    @Override
    protected void displayImage(RatioImageView imageView, String url) {
        Glide.with(getContext()).load(url).into(imageView);
    }

    @Override
    protected void onClickImage(int i, String url, List<String> imgs) {
        // Taps are dropped when no listener is set; the index, URL and full list are passed
        // through unchanged.
        if(imageClick!=null){
            imageClick.onImageClick(i,url,imgs);
        }
    }

    /**
     * Receives the tapped image's index and URL together with the list of all image URLs.
     */
    public interface ImageClick{
        void onImageClick(int i,String url,List<String> imgs);
    }
    private ImageClick imageClick;

    public ImageClick getImageClick() {
        return imageClick;
    }

    public void setImageClick(ImageClick imageClick) {
        this.imageClick = imageClick;
    }
}
