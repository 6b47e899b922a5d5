/*
 * Draws a green play triangle, or two pause bars while playing, inside the middle third of the
 * view, and toggles between them on each click. init makes the view its own click listener and
 * sets up the fill paint. onSizeChanged builds the rect that both draw methods read, so it has to
 * run before the first onDraw. onClick flips the playing flag, tells the optional listener, and
 * invalidates so onDraw picks the matching shape.
 */
package com.telvotra.aipb.view.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.telvotra.aipb.R;
import com.telvotra.aipb.frame.RudenessScreenHelper;

/**
 * 播放/暂停按钮
 */
public class PlayPauseAudioView extends View implements View.OnClickListener {

    /**
     * 是否处于播放状态
     */
    private boolean playing = false;
    private Rect rect;
    private Paint mPaint;
    private int color;
    private Path path;
    private int paintWidth;

    /**
     * May be null; onClick checks it before each callback, so clicks still toggle the icon with no
     * listener set.
     */
    PlayPauseAudioView.PlayListener playListener;

    public PlayPauseAudioView(Context context) {
        super(context);
        init(context);
    }

    public PlayPauseAudioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayPauseAudioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PlayPauseAudioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context c) {
        setOnClickListener(this);
        color = c.getResources().getColor(R.color.colorAppGreen200);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        path = new Path();
        // Half of this width pads the triangle's corners, and the full width sets the pause bar
        // thickness and their offset from centre.
        paintWidth = (int) RudenessScreenHelper.pt2px(getContext(), 10.0F);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        // Integer division keeps the middle third: a 300x300 view gives (100,100)-(200,200), and a
        // 100-wide view gives left 33, right 66.
        rect = new Rect(getMeasuredWidth() / 3, getMeasuredHeight() / 3, getMeasuredWidth() / 3 * 2, getMeasuredHeight() / 3 * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (playing) {
            drawPlaying(canvas);
        } else {
            drawPause(canvas);
        }

    }

    private void drawPause(Canvas canvas) {
        path.reset();

        // With FILL style the stroke width has no effect, so paintWidth only moves the corners
        // outward; with paintWidth 10 the points are (100,95), (100,205) and (205,150).
        path.moveTo(rect.left, rect.top - paintWidth / 2);
        path.lineTo(rect.left, rect.bottom + paintWidth / 2);
        path.lineTo(rect.right + paintWidth / 2, rect.centerY());
        path.close();
        canvas.drawPath(path, mPaint);
    }

    private void drawPlaying(Canvas canvas) {
        // Set here because drawPause fills without a stroke; the width then stays on the shared
        // paint.
        mPaint.setStrokeWidth(paintWidth);
        // The bars sit paintWidth either side of centre, so with centre 150 and width 10 they are
        // at x 140 and 160, each 10 px thick with round ends.
        canvas.drawLine(rect.centerX() - paintWidth, rect.top, rect.centerX() - paintWidth, rect.bottom, mPaint);
        canvas.drawLine(rect.centerX() + paintWidth, rect.top, rect.centerX() + paintWidth, rect.bottom, mPaint);
    }

    @Override
    public void onClick(View v) {
        if (playing) {
            playing = false;
            if (playListener != null) playListener.pause();
        } else {
            playing = true;
            if (playListener != null) playListener.playing();
        }
        // The flag is changed before invalidate so the next onDraw shows the new state.
        invalidate();
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public interface PlayListener {
        void playing();

        void pause();
    }
}
