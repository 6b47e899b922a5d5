/*
 * Shows up to three images in a horizontal row, loaded with Glide from a list of image beans, and
 * reports taps with the tapped slot index and URL. The three ImageViews are created once in init
 * and reused. setImageDataSource stores the list, and resetImage shows one slot per item and hides
 * the rest. onMeasure sizes the row from its width so each slot is square, and a single image gets
 * a double-width slot. getImageUrl turns a list item into a URL string for both loading and click
 * handling.
 */
package com.telvotra.aipb.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.telvotra.aipb.bean.habit.ResGoodHabitShowModel;
import com.telvotra.aipb.bean.network.common.ImageInfoModel;
import com.telvotra.aipb.frame.MLogger;

import java.util.ArrayList;
import java.util.List;

public class ImageContainerView extends LinearLayout implements View.OnClickListener {


    /**
     * Items backing the visible slots; only the first three are shown, and a null or empty list
     * hides the whole view.
     */
    private List<ResGoodHabitShowModel.ImagesBean> imageDataSource = new ArrayList<>();

    /**
     * Fixed pool of three slots in child order; a slot's position here is the index passed to the
     * click listener.
     */
    private List<ImageView> imageList = new ArrayList<>();
    private OnImageClickListener clickListener;

    public ImageContainerView(Context context) {
        super(context);
        init();
    }

    public ImageContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Builds the slot pool hidden, so nothing shows until a data source is set.
     */
    private void init() {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            ImageView image = createImageView();
            image.setVisibility(GONE);
            imageList.add(image);
        }
    }

    private ImageView createImageView() {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.weight = 1;
        // onMeasure subtracts these 4px side margins as 8px per slot.
        params.setMargins(4, 0, 4, 0);
        image.setLayoutParams(params);
        image.setOnClickListener(this);
        addView(image);
        return image;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without data the default LinearLayout measurement stands.
        if (imageDataSource == null || imageDataSource.isEmpty()) {
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Three slots, each losing 8px to margins, share the width; e.g. a width of 300px gives
        // (300 - 24) / 3 = 92, so the row is 92px tall and each slot is 92x92.
        int imageWidth = (width - 8 * 3) / 3;
        setMeasuredDimension(width, imageWidth);
        // A lone image is measured twice as wide as a normal slot, which is 184x92 in the example
        // above.
        if (imageDataSource.size() == 1) {
            ImageView imageV = imageList.get(0);
            imageV.measure(MeasureSpec.makeMeasureSpec(imageWidth * 2, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(imageWidth, MeasureSpec.EXACTLY));
        } else {
            for (ImageView imageV : imageList) {
                imageV.measure(MeasureSpec.makeMeasureSpec(imageWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(imageWidth, MeasureSpec.EXACTLY));
            }
        }


    }

    /**
     * Applies the current data source to the slots; setImageDataSource calls it.
     */
    private void resetImage() {
        if (imageDataSource == null || imageDataSource.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Hides every slot first, so a shorter list does not leave images from an earlier one
        // visible.
        for (int i = 0; i < imageList.size(); i++) {
            imageList.get(i).setVisibility(View.GONE);
        }
        // Bounded by both sizes, so at most three items load and any extra items are ignored.
        for (int i = 0; i < imageDataSource.size() && i < imageList.size(); i++) {
            ImageView image = imageList.get(i);
            image.setVisibility(View.VISIBLE);
            MLogger.d(getImageUrl(i));
            Glide.with(getContext()).load(getImageUrl(i)).into(image);
        }
    }


    public List<ResGoodHabitShowModel.ImagesBean> getImageDataSource() {
        return imageDataSource;
    }

    /**
     * Keeps the given list reference and refreshes the slots at once.
     */
    public void setImageDataSource(List<ResGoodHabitShowModel.ImagesBean> imageDataSource) {
        this.imageDataSource = imageDataSource;
        resetImage();
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            ImageView imageView = (ImageView) v;
            // indexOf gives -1 for a view not in the pool, and getImageUrl then returns an empty
            // string.
            int index = imageList.indexOf(imageView);
            clickListener.click(imageView, index, getImageUrl(index));
        }
    }

    public void setClickListener(OnImageClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Returns an empty string for a null list or an out-of-range index; an item that is neither
     * ImageInfoModel nor ImagesBean falls back to its toString.
     */
    private String getImageUrl(int index) {
        String url = "";
        if (imageDataSource != null && index > -1 && index < imageDataSource.size()) {
            Object obj = imageDataSource.get(index);
            if (obj instanceof ImageInfoModel) {
                obj = ((ImageInfoModel) obj).getImageUrl();
            } else if (obj instanceof ResGoodHabitShowModel.ImagesBean) {
                obj = ((ResGoodHabitShowModel.ImagesBean) obj).getImageUrl();
            }
            url = obj.toString();
        }
        return url;
    }

    public interface OnImageClickListener {
        void click(ImageView view, int index, String url);
    }
}
