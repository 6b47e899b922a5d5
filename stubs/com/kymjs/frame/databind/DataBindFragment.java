// Stand-in for TheMVP (kymjs): only the members this app calls.
package com.kymjs.frame.databind;

import android.os.Bundle;
import android.view.View;

import com.kymjs.frame.model.IModel;
import com.kymjs.frame.presenter.FragmentPresenter;
import com.kymjs.frame.view.IDelegate;

/**
 * 带数据绑定的Fragment: 数据变化时交给DataBinder刷新视图
 */
public abstract class DataBindFragment<T extends IDelegate> extends FragmentPresenter<T> {
    protected DataBinder binder;

    public abstract DataBinder getDataBinder();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binder = getDataBinder();
        super.onViewCreated(view, savedInstanceState);
    }

    public <D extends IModel> void notifyModelChanged(D data) {
        if (binder != null) {
            binder.viewBindModel(viewDelegate, data);
        }
    }
}
