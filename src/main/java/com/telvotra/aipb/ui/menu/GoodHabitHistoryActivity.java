package com.telvotra.aipb.ui.menu;

import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.e.a.a.d_2;

public class GoodHabitHistoryActivity extends BaseActivityPresenter<GooodHabitHistoryDelegate>{

    @Override
    protected void init() {

    }

    @Override
    public d_2 getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    protected Class<GooodHabitHistoryDelegate> getDelegateClass() {
        return GooodHabitHistoryDelegate.class;
    }
}
