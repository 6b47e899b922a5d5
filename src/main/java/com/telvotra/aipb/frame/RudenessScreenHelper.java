package com.telvotra.aipb.frame;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 屏幕适配(Rudeness): 以设计图宽度为准,设计图上的1个单位按pt处理,
 * 使designWidth个pt正好等于屏幕宽度
 */
public class RudenessScreenHelper {

    /**
     * 重新计算xdpi,使designWidth pt = 屏幕宽度
     */
    public static void resetDensity(Context context, float designWidth) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        metrics.xdpi = metrics.widthPixels / designWidth * 72f;
    }

    /**
     * 设计图尺寸(pt)转px
     */
    public static float pt2px(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, value, context.getResources().getDisplayMetrics());
    }
}
