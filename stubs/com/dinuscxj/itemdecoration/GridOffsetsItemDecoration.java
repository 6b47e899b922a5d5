// Stand-in for RecyclerItemDecoration (com.dinuscxj.itemdecoration): only the members this app calls.
package com.dinuscxj.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** GridLayoutManager 的 item 间距：同一行的 item 之间、相邻两行之间，各留给定的距离，边上不留 */
public class GridOffsetsItemDecoration extends RecyclerView.ItemDecoration {
    private static final int GRID_OFFSETS_VERTICAL = 1;

    private final int mOrientation;
    private int mHorizontalItemOffsets;
    private int mVerticalItemOffsets;

    public GridOffsetsItemDecoration(int orientation) {
        mOrientation = orientation;
    }

    public void setHorizontalItemOffsets(int horizontalItemOffsets) {
        mHorizontalItemOffsets = horizontalItemOffsets;
    }

    public void setVerticalItemOffsets(int verticalItemOffsets) {
        mVerticalItemOffsets = verticalItemOffsets;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = lm.getSpanCount();
        int span = lm.getSpanSizeLookup().getSpanIndex(position, spanCount);
        int group = lm.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
        if (mOrientation == GRID_OFFSETS_VERTICAL) {
            // 每列分摊同样的宽度，列宽才一致
            outRect.left = span * mHorizontalItemOffsets / spanCount;
            outRect.right = mHorizontalItemOffsets - (span + 1) * mHorizontalItemOffsets / spanCount;
            outRect.top = group > 0 ? mVerticalItemOffsets : 0;
        } else {
            outRect.top = span * mVerticalItemOffsets / spanCount;
            outRect.bottom = mVerticalItemOffsets - (span + 1) * mVerticalItemOffsets / spanCount;
            outRect.left = group > 0 ? mHorizontalItemOffsets : 0;
        }
    }
}
