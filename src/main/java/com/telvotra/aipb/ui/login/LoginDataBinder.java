package com.telvotra.aipb.ui.login;

import com.telvotra.aipb.frame.DataBinderImpl;

import java.util.List;

public class LoginDataBinder extends DataBinderImpl {
    LoginFragmentViewDelegate delegate;

    @Override
    public void viewBindModel(com.e.a.d.c_2 viewDelegate, com.e.a.b.b_2 model) {
        if (delegate == null) {
            delegate = (LoginFragmentViewDelegate) viewDelegate;
            delegate.notifyChange(model);
        }
    }

    @Override
    public void viewBindModel(com.e.a.d.c_2 viewDelegate, List model) {
        if (delegate == null) {
            delegate = (LoginFragmentViewDelegate) viewDelegate;
            delegate.notifyChange(model);
        }

    }
}
