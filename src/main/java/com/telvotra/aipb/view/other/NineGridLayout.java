/*
 * An abstract grid parent that places its children in three columns of square cells, each a third
 * of its own width. Subclasses supply image display and tap handling through the abstract methods.
 */
package com.telvotra.aipb.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.List;

/**
 * 九宫格布局：子控件按三列排成正方形格子，图片的显示和点击由子类实现
 */
public abstract class NineGridLayout extends ViewGroup {

    public NineGridLayout(Context context) {
        super(context);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract boolean displayOneImage(RatioImageView imageView, String url, int parentWidth);

    protected abstract void displayImage(RatioImageView imageView, String url);

    protected abstract void onClickImage(int i, String url, List<String> urlList);

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: 300 px wide gives 100 px cells, so child 4 sits at column 1, row 1, spanning
        // (100,100) to (200,200).
        int size = (r - l) / 3;
        for (int i = 0; i < getChildCount(); i++) {
            int left = (i % 3) * size;
            int top = (i / 3) * size;
            getChildAt(i).layout(left, top, left + size, top + size);
        }
    }
}
