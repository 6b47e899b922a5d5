/*
 * An ImageView subclass with only the two standard constructors; it measures and draws exactly as
 * ImageView does.
 */
package com.telvotra.aipb.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 九宫格中的图片
 */
public class RatioImageView extends ImageView {

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
