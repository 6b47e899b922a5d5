/*
 * Data binder that passes a list or a single model to the view by casting the delegate to
 * BaseDelegate and calling its notifyChange.
 */
package com.telvotra.aipb.frame;

import com.kymjs.frame.model.IModel;
import com.kymjs.frame.view.IDelegate;

import java.util.List;

public class DataBinderImpl extends BaseDataBinder {


    @Override
    public void viewBindModel(IDelegate delegate, List dataList) {
        ((BaseDelegate) delegate).notifyChange(dataList);
    }


    @Override
    public void viewBindModel(IDelegate delegate, IModel model) {
        ((BaseDelegate) delegate).notifyChange(model);
    }
}
