/*
 * Draws one green ring with the device icon centred in it, the same drawing as
 * ChildView.drawDevice. The constructors set up the Paint and colour, onSizeChanged sets the
 * ring's bounds, and onDraw strokes the ring and draws the bitmap.
 */
package com.telvotra.aipb.view.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.telvotra.aipb.R;

public class DeviceView extends View {
    private Paint mPaint;
    private int greenbColor;
    private RectF rectDevice;
    private int lineWidth = 4;

    public DeviceView(Context context) {
        super(context);
        init();
    }

    public DeviceView(Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DeviceView(Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DeviceView(Context context, @NonNull AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The 5 px inset keeps the stroke inside the view: in a 200 px square the radius is 95 and
        // the 6 px stroke spans 92 to 98 from the centre. rectDevice is only set here, so drawing
        // relies on a size change coming first.
        rectDevice = new RectF(5, 5, getWidth() - 5, getHeight() - 5);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDevice(canvas);
    }

    /**
     * Nothing here depends on the view size, so it can run in the constructors.
     */
    private void init() {
        greenbColor = getResources().getColor(R.color.colorAppGreen200);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(greenbColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3f);
    }

    private void drawDevice(Canvas canvas) {
        mPaint.setStrokeWidth(lineWidth + 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(greenbColor);
        // The radius comes from the width, whereas ChildView uses its rectangle's height.
        canvas.drawCircle(rectDevice.centerX(), rectDevice.centerY(), rectDevice.width() / 2, mPaint);
        Bitmap deviceBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.shebei_icon_);
        canvas.drawBitmap(deviceBitmap, rectDevice.centerX() - deviceBitmap.getWidth() / 2, rectDevice.centerY() - deviceBitmap.getHeight() / 2, mPaint);
    }

}
