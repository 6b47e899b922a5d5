/*
 * Draws a horizontal progress bar: a stroked outline and then a filled bar whose right edge
 * follows the progress in percent. onMeasure works out an inset and the inner rect from the
 * measured height. onDraw draws the outline and then the fill with one shared paint, resetting its
 * style, width and colour on each pass. On API 21 and up both shapes have rounded corners with
 * radius equal to the inset; older devices get square rects.
 */
package com.telvotra.aipb.view.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {

    //默认白色
    private int color = Color.WHITE;
    /**
     * Shared by both draw steps, which each set the style and width they need before drawing.
     */
    Paint paint;
    private int progress;
    private int radio;
    RectF drawRoundRect;

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    public ProgressView(Context context) {
        super(context);
        init();
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = 21)
    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Taken as a percent of the inner width with no clamping, so 150 draws past the right edge and
     * negative values draw leftward.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A 60 px tall view gives an inset of 20, so the rect runs from (20,20) to (width-20,40)
        // and is 20 px high.
        radio = getMeasuredHeight() / 3;
        drawRoundRect = new RectF(radio, radio, getMeasuredWidth() - radio, getMeasuredHeight() - radio);
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawFirst(canvas);
        drawProgress(canvas);
    }

    private void drawFirst(Canvas canvas) {
        // One fifth of the inner height, so 4 px in the 60 px example.
        paint.setStrokeWidth(drawRoundRect.height() / 5);
        // Needed on every draw because the colour is kept in a field and reapplied to the shared
        // paint before each outline.
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        if (Build.VERSION.SDK_INT >= 21) {
            canvas.drawRoundRect(drawRoundRect, radio, radio, paint);
        } else {
            canvas.drawRect(drawRoundRect, paint);
        }

    }

    private void drawProgress(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(drawRoundRect.height());
        Point point = progressToPoint(progress);
        if (Build.VERSION.SDK_INT >= 21)
            canvas.drawRoundRect(drawRoundRect.left, drawRoundRect.top, point.x, drawRoundRect.bottom, radio, radio, paint);
        else
            canvas.drawRect(drawRoundRect.left, drawRoundRect.top, point.x, drawRoundRect.bottom, paint);
    }

    /**
     * 进度条换算成当前点
     *
     * @param progress 进度
     * @return 当前终点
     */
    private Point progressToPoint(int progress) {
        Point point = new Point();
        // The inner width is split into 100 steps: with left 20, width 200 and progress 25, x = 20
        // + 2 * 25 = 70.
        point.x = (int) (drawRoundRect.left + drawRoundRect.width() / 100f * progress);
        point.y = (int) drawRoundRect.centerY();
        return point;
    }

}
