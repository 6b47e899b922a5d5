/*
 * Fragment base that defers data loading until its view exists and the fragment is shown to the
 * user, then calls lazyLoad. onViewCreated and setUserVisibleHint each set one flag and then try
 * to load. A load clears both flags, and onDestroyView clears them too.
 */
package com.telvotra.aipb.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 可见时才加载数据的Fragment
 */
public abstract class BasePageFragment extends Fragment {
    private boolean isViewCreated;//View是否已创建
    private boolean isUIVisible;//UI是否可见标志

    /**
     * 方法名称:onViewCreated
     * 调用时间:创建视图完成
     * 功能描述:标记视图已创建，UI已可见时加载数据
     *
     * @param view               创建的视图
     * @param savedInstanceState 状态保存集
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyFetchLoad();
    }

    /**
     * 方法名称:setUserVisibleHint
     * 调用时间:更新UI可见性改变
     * 功能描述:当UI可见或不可见时，更新标志
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyFetchLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * 方法名称:lazyFetchLoad
     * 功能描述:决策是否需要进行数据懒加载
     * 视图已创建且UI可见时才加载
     */
    private void lazyFetchLoad() {
        // Example: setUserVisibleHint(true) before the view exists only records visibility, and
        // the later onViewCreated finds both flags true and loads.
        if (!isViewCreated || !isUIVisible)
            return;
        //懒加载业务数据抽象方法
        lazyLoad();
        // Clearing the view flag means later visibility changes do not load again until the view
        // is recreated.
        isViewCreated = false;
        isUIVisible = false;
    }

    /**
     * 方法名称:lazyLoad
     * 功能描述:用户加载业务
     */
    protected abstract void lazyLoad();

    /**
     * 方法名称:onDestroyView
     * 调用时间:销毁视图完成
     * 功能描述:归还标志
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isUIVisible = false;
    }
}
