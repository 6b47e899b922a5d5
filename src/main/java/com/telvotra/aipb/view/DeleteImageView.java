/*
 * Image view that paints a red circle with a white cross in its top-right corner and routes clicks
 * to an ImageClickListener: onDelete for the corner, onClick elsewhere. onTouchEvent stores each
 * event's coordinates before normal handling, so when the click fires they hold the position where
 * the finger lifted.
 */
package com.telvotra.aipb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 右上角带删除标记的图片：点标记回调删除，点其它地方回调点击
 */
public class DeleteImageView extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX;
    private float touchY;

    public DeleteImageView(Context context) {
        super(context);
    }

    public DeleteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageClickListener(final ImageClickListener listener) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete zone is the top-right square, a quarter of the width on each side.
                // With width 200, area is 50, so x > 150 and y < 50 deletes; the drawn circle
                // (radius 25, centre 175,25) lies inside it.
                float area = getWidth() / 4f;
                if (touchX > getWidth() - area && touchY < area) {
                    listener.onDelete();
                } else {
                    listener.onClick();
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stored before super runs its click detection, so onClick reads the position of the event
        // that triggered it.
        touchX = event.getX();
        touchY = event.getY();
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so that the mark lands on top of it.
        super.onDraw(canvas);
        float r = getWidth() / 8f;
        float cx = getWidth() - r;
        float cy = r;
        paint.setColor(Color.RED);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.WHITE);
        // The cross's stroke is a quarter of the radius, and each arm reaches half the radius from
        // the centre.
        paint.setStrokeWidth(r / 4);
        float d = r / 2;
        canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
        canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
    }

    public interface ImageClickListener {
        void onDelete();

        void onClick();
    }
}
