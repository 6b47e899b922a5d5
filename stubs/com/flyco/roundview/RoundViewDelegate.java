// Stand-in for FlycoRoundView (com.flyco.roundview): only the members this app calls.
package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/** 给 view 设置普通 / 按下两种底色的背景 */
public class RoundViewDelegate {
    private final View view;
    private int backgroundColor;
    private Integer backgroundPressColor;

    public RoundViewDelegate(View view) {
        this.view = view;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public void setBackgroundPressColor(int backgroundPressColor) {
        this.backgroundPressColor = backgroundPressColor;
        setBgSelector();
    }

    private void setBgSelector() {
        StateListDrawable bg = new StateListDrawable();
        if (backgroundPressColor != null) {
            bg.addState(new int[]{android.R.attr.state_pressed}, colorDrawable(backgroundPressColor));
        }
        bg.addState(new int[]{}, colorDrawable(backgroundColor));
        view.setBackground(bg);
    }

    /**
     * Unlike FlycoRoundView, which applies its corner radius and stroke settings, this stub gives
     * the drawable only a fill color.
     */
    private static GradientDrawable colorDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        return drawable;
    }
}
