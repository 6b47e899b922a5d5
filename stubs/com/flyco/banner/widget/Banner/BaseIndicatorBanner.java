// Stand-in for FlycoBanner (com.flyco.banner): only the members this app calls.
package com.flyco.banner.widget.Banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.flyco.banner.widget.Banner.base.BaseBanner;

/** 指示器为 "当前页/总页数" 文字 */
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {
    private TextView mIndicatorText;

    public BaseIndicatorBanner(Context context) {
        super(context);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View onCreateIndicator() {
        // FlycoBanner draws its indicator as a row of dot or rectangle images, while this stub
        // shows one white text view.
        mIndicatorText = new TextView(mContext);
        mIndicatorText.setTextColor(Color.WHITE);
        return mIndicatorText;
    }

    @Override
    public void setCurrentIndicator(int position) {
        mIndicatorText.setText((position + 1) + "/" + mDatas.size());
    }
}
