/*
 * Activity that hosts BindPhoneViewDelegate with DataBinderImpl, adding no setup of its own in
 * init.
 */
package com.telvotra.aipb.ui.mine;

import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.ui.setting.account_pwd.BindPhoneViewDelegate;
import com.kymjs.frame.databind.DataBinder;

public class BindPhoneActivity extends BaseActivityPresenter<BindPhoneViewDelegate> {
    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    protected Class<BindPhoneViewDelegate> getDelegateClass() {
        return BindPhoneViewDelegate.class;
    }

    @Override
    protected void init() {

    }
}
