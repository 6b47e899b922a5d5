package com.telvotra.aipb.ui.mine.child;

import com.kymjs.frame.databind.DataBinder;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.DataBinderImpl;

public class PlayTimeActivity extends BaseActivityPresenter<PlayTimeDelegate> {
    @Override public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override protected void init() {

    }

    @Override protected Class<PlayTimeDelegate> getDelegateClass() {
        return PlayTimeDelegate.class;
    }
}
