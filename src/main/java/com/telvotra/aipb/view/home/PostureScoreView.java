/*
 * Draws a circular posture-score gauge with the number shown in its centre. The first measure pass
 * builds a centred column that holds the large score text and a small caption. Each draw pass
 * paints a yellow outer ring, a black arc for the unscored share, a thin inner ring and a dot at
 * the arc's end, then writes the current score into the text. Callers set a score with setScore
 * and then call start, which either redraws at once or animates up from the previous score.
 */
package com.telvotra.aipb.view.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.ConvertUtils;
import com.telvotra.aipb.R;

public class PostureScoreView extends RelativeLayout {
    private Paint paint;
    /**
     * Expected on a 0–100 scale: each point is 3.6 degrees of arc, so 100 fills the whole ring.
     */
    private int score = 0;
    /**
     * Score held before the last setScore call; start(true) animates from here.
     */
    private int lastScore = 0;
    /**
     * Stroke width in pixels (2dp); multiples of it also set how far the rings sit inside the
     * edge.
     */
    private int bolderWidth;
    private TextView scoreView;

    public PostureScoreView(Context context) {
        super(context);
        init();
    }

    public PostureScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PostureScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A ViewGroup skips onDraw by default, so without this the rings would not be painted.
        setWillNotDraw(false);
        bolderWidth = ConvertUtils.dp2px(getContext(), 2);
        paint = new Paint();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The children are built once, on the first measure, because their width depends on the
        // measured width; later passes reuse them.
        if (scoreView==null) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            // The column is as wide as the view minus four stroke widths, so the text fits inside
            // the inner ring.
            LayoutParams layoutParams = new LayoutParams((MeasureSpec.getSize(widthMeasureSpec)-bolderWidth*4), LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(CENTER_IN_PARENT);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            addView(linearLayout);

            scoreView = new TextView(getContext());
            scoreView.setId(R.id.t1);
            LinearLayout.LayoutParams scoreLayout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            scoreView.setTextColor(getContext().getResources().getColor(R.color.colorAppBlack));
            scoreView.setTextSize(44);
            scoreView.setLayoutParams(scoreLayout);
            scoreView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            scoreView.setGravity(Gravity.CENTER);
            linearLayout.addView(scoreView);

            TextView labelView = new TextView(getContext());
            LinearLayout.LayoutParams labelLayout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            labelLayout.setMargins(0, 6, 0, 0);
            labelView.setLayoutParams(labelLayout);
            labelView.setTextColor(getContext().getResources().getColor(R.color.colorAppBlack));
            labelView.setTextSize(10);
            labelView.setText(R.string.habit_posture_score);
            labelView.setGravity(Gravity.CENTER);
            labelView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            linearLayout.addView(labelView);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both rings use half the width as their radius, so the gauge assumes a square view.
        int startY = getHeight() / 2;
        int startX = getWidth() / 2;

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(bolderWidth);
        paint.setColor(getContext().getResources().getColor(R.color.colorAppYellow200));
        canvas.drawCircle(startX, startY, startX - bolderWidth * 2, paint);

        //未得分部分对应的角度
        int unscoredAngle = 360 - (int) (this.score * 3.6);
        if (unscoredAngle > 0) {
            RectF rectF = new RectF( bolderWidth * 2, bolderWidth * 2,getWidth() - bolderWidth * 2, getHeight() - bolderWidth * 2);
            paint.setColor(getContext().getResources().getColor(R.color.colorAppBlack));
            // The arc starts at -90 (12 o'clock) and sweeps clockwise, so the black part fills the
            // top-right first; with 75 it ends at 3 o'clock.
            canvas.drawArc(rectF, -90, unscoredAngle, false, paint);
        }


        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(getContext().getResources().getColor(R.color.colorAppYellow200));
        canvas.drawCircle(startX, startY, startX - bolderWidth * 4, paint);

        if (this.score > 0) {
            paint.setStyle(Paint.Style.FILL);
            // Places the dot where the black arc ends, at unscoredAngle-90 degrees converted to
            // radians; with 90 unscored degrees that is 0 radians, the right edge.
            double x = startX + (startX - bolderWidth * 2) * Math.cos(Math.PI * (unscoredAngle - 90) / 180);
            double y = startY + (startX - bolderWidth * 2) * Math.sin(Math.PI * (unscoredAngle - 90) / 180);

            paint.setColor(getContext().getResources().getColor(R.color.colorAppYellow200));
            canvas.drawCircle((float) x, (float) y, ConvertUtils.dp2px(getContext(), 2), paint);
        }
        // Setting the text here lets each animation frame update the number together with the arc.
        scoreView.setText("" + this.score);
    }

    public PostureScoreView setScore(int score) {
        // Keeps the outgoing value so start(true) can animate from it.
        lastScore = this.score;
        this.score = score;
        return this;
    }

    public void start(boolean isAnim) {
        if (isAnim) {
            ValueAnimator animator = new ValueAnimator();
            animator.setDuration(300);
            // The start and end values are Integers, so the animated values come back as Integer
            // and are cast in the listener.
            animator.setObjectValues(lastScore, score);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Overwrites score on each frame; the last frame leaves it at the target
                    // value.
                    score = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            invalidate();
        }
    }
}
