/*
 * Fragment base that turns onHiddenChanged, fired when a transaction hides or shows the fragment,
 * into the onUserInvisible and onUserVisible hooks that subclasses implement.
 */
package com.telvotra.aipb.frame;

import com.kymjs.frame.view.IDelegate;

public abstract class LazyFragment<T extends IDelegate> extends BaseFragment<T>   {

    /**
     * 方法名称:onHiddenChanged
     * 调用时间:隐藏或显示当前Fragment时被回调
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onUserInvisible();
        } else {
            onUserVisible();
        }
    }
    protected abstract void onUserInvisible() ;
    protected abstract void onUserVisible() ;
}
