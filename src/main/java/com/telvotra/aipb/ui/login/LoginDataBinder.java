/*
 * Passes each model update, whether a single model or a list, to the login view delegate's
 * notifyChange, keeping that delegate after the first cast.
 */
package com.telvotra.aipb.ui.login;

import com.telvotra.aipb.frame.DataBinderImpl;

import java.util.List;

public class LoginDataBinder extends DataBinderImpl {
    LoginFragmentViewDelegate delegate;

    @Override
    public void viewBindModel(com.kymjs.frame.view.IDelegate viewDelegate, com.kymjs.frame.model.IModel model) {
        // Cached on the first call, so a different viewDelegate passed later is ignored; a first
        // argument that is not a LoginFragmentViewDelegate throws ClassCastException.
        if (delegate == null) {
            delegate = (LoginFragmentViewDelegate) viewDelegate;
        }
        delegate.notifyChange(model);
    }

    @Override
    public void viewBindModel(com.kymjs.frame.view.IDelegate viewDelegate, List model) {
        if (delegate == null) {
            delegate = (LoginFragmentViewDelegate) viewDelegate;
        }
        delegate.notifyChange(model);

    }
}
