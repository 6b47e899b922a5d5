package com.telvotra.aipb.frame;

import android.os.Build;
import android.os.Bundle;

import com.kymjs.frame.databind.DataBindActivity;
import com.kymjs.frame.view.IDelegate;
import com.telvotra.aipb.R;
import com.telvotra.aipb.api.ApiService;
import com.telvotra.aipb.api.ApiService2;
import com.telvotra.aipb.util.ActivityStack;

import java.util.List;

public abstract class BaseActivityPresenter<T extends IDelegate> extends DataBindActivity<T> {
    protected BaseActivityPresenter<T> instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        RudenessScreenHelper.resetDensity(this, 750);//重置density
        ActivityStack.getScreenManager().pushActivity(this);
        ((BaseDelegate) viewDelegate).setPresenter(this);
        setStatuBar();
        super.onCreate(savedInstanceState);
        init();
        ((BaseDelegate) viewDelegate).onCreate();
    }

    protected abstract void init();

    /**
     * 状态栏颜色,子类可重写
     */
    protected void setStatuBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAppGreen200));
        }
    }

    public void notifyModelChanged(List data) {
        if (binder != null) {
            ((BaseDataBinder) binder).viewBindModel(viewDelegate, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((BaseDelegate) viewDelegate).onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((BaseDelegate) viewDelegate).onPause();
    }

    @Override
    protected void onDestroy() {
        ((BaseDelegate) viewDelegate).onDestroy();
        ActivityStack.getmActivityStack().remove(this);
        super.onDestroy();
    }

    public T getIDelegate() {
        return viewDelegate;
    }

    public ApiService2 getUserService() {
        return ApiRequest.getApiService(this);
    }

    public ApiService getCommonService() {
        return ApiRequest.createAppServerHttpRequest(this).create(ApiService.class);
    }
}
