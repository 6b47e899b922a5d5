/*
 * Custom view that paints a coloured banner shape pointing at its left edge and writes a day count
 * on it in white. setDays and setColor store their value and call invalidate, so the next onDraw
 * uses the new value.
 */
package com.telvotra.aipb.view.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.StringUtils;

public class InsistColorPanel extends View {
    private String days = "";
    /**
     * Takes a hex colour string with either a 0x or a # prefix; onDraw turns 0x into # for
     * Color.parseColor.
     */
    private String color = "0xAEEEEE";

    public InsistColorPanel(Context context) {
        super(context);
    }

    public InsistColorPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InsistColorPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        Paint paint = new Paint();
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setAntiAlias(true);
        String c = "0xAEEEEE";
        // An empty color falls back to the default string.
        if (!StringUtils.isEmpty(color)) {
            c = color;
        }
        // Only the 0x prefix is rewritten, so 0xAEEEEE becomes #AEEEEE; a string parseColor cannot
        // read makes it throw IllegalArgumentException.
        paint.setColor(Color.parseColor(c.startsWith("0x")?c.replace("0x","#"):c));

        Path trianglePath = new Path();
        // A four-sided shape: from a quarter of the way across the top, along the right side to
        // 6px above the bottom, then back to a point 6px in at one third of the height.
        trianglePath.moveTo(width / 4 + 6, 0);
        trianglePath.lineTo(width, 0);
        trianglePath.lineTo(width, height - 6);
        trianglePath.lineTo(6, height / 3);
        trianglePath.close();
        canvas.drawPath(trianglePath, paint);

        Path arrowPath = new Path();
        // A small 6px diamond whose left tip sits on the left edge at one third of the height,
        // forming the pointer.
        arrowPath.moveTo(0, height / 3);
        arrowPath.lineTo(3, height / 3 - 3);
        arrowPath.lineTo(6, height / 3);
        arrowPath.lineTo(3, height / 3 + 3);
        arrowPath.close();
        canvas.drawPath(arrowPath, paint);

        paint.setStrokeWidth(1.2f);
        // Thin outline lines from the top quarter mark to the pointer tip, and from the tip to the
        // bottom-right corner.
        canvas.drawLine(width / 4, 0, 0, height / 3, paint);
        canvas.drawLine(0, height / 3, width, height, paint);


        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(ConvertUtils.sp2px(getContext(), 24));
        // The text starts at the banner's top-left corner; adding a third of the text size to the
        // baseline roughly centres the digits on the one-third line.
        canvas.drawText(String.format("%s天", days), width / 4 + 6, height / 3 + textPaint.getTextSize() / 3, textPaint);
    }

    public void setDays(String days) {
        this.days = days;
        invalidate();
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
        invalidate();
    }
}
