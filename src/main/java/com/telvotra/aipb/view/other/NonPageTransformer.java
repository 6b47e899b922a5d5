/*
 * Sets every page's horizontal scale to 0.999 regardless of scroll position, sharing one stateless
 * static instance.
 */
package com.telvotra.aipb.view.other;

import android.support.v4.view.ViewPager;
import android.view.View;

public class NonPageTransformer implements ViewPager.PageTransformer {

    public static final ViewPager.PageTransformer INSTANCE = new NonPageTransformer();

    @Override

    public void transformPage(View view, float position) {
        view.setScaleX(0.999f);//hack

    }
}
