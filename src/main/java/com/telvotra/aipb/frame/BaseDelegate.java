package com.telvotra.aipb.frame;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.kymjs.frame.model.IModel;
import com.kymjs.frame.view.AppDelegate;

import java.util.List;

/**
 * 视图层代理基类: 填充布局后用ButterKnife绑定控件, initWidget时调用init()
 */
public abstract class BaseDelegate extends AppDelegate {
    private Object presenter;

    @Override
    public void create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.create(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        init();
    }

    protected void init() {

    }

    public void notifyChange(IModel model) {

    }

    public void notifyChange(List<IModel> models) {

    }

    public void onCreate() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {

    }

    public void setPresenter(Object presenter) {
        this.presenter = presenter;
    }

    public BaseActivityPresenter getActPresenter() {
        return (BaseActivityPresenter) getActivity();
    }

    public BaseFragmentPresenter getFragPresenter() {
        return (BaseFragmentPresenter) presenter;
    }

    public Activity getActivity() {
        return (Activity) rootView.getContext();
    }

    public Resources getResource() {
        return getActivity().getResources();
    }

    public String getString(int resId) {
        return getActivity().getString(resId);
    }

    public void finish() {
        getActivity().finish();
    }
}
