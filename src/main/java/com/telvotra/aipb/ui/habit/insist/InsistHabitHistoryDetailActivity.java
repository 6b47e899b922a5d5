package com.telvotra.aipb.ui.habit.insist;

import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.e.a.a.d_2;

public class InsistHabitHistoryDetailActivity extends BaseActivityPresenter<InsistHabitHistoryDetailDelegate> {
    @Override
    public d_2 getDataBinder() {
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
