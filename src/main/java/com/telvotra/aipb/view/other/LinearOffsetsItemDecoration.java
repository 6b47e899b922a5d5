/*
 * Adds a fixed gap after each RecyclerView item except the last: below the item when the
 * orientation is LinearLayout.VERTICAL, and to its right for any other value.
 */
package com.telvotra.aipb.view.other;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 线性列表项之间的间隔(最后一项后不加)
 */
public class LinearOffsetsItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    /**
     * Measured in pixels; it stays 0 until setItemOffsets is called.
     */
    private int itemOffsets;

    public LinearOffsetsItemDecoration(int orientation) {
        this.orientation = orientation;
    }

    public void setItemOffsets(int itemOffsets) {
        this.itemOffsets = itemOffsets;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last adapter position gets no gap, so the list does not end with extra space.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            return;
        }
        if (orientation == LinearLayout.VERTICAL) {
            outRect.bottom = itemOffsets;
        } else {
            outRect.right = itemOffsets;
        }
    }
}
