// Stand-in for TheMVP (kymjs): only the members this app calls.
package com.kymjs.frame.databind;

import android.os.Bundle;

import com.kymjs.frame.model.IModel;
import com.kymjs.frame.presenter.ActivityPresenter;
import com.kymjs.frame.view.IDelegate;

/**
 * 带数据绑定的Activity: 数据变化时交给DataBinder刷新视图
 */
public abstract class DataBindActivity<T extends IDelegate> extends ActivityPresenter<T> {
    protected DataBinder binder;

    public abstract DataBinder getDataBinder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binder = getDataBinder();
        super.onCreate(savedInstanceState);
    }

    public <D extends IModel> void notifyModelChanged(D data) {
        if (binder != null) {
            binder.viewBindModel(viewDelegate, data);
        }
    }
}
