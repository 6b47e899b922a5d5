/*
 * Draws a header with a background bitmap, two text labels in the bottom strip and a white
 * triangle under the selected label. A tap on either label becomes a selection change plus a
 * listener callback. onSizeChanged builds the label rectangles and touch regions that onDraw and
 * onTouchEvent read, so both depend on a size having been set first. Position 0 is the left
 * (register) half and position 1 the right (login) half; setPosition stores it and redraws.
 */
package com.telvotra.aipb.view.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.utils.ImageUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.frame.RudenessScreenHelper;

public class LoginHeaderTab extends View {
    private static final String REGISTER="注册";
    private static final String LOGIN="登录";
    Path path = new Path();
    Paint paint = new Paint();
    /**
     * indicatorWidth is the triangle's base length, set from the screen width in initParams.
     */
    private int tabWidth, indicatorWidth;

    private Rect registerTxtBounds = new Rect();
    private Rect loginTxtBounds = new Rect();

    /**
     * Background bitmap requested at the view's width and height; loaded again in drawBg if still
     * null.
     */
    private Bitmap mBgBitmap;


    /**
     * 当前位置
     */
    private int position;


    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * Label areas are the bottom part of the view split into left and right halves; they also
     * centre the text and place the triangle.
     */
    private Rect rectLoginTxt;
    private Rect rectRegisterTxt;

    /**
     * Touch regions copied from the two label rectangles.
     */
    Region regionLogin;
    Region regionRegister;

    ClickListener clickListener;
    public LoginHeaderTab(Context context) {
        super(context);
    }

    public LoginHeaderTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBg(canvas);
        drawLogo(canvas);
        drawLoginText(canvas);
        drawRegisterText(canvas);

        // The triangle is drawn last so it sits above the background and text.
        drawTriangle(canvas, position);
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initParams();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift is checked, so a tap counts wherever it went down; returning true
        // for every event keeps the gesture's later events coming to this view.
        if(event.getAction()==MotionEvent.ACTION_UP){
            int x= (int) event.getX();
            int y= (int) event.getY();

            if(regionRegister.contains(x,y)){
                // The redraw is skipped when the tapped half is already selected, but the listener
                // is still told about the tap.
                if (position != 0) {
                    setPosition(0);
                }
                if(clickListener!=null){
                    clickListener.registerClick();
                }

            }else if(regionLogin.contains(x,y)){
                if (position != 1) {
                    setPosition(1);
                }
                if(clickListener!=null){
                    clickListener.loginClick();
                }
            }
        }

        return true;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callbacks for taps on the register half and on the login half.
     */
    public interface ClickListener{
        void registerClick();
        void loginClick();
    }
    private void initParams() {

        mBgBitmap= ImageUtils.getBitmap(getResources(), R.mipmap.bg_member_,getWidth(),getHeight());

        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;

        // Example: a 1080 px wide screen gives 1080 / 17 = 63 px.
        indicatorWidth = mScreenWidth / 17;
        // getHeight()/8 is integer division done before the 6.5 factor: a 400 px tall view gives
        // 50 * 6.5 = 325, so the labels occupy y 325 to 400.
        rectRegisterTxt=new Rect(0,(int)((getHeight()/8)*6.5), getWidth() / 2,  getHeight());
        rectLoginTxt=new Rect(getWidth() / 2,(int)((getHeight()/8)*6.5), getWidth(),  getHeight());


        regionLogin=new Region();
        regionRegister=new Region();
        regionLogin.set(rectLoginTxt);
        regionRegister.set(rectRegisterTxt);
    }

    /**
     * 绘制背景
     *
     * @param canvas
     */
    private void drawBg(Canvas canvas) {
        // Covers drawing that happens before initParams has loaded the bitmap.
        if (mBgBitmap == null) {
            mBgBitmap= ImageUtils.getBitmap(getResources(), R.mipmap.bg_member_,getWidth(),getHeight());
        }
        canvas.drawBitmap(mBgBitmap, 0, 0, paint);
    }

    private void drawLogo(Canvas canvas) {

    }

    /** 绘制注册文字 */
    private void drawRegisterText(Canvas canvas) {

        // Every draw step shares one Paint, so each step sets the properties it needs; the FILL
        // style set in drawTriangle stays for later frames.
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(Color.WHITE);
        paint.setTextSize(RudenessScreenHelper.pt2px(getContext(), 30));
        paint.getTextBounds(REGISTER, 0, REGISTER.length(), registerTxtBounds);
        Paint.FontMetrics fm= paint.getFontMetrics();;
        paint.setTextAlign(Paint.Align.CENTER);
        float x= rectRegisterTxt.centerX();
        float y= rectRegisterTxt.centerY();

        // The baseline is the rectangle's vertical centre plus half the measured text height,
        // shifted by the gap between the font's top and ascent.
        canvas.drawText(REGISTER, x, y+(fm.top-fm.ascent)+registerTxtBounds.height()/2, paint);

    }

    /** 绘制登录文字 */
    private void drawLoginText(Canvas canvas) {

        paint.setColor(Color.WHITE);

        paint.setTextSize(RudenessScreenHelper.pt2px(getContext(), 30));
        paint.getTextBounds(LOGIN, 0, REGISTER.length(), loginTxtBounds);
        Paint.FontMetrics fm= paint.getFontMetrics();;
        paint.setTextAlign(Paint.Align.CENTER);
        float x= rectLoginTxt.centerX();
        float y= rectLoginTxt.centerY();

        canvas.drawText(LOGIN, x, y+(fm.top-fm.ascent)+loginTxtBounds.height()/2, paint);
    }




    /**
     * 绘制当前位置的三角形
     */
    private void drawTriangle(Canvas canvas, int position) {
        path.reset();
        // Centre of the selected half: with a 1080 px wide view each half is 540, so position 1
        // gives 540 + 270 = 810.
        int x = rectLoginTxt.width() * position + rectLoginTxt.width()/2;
        // The base lies on the bottom edge and is indicatorWidth wide, with the tip half that
        // width above it, so the triangle points up at the label.
        path.moveTo(x - indicatorWidth / 2, getHeight());
        path.lineTo(x + indicatorWidth / 2, getHeight());
        path.lineTo(x, getHeight() - indicatorWidth / 2);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        canvas.drawPath(path, paint);
    }
}
