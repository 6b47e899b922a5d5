// Stand-in for FlycoBanner (com.flyco.banner): only the members this app calls.
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/** 一个 ViewPager 显示 onCreateItemView 的每一页，底部一条指示器 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    private static final long SCROLL_PERIOD = 5000;

    protected Context mContext;
    protected List<E> mDatas = new ArrayList<>();
    private final ViewPager mViewPager;
    private View mIndicator;
    private boolean mAutoScrollEnable = true;
    private boolean mBarShowWhenLast = true;
    private boolean mIndicatorShow = true;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size());
            postDelayed(this, SCROLL_PERIOD);
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }
        });
    }

    public abstract View onCreateItemView(int position);

    public abstract View onCreateIndicator();

    public abstract void setCurrentIndicator(int position);

    public T setSource(List<E> list) {
        mDatas = list;
        return self();
    }

    public T setAutoScrollEnable(boolean isAutoScrollEnable) {
        mAutoScrollEnable = isAutoScrollEnable;
        return self();
    }

    public T setBarShowWhenLast(boolean isBarShowWhenLast) {
        mBarShowWhenLast = isBarShowWhenLast;
        return self();
    }

    public T setIndicatorShow(boolean isIndicatorShow) {
        mIndicatorShow = isIndicatorShow;
        return self();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /** 填充页面并开始（允许时）自动翻页 */
    public void startScroll() {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = onCreateItemView(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (mIndicator != null) {
            removeView(mIndicator);
        }
        mIndicator = onCreateIndicator();
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(mIndicator, lp);
        onPageChanged(mViewPager.getCurrentItem());
        removeCallbacks(mScrollTask);
        if (mAutoScrollEnable && mDatas.size() > 1) {
            postDelayed(mScrollTask, SCROLL_PERIOD);
        }
    }

    private void onPageChanged(int position) {
        if (mIndicator == null) {
            return;
        }
        setCurrentIndicator(position);
        boolean last = position == mDatas.size() - 1;
        mIndicator.setVisibility(mIndicatorShow && (mBarShowWhenLast || !last) ? VISIBLE : GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mScrollTask);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
