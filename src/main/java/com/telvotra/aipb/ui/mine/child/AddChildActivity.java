/*
 * Hosts the AddChildDelegate screen through BaseActivityPresenter, supplying a DataBinderImpl and
 * the delegate class, and passing activity results on to the delegate.
 */
package com.telvotra.aipb.ui.mine.child;

import android.content.Intent;

import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.kymjs.frame.databind.DataBinder;

public class AddChildActivity extends BaseActivityPresenter<AddChildDelegate> {
    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    protected void init() {

    }

    @Override
    protected Class<AddChildDelegate> getDelegateClass() {
        return AddChildDelegate.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Super runs first, then the delegate receives the same request code, result code and
        // intent unchanged.
        getIDelegate().handleActivityResult(requestCode, resultCode, data);
    }
}
