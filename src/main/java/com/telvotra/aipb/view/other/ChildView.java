/*
 * Draws a fixed diagram scaled to the view's size and reports taps on parts of it to a
 * ClickListener. The diagram is a column of four dots above a circled device icon, then a
 * bound/unbound status label flanked by dots, then a partly hidden rounded outline and three
 * labelled boxes. onSizeChanged rebuilds every colour, size and rectangle through init. onDraw
 * paints the parts in a fixed order with one shared Paint, then rebuilds the four hit regions from
 * the rectangles, and onTouchEvent tests each finger lift against those regions. setBindDevice
 * switches the label's text and colour and requests a redraw.
 */
package com.telvotra.aipb.view.other;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telvotra.aipb.R;
import com.telvotra.aipb.frame.RudenessScreenHelper;

public class ChildView extends View {

    /**
     * Shared by every draw method; each one sets the stroke width, style and colour it needs
     * before drawing.
     */
    private Paint mPaint;
    private int greenbColor;

    private int pointColor;
    /**
     * Used as a dot radius and as the spacing unit of the label box; init replaces this default
     * with a scaled value.
     */
    private int pointWidth = 10;
    private int pointWidthSmall = 10;
    /**
     * All these rectangles are derived in init from the view size and from one another, so
     * changing one shifts every rectangle computed after it.
     */
    private RectF rectPoints;
    private RectF rectDevice;
    private RectF rectTextview;
    private RectF rectBig;
    private RectF rectWanLe;
    private RectF rectJianHu;
    private RectF rectMedal;
    /**
     * Corner radius in raw pixels for the three small boxes, unlike the scaled dot and line sizes;
     * radio is the larger corner radius of the big outline.
     */
    private final int cornerRadio = 10;
    private int textSize = 40;
    private int normaltextColor;
    private final String BIND_TEXT = "已绑定设备";
    private final String UNBIND_TEXT = "未绑定设备";
    //默认未绑定设备
    private boolean isBindDevice;
    private int radio = 50;
    private int lineWidth = 4;
    private int bindColor;
    private int unbindColor;

    public ChildView(Context context) {
        super(context);
    }

