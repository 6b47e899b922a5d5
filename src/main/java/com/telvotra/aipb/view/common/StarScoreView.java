/*
 * Draws a horizontal row of tappable star images that records an integer score. resetViews builds
 * one star per point of maxScore, each inside its own wrapper layout tagged with its zero-based
 * index. A tap on a wrapper turns that index into a score, repaints the stars through setScore and
 * notifies the listener. setEnable only gates taps, while setScore and setMaxScore work at any
 * time.
 */
package com.telvotra.aipb.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvotra.aipb.R;
import com.telvotra.aipb.frame.RudenessScreenHelper;

public class StarScoreView extends LinearLayout implements View.OnClickListener {
    private int maxScore = 5;
    private int score = 0;
    private boolean enable = true;
    private ImageView[] stars;
    private OnStarChangeListener onStarChangeListener;

    public StarScoreView(Context context) {
        super(context);
        init(context);
    }

    public StarScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public StarScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        resetViews(context);
    }

    public void resetViews(Context context) {
        removeAllViews();
        // Rebuilding replaces the array and every child, and each new star starts with the
        // not-selected image whatever the stored score is.
        stars = new ImageView[maxScore];
        for (int i = 0; i < maxScore; i++) {
            ImageView star = new ImageView(getContext());
            LinearLayout wrap = new LinearLayout(getContext());
            int starSize = (int) RudenessScreenHelper.pt2px(context, 30);
            LayoutParams params = new LayoutParams(starSize, starSize);
            int margin = (int) RudenessScreenHelper.pt2px(context, 10);

            // The first star drops its left margin so the row starts flush with the view's edge;
            // every other star gets the same margin on all four sides.
            if (i == 0) {
                params.setMargins(0, margin, margin, margin);
            } else {
                params.setMargins(margin, margin, margin, margin);
            }
            star.setLayoutParams(params);
            star.setImageResource(R.mipmap.star_not_selected);
            star.setScaleType(ImageView.ScaleType.FIT_XY);
            // Both star and wrapper carry the index, and onClick reads it from the wrapper, which
            // is the view that receives clicks.
            star.setTag(i);
            wrap.setTag(i);
            wrap.addView(star);
            wrap.setOnClickListener(this);

            addView(wrap);
            stars[i] = star;
        }
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getScore() {
        return score;
    }

    /**
     * Lights the stars whose index is below score: with maxScore 5 and score 3, indices 0 to 2 get
     * the selected image and 3 and 4 the unselected one. Score is not clamped, so 0 or less clears
     * every star and anything above maxScore lights them all.
     */
    public void setScore(int score) {
        this.score = score;
        for (int i = 0; i < maxScore; i++) {
            if (i < score) {
                stars[i].setImageResource(R.mipmap.star_selected);
            } else {
                stars[i].setImageResource(R.mipmap.xingxing_notselected_icon_);
            }
        }
        if (null != onStarChangeListener) {
            onStarChangeListener.change(this);
        }
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
        resetViews(getContext());
    }

    @Override
    public void onClick(View v) {
        if (enable) {
            // Tag plus one turns an index into a score, so tapping the third star (tag 2) gives 3.
            // change fires inside setScore first, then clickChange, so only taps produce
            // clickChange.
            setScore((Integer) v.getTag() + 1);
            if (onStarChangeListener != null) {
                onStarChangeListener.clickChange(this);
            }
        }
    }

    public interface OnStarChangeListener {
        public void change(StarScoreView view);
        public void clickChange(StarScoreView view);
    }
}
