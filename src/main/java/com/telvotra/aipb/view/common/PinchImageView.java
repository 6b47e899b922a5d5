/*
 * An ImageView that zooms between 1x and 4x with two fingers and pans with one-finger drags while
 * zoomed. The scale detector changes a shared matrix and scale, and the gesture detector pans that
 * same matrix. applyMatrix either shows the matrix or returns to fit-centre once scale is back at
 * 1.
 */
package com.telvotra.aipb.view.common;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、放大后可拖动的图片
 */
public class PinchImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    /**
     * 1 means the normal fit-centre view; onScale keeps this value between 1 and MAX_SCALE.
     */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (scale == 1f) {
                    //从适应屏幕的矩阵开始缩放
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // Example: at 3.5, a factor of 1.5 gives 5.25, which is clamped to 4, so the
                // matrix scales by 4/3.5 about the focus point.
                float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                matrix.postScale(newScale / scale, newScale / scale, detector.getFocusX(), detector.getFocusY());
                scale = newScale;
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // onTouchEvent consumes every event, so taps are turned into clicks here for any
                // click listener.
                return performClick();
            }
        });
    }

    private void applyMatrix() {
        if (scale > 1f) {
            setImageMatrix(matrix);
        } else {
            // Clearing the matrix means the next zoom starts again from the current fit-centre
            // matrix.
            matrix.reset();
            setScaleType(ScaleType.FIT_CENTER);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Panning is skipped during a pinch, so two-finger movement does not also drag the image.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        //放大时不让外层翻页
        getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        // Always returns true, so the view receives the rest of each gesture.
        return true;
    }
}
