/*
 * Hosts the insist history list screen: it names InsistHistoryDelegate as its view delegate,
 * supplies a DataBinderImpl and leaves its own init step empty.
 */
package com.telvotra.aipb.ui.habit.insist;

import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.kymjs.frame.databind.DataBinder;

public class InsistHistoryActivity extends BaseActivityPresenter<InsistHistoryDelegate> {

    @Override
    protected Class<InsistHistoryDelegate> getDelegateClass() {
        return InsistHistoryDelegate.class;
    }

    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    protected void init() {
    }
}
