// Stand-in for RecyclerItemDecoration (com.dinuscxj.itemdecoration): only the members this app calls.
package com.dinuscxj.itemdecoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/** 在每个 item 后面画一条分割线，分割线按 item 的 view type 取；没登记的 type 用主题的 listDivider */
public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int LINEAR_DIVIDER_VERTICAL = 1;

    private final int mOrientation;
    private final Drawable mDefaultDivider;
    private final SparseArray<DrawableCreator> mTypeDrawables = new SparseArray<>();

    public LinearDividerItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDefaultDivider = a.getDrawable(0);
        a.recycle();
    }

    public void registerTypeDrawable(int itemType, DrawableCreator drawableCreator) {
        mTypeDrawables.put(itemType, drawableCreator);
    }

    private Drawable getDivider(RecyclerView parent, int adapterPosition) {
        DrawableCreator creator = mTypeDrawables.get(parent.getAdapter().getItemViewType(adapterPosition));
        return creator != null ? creator.create(parent, adapterPosition) : mDefaultDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Drawable divider = getDivider(parent, position);
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LINEAR_DIVIDER_VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Drawable divider = getDivider(parent, position);
            if (divider == null) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LINEAR_DIVIDER_VERTICAL) {
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(),
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    public interface DrawableCreator {
        Drawable create(RecyclerView parent, int adapterPosition);
    }
}
