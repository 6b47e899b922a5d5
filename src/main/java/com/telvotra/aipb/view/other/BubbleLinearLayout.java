/*
 * LinearLayout that paints its own white speech-bubble background: a rounded rectangle with an
 * upward triangle whose left edge is at mArrowPosition. The constructor sizes the arrow, corners
 * and default position in dp. It also adds the arrow height to the top padding, so children begin
 * below the arrow.
 */
package com.telvotra.aipb.view.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 气泡背景的 LinearLayout，箭头在顶部
 */
public class BubbleLinearLayout extends LinearLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float mArrowWidth;
    private float mArrowHeight;
    private float mCornerRadius;
    //箭头左边的横坐标
    private float mArrowPosition;

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Converted from dp to pixels; at density 3 the arrow is 36 × 24 px, the corner radius 18
        // px and the position 60 px.
        mArrowWidth = 12 * density;
        mArrowHeight = 8 * density;
        mCornerRadius = 6 * density;
        mArrowPosition = 20 * density;
        paint.setColor(Color.WHITE);
        // ViewGroups skip onDraw by default, so without this the bubble would never be painted.
        setWillNotDraw(false);
        // The cast truncates, so at density 1.5 an arrow of 12 px adds 12, but one of 12.5 px
        // would add only 12.
        setPadding(getPaddingLeft(), getPaddingTop() + (int) mArrowHeight, getPaddingRight(), getPaddingBottom());
    }

    /**
     * Takes pixels from the view's left edge; invalidate repaints the arrow at its new place.
     */
    public void setmArrowPosition(float mArrowPosition) {
        this.mArrowPosition = mArrowPosition;
        invalidate();
    }

    public float getmArrowWidth() {
        return mArrowWidth;
    }

    public float getmArrowHeight() {
        return mArrowHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The rectangle starts at the arrow's height, so the arrow occupies the strip above it.
        path.addRoundRect(new RectF(0, mArrowHeight, getWidth(), getHeight()), mCornerRadius, mCornerRadius, Path.Direction.CW);
        path.moveTo(mArrowPosition, mArrowHeight);
        // Apex at the top centre of the arrow: with position 60 and width 36, the base spans 60–96
        // and the apex is at x 78.
        path.lineTo(mArrowPosition + mArrowWidth / 2, 0);
        path.lineTo(mArrowPosition + mArrowWidth, mArrowHeight);
        path.close();
        canvas.drawPath(path, paint);
        // The bubble is painted over any view background, because View draws the background before
        // onDraw.
        super.onDraw(canvas);
    }
}
