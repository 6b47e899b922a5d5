/*
 * Draws a medal card: a solid background, a bordered circle in the upper part, and a lower band.
 * The band has a small circle at each end, a line between them, and centred text over a patch of
 * background colour that hides the middle of the line. All sizes are fractions of the view's width
 * and height. initRect computes them in onSizeChanged and must run before onDraw reads rectFCircle
 * and rectFBottom. One anti-aliased Paint is reused by every draw step, so each step sets the
 * colour and style it needs and inherits the rest, such as the stroke width of 3.
 */
package com.telvotra.aipb.view.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.telvotra.aipb.R;

public class MedalView extends View {

    private int mBorderColor;    //绘制边框颜色
    private int mBodyColor;      //绘制大圆填充颜色
    private int mBgColor;        //绘制背景颜色
    private int mTextColor; //成就文字颜色
    private int mSmallCircleColor;
    /**
     * Pixel size passed straight to Paint.setTextSize, not scaled for density.
     */
    private int textSize=30;
    private String text="坐姿矫正";


    private Paint mPaint;


    /**
     * Radius of the top circle; it also scales the end circles, the line inset and the text
     * background inset.
     */
    private float mBigCircleRadio;//大圆半径

    private RectF rectFCircle;//绘制展示图标的圆
    private RectF rectFBottom;//底部文字区域

    public MedalView(Context context) {
        super(context);
        init();
    }



    public MedalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MedalView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    public MedalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setmBgColor(int mBgColor) {
        this.mBgColor = mBgColor;
        invalidate();
    }

    public void setmTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
        invalidate();
    }

    public void setmSmallCircleColor(int mSmallCircleColor) {
        this.mSmallCircleColor = mSmallCircleColor;
        invalidate();
    }

    /**
     * CENTER alignment makes drawText x positions the text's horizontal centre. Only the
     * background, text and small circle colours have setters.
     */
    private void init(){
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(textSize);
        mBorderColor=getResources().getColor(R.color.colorAppGray500);
        mBodyColor=getResources().getColor(R.color.white);
        mBgColor=getResources().getColor(R.color.white);
        mTextColor=getResources().getColor(R.color.colorAppGray500);
        mSmallCircleColor=getResources().getColor(R.color.colorAppBlack);
    }

    /**
     * 设置矩形的绘制区域
     */
    private void initRect(){
        // The cast applies before the halving, so a 300 px wide view gives (int) 171 / 2 = 85 in
        // integer arithmetic.
        mBigCircleRadio= (int) (getWidth()*0.57)/2;
        float circleTop= (float) (getHeight()*0.16);
        // The circle's box is centred horizontally and starts at 16% of the height: for a 400 px
        // tall view with radius 85, top 64 and bottom 234.
        rectFCircle=new RectF(getWidth() / 2 - mBigCircleRadio,circleTop, getWidth() / 2 + mBigCircleRadio, 2*mBigCircleRadio+circleTop);

        // The bottom band spans 70% to 78.4% of the height across the full width, 280 to 313.6 px
        // at a height of 400.
        float bottomTop= (float) (getHeight()*0.7);
        float bottomRight= getWidth();
        float bottomBottom= (float) (getHeight()*0.7+getHeight()*0.084);
        rectFBottom=new RectF(0 ,bottomTop,
                bottomRight,bottomBottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawbg(canvas);
        drawBigCicle(canvas);
        drawLeftCircle(canvas);
        drawRightCircle(canvas);
        drawLine(canvas);
        drawText(canvas);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        initRect();
    }
    /**
     * 绘制背景颜色
     * @param canvas
     */
    private void drawbg(Canvas canvas){

        canvas.drawColor(mBgColor);
    }

    /**
     * 绘制大圆
     */
    private void drawBigCicle(Canvas canvas){
        mPaint.setColor(mBodyColor);
        mPaint.setStrokeWidth(3);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(rectFCircle.centerX(),rectFCircle.centerY(),mBigCircleRadio,mPaint);
        mPaint.setColor(mBorderColor);
        mPaint.setStyle(Paint.Style.STROKE);
        // The border is stroked 3 px outside the fill radius, using the stroke width set above.
        canvas.drawCircle(rectFCircle.centerX(),rectFCircle.centerY(),mBigCircleRadio+3,mPaint);

    }


    /**
     * 绘制左侧小圆
     * @param canvas
     */
    private void drawLeftCircle(Canvas canvas) {
        mPaint.setColor(mSmallCircleColor);
        mPaint.setStyle(Paint.Style.FILL);
        // Centred on the band's left edge, so half of each end circle falls outside the view; the
        // radius is one fifth of the big radius, 17 px for radius 85.
        canvas.drawCircle(rectFBottom.left,rectFBottom.centerY(),mBigCircleRadio/5,mPaint);
    }

    /**
     * 绘制右侧小圆
     * @param canvas
     */
    private void drawRightCircle(Canvas canvas) {
        mPaint.setColor(mSmallCircleColor);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(rectFBottom.right,rectFBottom.centerY(),mBigCircleRadio/5,mPaint);
    }

    /** 绘制线*/
    private void drawLine(Canvas canvas){
        // The line keeps the 3 px stroke width set in drawBigCicle.
        mPaint.setColor(getResources().getColor(R.color.colorAppGray500));
        float left=rectFBottom.left;
        // The line is inset by a third of the big radius from each end, about 28 px for radius 85.
        canvas.drawLine(left+mBigCircleRadio/3,rectFBottom.centerY(),rectFBottom.right-mBigCircleRadio/3,rectFBottom.centerY(),mPaint);

    }

    /**
     * The text must not be null, since drawText measures it on every draw.
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * 绘制文字
     * @param canvas
     */
    private void drawText(Canvas canvas) {
        Rect rect=new Rect();
        mPaint.getTextBounds(text,0,text.length(),rect);
        //绘制文字背景
        mPaint.setColor(mBgColor);
        // The patch is inset by two thirds of the radius, about 57 px, so it covers the middle of
        // the line and leaves short segments beside each end circle. It uses the background
        // colour, so setmBgColor changes both the background and the patch.
        canvas.drawRect(new RectF(rectFBottom.left+mBigCircleRadio/3*2,rectFBottom.top,rectFBottom.right-mBigCircleRadio/3*2,rectFBottom.bottom),mPaint);
        mPaint.setColor(mTextColor);
        Paint.FontMetrics fontMetrics=mPaint.getFontMetrics();
        // Baseline: band centre plus half the measured text height, shifted by the font's
        // top-minus-ascent gap.
        canvas.drawText(text,rectFBottom.centerX(),rectFBottom.centerY()+rect.height()/2+(fontMetrics.top-fontMetrics.ascent),mPaint);
    }

}
