/*
 * Hosts the habit-history screen; all loading and interaction live in GooodHabitHistoryDelegate,
 * and init adds nothing of its own.
 */
package com.telvotra.aipb.ui.menu;

import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.kymjs.frame.databind.DataBinder;

public class GoodHabitHistoryActivity extends BaseActivityPresenter<GooodHabitHistoryDelegate>{

    @Override
    protected void init() {

    }

    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    protected Class<GooodHabitHistoryDelegate> getDelegateClass() {
        return GooodHabitHistoryDelegate.class;
    }
}
