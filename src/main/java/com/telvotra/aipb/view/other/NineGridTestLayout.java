package com.telvotra.aipb.view.other;

import android.content.Context;
import android.util.AttributeSet;

import com.a.a.c_2;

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
        c_2.c(getContext()).a(url).a(imageView);
        return false;
    }

    @Override
    protected void displayImage(RatioImageView imageView, String url) {
        c_2.c(getContext()).a(url).a(imageView);
    }

    @Override
    protected void onClickImage(int i, String url, List<String> imgs) {
        if(imageClick!=null){
            imageClick.onImageClick(i,url,imgs);
        }
    }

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
