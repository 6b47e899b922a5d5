package com.telvotra.aipb.frame;

import android.os.Bundle;
import android.view.View;

import com.kymjs.frame.databind.DataBindFragment;
import com.kymjs.frame.view.IDelegate;

/**
 * 第一次对用户可见(视图已创建、未隐藏)时才调用lazyLoad()的Fragment
 */
public abstract class BaseFragment<T extends IDelegate> extends DataBindFragment<T> {
    private boolean isViewCreated;//View是否已创建
    private boolean isLoaded;//是否已加载过

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyFetchLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyFetchLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyFetchLoad();
    }

    private void lazyFetchLoad() {
        if (!isViewCreated || isLoaded || isHidden() || !getUserVisibleHint())
            return;
        isLoaded = true;
        lazyLoad();
    }

    protected abstract void lazyLoad();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isLoaded = false;
    }
}
