// Stand-in for TheMVP (kymjs): only the members this app calls.
package com.kymjs.frame.presenter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.kymjs.frame.view.IDelegate;

/**
 * Presenter层的Activity: 创建视图层代理并把它的根布局设为内容
 */
public abstract class ActivityPresenter<T extends IDelegate> extends AppCompatActivity {
    protected T viewDelegate;

    public ActivityPresenter() {
        try {
            viewDelegate = getDelegateClass().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("create IDelegate error", e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDelegate.create(getLayoutInflater(), null, savedInstanceState);
        setContentView(viewDelegate.getRootView());
        initToolbar();
        viewDelegate.initWidget();
        bindEvenListener();
    }

    /**
     * This hook is empty here, unlike TheMVP, where it sets the delegate's toolbar, if there is
     * one, as the support action bar.
     */
    protected void initToolbar() {
    }

    protected void bindEvenListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewDelegate = null;
    }

    protected abstract Class<T> getDelegateClass();
}
