/*
 * Draws one bitmap centred and scaled to fit inside the view while keeping its aspect ratio.
 * Nothing is drawn until a bitmap is set.
 */
package com.telvotra.aipb.view.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 习惯分组标题的图标：按比例缩放后居中画出
 */
public class TitleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap mBitmapDrawable;

    public TitleView(Context context) {
        super(context);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmBitmapDrawable(Bitmap mBitmapDrawable) {
        this.mBitmapDrawable = mBitmapDrawable;
        // Redraws right away with the new bitmap; passing null clears the view.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmapDrawable == null) {
            return;
        }
        // Example: a 200 by 100 view and a 50 by 50 bitmap give a scale of min(4, 2) = 2. The
        // bitmap is drawn at 100 by 100 from left 50, top 0.
        float scale = Math.min((float) getWidth() / mBitmapDrawable.getWidth(), (float) getHeight() / mBitmapDrawable.getHeight());
        float width = mBitmapDrawable.getWidth() * scale;
        float height = mBitmapDrawable.getHeight() * scale;
        float left = (getWidth() - width) / 2;
        float top = (getHeight() - height) / 2;
        canvas.drawBitmap(mBitmapDrawable, null, new RectF(left, top, left + width, top + height), paint);
    }
}