    public ChildView(Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only drawText reads the flag, picking the label and its colour from it; invalidate schedules
     * the redraw.
     */
    public void setBindDevice(boolean isBindDevice) {
        this.isBindDevice = isBindDevice;
        invalidate();
    }

    public ChildView(Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ChildView(Context context, @NonNull AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Geometry depends on getWidth and getHeight, so init runs on each size change rather than
        // in the constructors; it also creates mPaint, so drawing relies on a size change having
        // happened first.
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPoints(canvas);
        drawDevice(canvas);
        drawText(canvas);
        drawBigRect(canvas);
        drawWanle(canvas);
        drawJianhu(canvas);
        drawMedal(canvas);


        // Rebuilt after every draw from the rectangles, with float edges truncated to whole
        // pixels, so touches are matched against the layout of the last completed draw.
        regionBindDevice = new Region(new Rect((int) rectDevice.left, (int) rectDevice.top, (int) rectDevice.right, (int) rectDevice.bottom));
        regionWanle = new Region(new Rect((int) rectWanLe.left, (int) rectWanLe.top, (int) rectWanLe.right, (int) rectWanLe.bottom));
        regionJianhu = new Region(new Rect((int) rectJianHu.left, (int) rectJianHu.top, (int) rectJianHu.right, (int) rectJianHu.bottom));
        regionMedal = new Region(new Rect((int) rectMedal.left, (int) rectMedal.top, (int) rectMedal.right, (int) rectMedal.bottom));
    }

    private void init() {
        greenbColor = getResources().getColor(R.color.colorAppGreen200);
        pointColor = getResources().getColor(R.color.colorAppGreen150);
        bindColor = getResources().getColor(R.color.colorAppBlue150);
        unbindColor = getResources().getColor(R.color.colorAppGray500);
        normaltextColor = getResources().getColor(R.color.colorAppBlack);
        // Sizes pass through RudenessScreenHelper.pt2px so dots and lines follow the screen; the
        // 3f stroke set below is overwritten by every draw method.
        pointWidth = (int) RudenessScreenHelper.pt2px(getContext(), 10f);
        pointWidthSmall = (int) RudenessScreenHelper.pt2px(getContext(), 7f);
        lineWidth = (int) RudenessScreenHelper.pt2px(getContext(), 2f);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(greenbColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3f);

        float textBoxHeight = RudenessScreenHelper.pt2px(getContext(), 39f);
        textSize = (int) RudenessScreenHelper.pt2px(getContext(), 28f);
        // Top quarter of the height and 20 px wide around the centre; only its height is used, as
        // the span for the dot column.
        rectPoints = new RectF(getWidth() / 2 - 10, 0, getWidth() / 2 + 10, getHeight() / 4);
        // Spans getHeight()/7 on each side of the centre and runs from 22pt below the dot column
        // down to half the height, so it is square only when those two spans happen to match.
        rectDevice = new RectF(getWidth() / 2 - getHeight() / 7, rectPoints.bottom + RudenessScreenHelper.pt2px(getContext(), 22f),
                getWidth() / 2 + getHeight() / 7, getHeight() / 2);
        // Sits directly under rectDevice, narrower (getHeight()/8 each side), and tall enough for
        // the label plus three dot radii so the bottom dot fits under the text.
        rectTextview = new RectF(getWidth() / 2 - getHeight() / 8, rectDevice.bottom, getWidth() / 2 + getHeight() / 8, rectDevice.bottom + textBoxHeight + pointWidth * 3);
        // Widens rectDevice by two thirds of its width on each side, e.g. a 200 px wide device
        // area gives a 466.7 px outline; its top equals rectTextview.centerY() plus pointWidth/2,
        // the same y as the two side dots in drawText, so the top edge runs through them.
        rectBig = new RectF(rectDevice.left - rectDevice.width() / 3f * 2, rectTextview.top + rectTextview.height() / 2f + pointWidth / 2,
                rectDevice.right + rectDevice.width() / 3f * 2, rectDevice.bottom + rectDevice.height() * 2);
        // One device width wide and centred on the outline's left edge, starting at the outline's
        // vertical middle with a height of rectDevice.height()/2.7; rectJianHu and rectMedal reuse
        // this vertical span, centred on the outline's middle and right edge.
        rectWanLe = new RectF(rectBig.left - rectDevice.width() / 2, rectBig.top + rectBig.height() / 2f,
                rectBig.left + rectDevice.width() / 2, (float) ((rectBig.top + rectBig.height() / 2f + rectDevice.height() / 2.7)));
        rectJianHu = new RectF(rectBig.centerX() - rectDevice.width() / 2, rectWanLe.top, rectBig.centerX() + rectDevice.width() / 2, rectWanLe.bottom);
        rectMedal = new RectF(rectBig.right - rectDevice.width() / 2, rectBig.top + rectBig.height() / 2, rectBig.right + rectDevice.width() / 2, rectWanLe.bottom);
    }

    private void drawPoints(Canvas canvas) {
        mPaint.setColor(pointColor);
        mPaint.setStrokeWidth(pointWidth);
        mPaint.setStyle(Paint.Style.FILL);
        // Gap between dots: the column height minus four dot radii, divided by 4.3 and truncated.
        // With height 200 and pointWidth 10, (200 - 40) / 4.3 gives 37, so centres fall at 47, 94,
        // 141 and 188, inside the column.
        int size = (int) ((int) (rectPoints.height() - pointWidth * 4) / 4.3);
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(getWidth() / 2, (pointWidth + size) * (i + 1), pointWidth, mPaint);
        }
    }

    private void drawDevice(Canvas canvas) {
        mPaint.setStrokeWidth(lineWidth + 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(greenbColor);
        // The radius is half of rectDevice's height, so the ring follows the vertical span
        // whatever the rectangle's width.
        canvas.drawCircle(rectDevice.centerX(), rectDevice.centerY(), rectDevice.height() / 2, mPaint);
        // Decoded at its own size and centred on the ring, not scaled to fit it.
        Bitmap deviceBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.shebei_icon_);
        canvas.drawBitmap(deviceBitmap, rectDevice.centerX() - deviceBitmap.getWidth() / 2, rectDevice.centerY() - deviceBitmap.getHeight() / 2, mPaint);
    }

    private void drawText(Canvas canvas) {
        String text;
        int color;
        if (isBindDevice) {
            text = BIND_TEXT;
            color = bindColor;
        } else {
            text = UNBIND_TEXT;
            color = unbindColor;
        }
        Rect bounds = new Rect();
        mPaint.setTextSize(textSize);
        mPaint.setStrokeWidth(2);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.getTextBounds(text, 0, text.length(), bounds);
        float centerX = rectTextview.centerX();
        float centerY = rectTextview.centerY();
        // Adding half the measured text height to the box centre places the baseline so the glyphs
        // sit roughly centred vertically; Align.CENTER handles the horizontal centring.
        canvas.drawText(text, centerX, centerY + bounds.height() / 2, mPaint);
        mPaint.setColor(greenbColor);
        // Filled because the style is still FILL; the side dots lie on the outline's top edge, and
        // the bottom dot sits just above the start of drawJianhu's connecting line.
        canvas.drawCircle(rectTextview.left, rectTextview.centerY() + pointWidth / 2, pointWidthSmall, mPaint);
        canvas.drawCircle(rectTextview.right, rectTextview.centerY() + pointWidth / 2, pointWidthSmall, mPaint);
        canvas.drawCircle(rectTextview.centerX(), rectTextview.bottom - pointWidth / 2, pointWidthSmall, mPaint);
    }

    private void drawBigRect(Canvas canvas) {
        mPaint.setStrokeWidth(lineWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(greenbColor);
        // save and restore confine each clip to one pass; without restore the second clip would
        // intersect the first, and the two disjoint areas would leave nothing visible.
        canvas.save();
        // Two clipped passes of the same rounded rect keep only its upper-left and upper-right
        // parts: each clip stops at the label box's edge, leaving a gap for the label, and at
        // rectBig's vertical centre, hiding the lower half. They reach pointWidth beyond rectBig
        // so the stroke's outer half is not cut.
        RectF clipRect = new RectF(rectBig.left - pointWidth, rectBig.top - pointWidth, rectTextview.left, rectBig.centerY());
        canvas.clipRect(clipRect);
        canvas.drawRoundRect(rectBig, radio, radio, mPaint);
        canvas.restore();
        canvas.save();
        RectF clipRect2 = new RectF(rectTextview.right, rectBig.top - pointWidth, rectBig.right + pointWidth, rectBig.centerY());
        canvas.clipRect(clipRect2);
        canvas.drawRoundRect(rectBig, radio, radio, mPaint);
        canvas.restore();
    }

    private void drawWanle(Canvas canvas) {
        mPaint.setStrokeWidth(lineWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(greenbColor);
        canvas.drawRoundRect(rectWanLe, cornerRadio, cornerRadio, mPaint);
        Rect bounds = new Rect();
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(normaltextColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.getTextBounds("玩乐约定", 0, "玩乐约定".length(), bounds);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        float centerX = rectWanLe.centerX();
        float centerY = rectWanLe.centerY();
        // The (fontMetrics.top - fontMetrics.ascent) term is zero or negative, since top lies at
        // or above ascent, so these box labels sit slightly higher than plain half-height centring
        // would put them.
        canvas.drawText("玩乐约定", centerX,
                centerY + bounds.height() / 2 + (fontMetrics.top - fontMetrics.ascent), mPaint);
    }

    private void drawJianhu(Canvas canvas) {
        mPaint.setStrokeWidth(lineWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(greenbColor);
        Path linePath = new Path();
        // Joins the bottom of the label box to the top centre of rectJianHu.
        linePath.moveTo(rectTextview.centerX(), rectTextview.bottom);
        linePath.lineTo(rectJianHu.centerX(), rectJianHu.top);
        linePath.close();
        canvas.drawPath(linePath, mPaint);
        canvas.drawRoundRect(rectJianHu, cornerRadio, cornerRadio, mPaint);
        Rect bounds = new Rect();
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(normaltextColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.getTextBounds("监护密码", 0, "监护密码".length(), bounds);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        float centerX = rectJianHu.centerX();
        float centerY = rectJianHu.centerY();
        canvas.drawText("监护密码", centerX,
                centerY + bounds.height() / 2 + (fontMetrics.top - fontMetrics.ascent), mPaint);
    }


    private void drawMedal(Canvas canvas) {
        mPaint.setStrokeWidth(lineWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(greenbColor);
        canvas.drawRoundRect(rectMedal, cornerRadio, cornerRadio, mPaint);
        Rect bounds = new Rect();
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(normaltextColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.getTextBounds("荣誉勋章", 0, "荣誉勋章".length(), bounds);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        float centerX = rectMedal.centerX();
        float centerY = rectMedal.centerY();
        canvas.drawText("荣誉勋章", centerX,
                centerY + bounds.height() / 2 + (fontMetrics.top - fontMetrics.ascent), mPaint);
    }

    private Region regionBindDevice;
    private Region regionWanle;
    private Region regionJianhu;
    private Region regionMedal;
    ClickListener clickListener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventType = event.getAction();
        switch (eventType) {
            // Only finger lifts are handled; each region is checked on its own rather than in an
            // else chain, and with no listener set the tap is ignored.
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (regionBindDevice.contains(x, y) && clickListener != null) {
                    clickListener.onBindDeviceClick();
                }
                if (regionWanle.contains(x, y) && clickListener != null) {
                    clickListener.onWanleClick();
                }
                if (regionJianhu.contains(x, y) && clickListener != null) {
                    clickListener.onJianhuClick();
                }
                if (regionMedal.contains(x, y) && clickListener != null) {
                    clickListener.onMedalClick();
                }
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture,
        // ACTION_UP among it, coming to this view.
        return true;
    }


    /**
     * One callback per hit region, each invoked from onTouchEvent when a lift lands inside that
     * region.
     */
    public interface ClickListener {
        void onBindDeviceClick();

        void onWanleClick();

        void onJianhuClick();

        void onMedalClick();
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
