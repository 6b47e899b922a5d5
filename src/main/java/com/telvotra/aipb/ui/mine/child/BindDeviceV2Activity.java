/*
 * Hosts BindDeviceV2Delegate through BaseActivityPresenter with a DataBinderImpl; init does
 * nothing here, so the delegate drives the screen.
 */
package com.telvotra.aipb.ui.mine.child;

import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.kymjs.frame.databind.DataBinder;

public class BindDeviceV2Activity extends BaseActivityPresenter<BindDeviceV2Delegate> {
    @Override public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override protected void init() {

    }

    @Override protected Class<BindDeviceV2Delegate> getDelegateClass() {
        return BindDeviceV2Delegate.class;
    }
}
