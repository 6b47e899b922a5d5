/*
 * Draws one divider drawable beside the last child attached to a RecyclerView. The drawable comes
 * from the theme's list divider attribute unless it is replaced through the setter.
 */
package com.telvotra.aipb.view.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LastDividerItem extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    //分割线
    private Drawable mDivider;

    public Drawable getmDivider() {
        return mDivider;
    }

    public void setmDivider(Drawable mDivider) {
        this.mDivider = mDivider;
    }

    public LastDividerItem(Context context) {

        // Reads the theme's android.R.attr.listDivider; index 0 matches the single entry in ATTRS,
        // and the TypedArray is recycled right after.
        final TypedArray ta = context.obtainStyledAttributes(ATTRS);
        mDivider = ta.getDrawable(0);
        ta.recycle();

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager nothing is laid out, so nothing is drawn.
        if (parent.getLayoutManager() != null) {
            drawVertical(c, parent);
        }
    }


    /**
     * 只画最后一个
     */

    public void drawVertical(Canvas c, RecyclerView parent) {
        // Only the last attached view is used; with no children the index is -1, getChildAt gives
        // null and the method returns.
        final View child = parent.getChildAt(parent.getChildCount() - 1);
        if (child == null) {
            return;
        }
        final RecyclerView.LayoutParams params =
                (RecyclerView.LayoutParams) child.getLayoutParams();
        final int top = child.getTop() - params.topMargin;
        final int bottom = child.getBottom() + params.bottomMargin;
        // The strip starts at the child's right edge plus its right margin and is as wide as the
        // drawable's intrinsic width; its bottom is extended 30 px past the child's bottom margin.
        final int left = child.getRight() + params.rightMargin;
        final int right = left + mDivider.getIntrinsicWidth();
        mDivider.setBounds(left, top, right, bottom+30);
        mDivider.draw(c);
    }
}
