/*
 * Fragment base that ties the MVP view delegate to the fragment lifecycle. After the parent binds
 * events, it hands the delegate this presenter and then calls init. onViewCreated, onPause and
 * onResume each forward to the delegate's matching hook. All of these cast viewDelegate to
 * BaseDelegate, so any delegate used here must be of that type. The visibility and lazy-load hooks
 * are empty for subclasses to override, and getDataBinder returns a new DataBinderImpl on each
 * call.
 */
package com.telvotra.aipb.frame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telvotra.aipb.api.ApiService2;
import com.kymjs.frame.databind.DataBinder;
import com.kymjs.frame.view.IDelegate;

public class BaseFragmentPresenter<T extends IDelegate> extends LazyFragment<T> {
    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        ((BaseDelegate)viewDelegate).setPresenter(this);
        // init runs after setPresenter, so an override can already reach this presenter through
        // the delegate.
        init();
    }
    protected void init() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RudenessScreenHelper.resetDensity(getContext(), 750);//重置density
        ((BaseDelegate)viewDelegate).onCreate();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((BaseDelegate)viewDelegate).onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BaseDelegate)viewDelegate).onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected Class<T> getDelegateClass() {
        return null;
    }
    public BaseActivityPresenter getHostActivity(){
        return (BaseActivityPresenter)getActivity();
    }
    public T getIDelegate() {
        return viewDelegate;
    }

    public ApiService2 getUserService(){
        return ApiRequest.getApiService(getActivity());
    }
}
