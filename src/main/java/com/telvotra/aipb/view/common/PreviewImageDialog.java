/*
 * Full-screen dialog that pages through a list of images in an ImageZoomerBanner, starting at a
 * given index. initView reads the list and index once during onCreate, so both must be set before
 * the first show. Tapping an image closes the dialog through the banner.
 */
package com.telvotra.aipb.view.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.utils.ScreenUtils;
import com.telvotra.aipb.R;

import java.util.List;

/**
 * 图片预览
 */
public class PreviewImageDialog extends AlertDialog {

    /**
     * Items may be URL strings, ImageInfoModel or ImagesBean, the types the banner accepts.
     */
    private List<Object> imageList;

    private int index;

    private ImageZoomerBanner images;

    public PreviewImageDialog(@NonNull Context context) {
        super(context, R.style.appCustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        setCancelable(true);
        initView();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is sized to the full screen.
        lp.height = ScreenUtils.getScreenHeight(getContext());
        lp.width = ScreenUtils.getScreenWidth(getContext());
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.appToastDialogAnim);
    }


    public List<Object> getImageList() {
        return imageList;
    }

    public void setImageList(List<Object> imageList) {
        this.imageList = imageList;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    private void initView() {
        images = (ImageZoomerBanner) findViewById(R.id.images);
        // Lets the banner dismiss this dialog when a page is tapped.
        images.setDialog(this);
        if (imageList != null) {
            int startIndex = index;
            // An index past the end starts at the first image; with a null list the banner stays
            // empty.
            if (index >= imageList.size()) {
                startIndex = 0;
            }
            images.setSource(imageList).startScroll();
            images.getViewPager().setCurrentItem(startIndex);
        }
    }
}
