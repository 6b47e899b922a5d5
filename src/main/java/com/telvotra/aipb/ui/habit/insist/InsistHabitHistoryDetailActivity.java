/*
 * Screen presenter that pairs InsistHabitHistoryDetailDelegate with a DataBinderImpl. Its init is
 * empty, so nothing is loaded here when the screen starts.
 */
package com.telvotra.aipb.ui.habit.insist;

import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.kymjs.frame.databind.DataBinder;

public class InsistHabitHistoryDetailActivity extends BaseActivityPresenter<InsistHabitHistoryDetailDelegate> {
    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    protected void init() {

    }

    @Override
    protected Class<InsistHabitHistoryDetailDelegate> getDelegateClass() {
        return InsistHabitHistoryDetailDelegate.class;
    }
}
