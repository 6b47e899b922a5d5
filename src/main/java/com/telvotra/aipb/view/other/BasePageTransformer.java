package com.telvotra.aipb.view.other;

import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * viewpager ---必备父类
 * <br/>
 * ViewPager.setPageTransformer(reverseDrawingOrder, transformer)
 * <br/>
 * transformPage(View page, float position)
 * <br/>
 * position:
 * <br/>
 * 0 is the current page, pages to the left receive negative values,
 * <br/>
 * pages to the right receive positive values
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    public static final float DEFAULT_CENTER = 0.5F;
    /**
     * The delegate runs before every subclass transform. Subclasses may replace it or set it to
     * null to skip it.
     */
    protected ViewPager.PageTransformer mPageTransformer = NonPageTransformer.INSTANCE;

    @TargetApi(11)
    public void transformPage(View view, float position) {

        if (this.mPageTransformer != null) {
            this.mPageTransformer.transformPage(view, position);
        }

        // This runs after the delegate, so properties set here override the delegate's.
        this.pageTransform(view, position);
    }

    protected abstract void pageTransform(View view, float position);


}
