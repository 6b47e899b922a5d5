/*
 * A horizontal progress track drawn on a canvas: a base line at two-thirds of the view height, a
 * brighter line from the left end to the last added point, a dot for each point, and an optional
 * rounded label above one progress value. Progress values from 0 to mMaxProgress are mapped to x
 * by prgressToPoint, which all drawing helpers share. One Paint is reused for every element, so
 * each step sets its own color and restores any stroke width it changed.
 */
package com.telvotra.aipb.view.other;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.telvotra.aipb.R;
import com.telvotra.aipb.frame.RudenessScreenHelper;

import java.util.ArrayList;
import java.util.List;

public class BoBProgressBar extends View {
    private int mMaxProgress = 100;
    private int mTextColor,mTextBgColor, topLayerProgressColor, bottomLayerProgressColor;
    /**
     * Starting sizes only; init replaces them with a 5 pt stroke and a dot twice that width.
     */
    private int PAINT_WIDTH = 15;
    private int POINT_WIDTH = 25;
    private Paint mPaint;
    //供单独绘制用
    private boolean drawTip = true;
    /**
     * Progress value the label points at; -1 means no label is drawn.
     */
    private int popWindowPoint = -1;
    /**
     * Progress values in the order added; duplicates are kept, and the last one, not the largest,
     * ends the bright line.
     */
    List<Integer> mPointList = new ArrayList<>();
    private String mTipStr="查看奖励";

    public BoBProgressBar(Context context) {
        super(context);
        init();
    }

    public BoBProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BoBProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BoBProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setDrawTip(boolean drawTip) {
        this.drawTip = drawTip;
        invalidate();
    }

    public void setPopWindowPoint(int point) {
        this.popWindowPoint = point;
        invalidate();
    }

    void init() {
        Resources res = getResources();
        mTextColor = res.getColor(R.color.colorAppGreen410);
        mTextBgColor = res.getColor(R.color.colorAppGreen430);
        topLayerProgressColor = res.getColor(R.color.colorAppGreen200);
        bottomLayerProgressColor = res.getColor(R.color.colorAppGreen420);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        PAINT_WIDTH = (int) RudenessScreenHelper.pt2px(getContext(),5);
        // Dots are drawn as points with this stroke, and the round cap makes them circles twice as
        // thick as the line.
        POINT_WIDTH=PAINT_WIDTH*2;
        mPaint.setStrokeWidth(PAINT_WIDTH);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Replaced by a 27 pt size each time the label is drawn.
        mPaint.setTextSize(35);
        mPaint.setTextAlign(Paint.Align.CENTER);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        //底部灰线
        mPaint.setColor(bottomLayerProgressColor);
        // Integer math: in a 100 px tall view the line sits at 100/3*2 = 66. The ends are inset by
        // the stroke width so the round caps stay inside the view.
        canvas.drawLine(PAINT_WIDTH, getHeight() / 3 * 2, getWidth()-PAINT_WIDTH, getHeight() / 3 * 2, mPaint);
        //前景亮线
        if (drawTip) {
            if (!mPointList.isEmpty()) {
                drawfrontLine(canvas);
                int len = mPointList.size();
                // The stroke is widened for the dots and set back afterwards, so the next base
                // line is drawn at normal width.
                mPaint.setStrokeWidth(POINT_WIDTH);
                for (int i = 0; i < len; i++) {
                    Point point = prgressToPoint(mPointList.get(i));
                    canvas.drawPoint(point.x, point.y, mPaint);
                }
                mPaint.setStrokeWidth(PAINT_WIDTH);
            }
            if (popWindowPoint != -1) {
                drawTipRect(canvas);
            }
        }

    }

    //绘制圆角矩形文字提示
    private void drawTipRect(Canvas canvas) {
        //底部圆角矩形边界

        if (drawTip) {
            Rect textBound=new Rect();
            mPaint.setTextSize(RudenessScreenHelper.pt2px(getContext(),27));
            mPaint.getTextBounds(mTipStr,0,mTipStr.length(),textBound);//同时得到width and height
            Point point = prgressToPoint(popWindowPoint);
            Paint.FontMetrics fontMetrics=mPaint.getFontMetrics();
            // The label spans a quarter of the view width, centred on the point's x.
            int width=getWidth()/8;
            // The bottom sits half a text height above the track and the top two text heights
            // above it, shifted by the gap between the font's top and ascent.
            RectF bgRect = new RectF(point.x - width, point.y - textBound.height()*2+fontMetrics.top-fontMetrics.ascent, point.x + width, point.y - textBound.height()/2);
            // A corner radius of half the height gives a pill shape.
            int radius= (int) (bgRect.height() / 2f);
            mPaint.setColor(mTextBgColor);
            canvas.drawRoundRect(bgRect,radius,radius,mPaint);
            //底部文字
            mPaint.setColor(mTextColor);
            // The baseline drops from the box centre by half the measured text height, plus the
            // same top-minus-ascent shift used for the box.
            canvas.drawText(mTipStr, bgRect.centerX(), bgRect.centerY() +textBound.height()/2+fontMetrics.top-fontMetrics.ascent, mPaint);

        }
    }

    private Point prgressToPoint(int progress) {
        Point point = new Point();
        // The step is integer-divided first: in a 250 px view each unit is 250/100 = 2 px, so
        // progress 50 lands at 100 + PAINT_WIDTH. Progress equal to mMaxProgress is pinned to the
        // right inset end.
        point.set(progress == mMaxProgress ? getWidth()-PAINT_WIDTH : getWidth() / mMaxProgress * progress+PAINT_WIDTH, getHeight() / 3 * 2);
        return point;
    }

    public void addProgressPoint(int progress) {
        mPointList.add(progress);
        // postInvalidate lets points be added from a thread other than the UI thread.
        postInvalidate();
    }

    private void drawfrontLine(Canvas canvas) {
        // With only one point, no bright line is drawn, only its dot.
        if (mPointList.size() >= 2) {
            mPaint.setColor(topLayerProgressColor);
            Point point = prgressToPoint(mPointList.get(mPointList.size() - 1));
            canvas.drawLine(PAINT_WIDTH, getHeight() / 3 * 2, point.x, point.y, mPaint);
        }
    }

    /**
     * Paints the base color from the last point to the right inset end.
     */
    private void drawRestLine(Canvas canvas) {
        if (!mPointList.isEmpty()) {
            mPaint.setColor(bottomLayerProgressColor);
            Point point = prgressToPoint(mPointList.get(mPointList.size() - 1));
            canvas.drawLine(point.x, point.y, getWidth()-PAINT_WIDTH, point.y, mPaint);
        }
    }


}
