/*
 * A circular image view that can be dimmed: while the flag set by setmIsBlure is on, each
 * foreground pass paints a filled circle in the halfAlphaGray color over the drawn image. The
 * setter invalidates, so the overlay shows or vanishes on the next frame.
 */
package com.telvotra.aipb.view.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.telvotra.aipb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BlureCircleImageView extends CircleImageView {
    private boolean mIsBlure = false;

    public BlureCircleImageView(Context context) {
        super(context);
    }

    public BlureCircleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BlureCircleImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        if (mIsBlure) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(R.color.halfAlphaGray));
            // The radius is half the shorter side, so a 200x120 view gets a circle of radius 60
            // centred at (100, 60), touching top and bottom.
            float radius = Math.min(getHeight() / 2.0F, getWidth() / 2.0F);
            canvas.drawCircle(getWidth() / 2,
                    getHeight() / 2,
                    radius,
                    paint);
        }
    }

    public void setmIsBlure(boolean mIsBlure) {
        this.mIsBlure = mIsBlure;
        invalidate();
    }
}
