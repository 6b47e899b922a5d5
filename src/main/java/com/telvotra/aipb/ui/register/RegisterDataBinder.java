/*
 * Data binder for the register screen whose two viewBindModel callbacks are empty, so no model
 * data is ever pushed into the delegate's views.
 */
package com.telvotra.aipb.ui.register;

import com.telvotra.aipb.frame.BaseDataBinder;
import com.kymjs.frame.view.IDelegate;

import java.util.List;

public class RegisterDataBinder extends BaseDataBinder {
    @Override
    public void viewBindModel(IDelegate delegate, com.kymjs.frame.model.IModel model) {
    }

    @Override
    public void viewBindModel(IDelegate delegate, List models) {

    }
}
