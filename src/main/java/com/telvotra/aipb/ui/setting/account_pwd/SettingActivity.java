/*
 * Settings screen presenter whose views come from SettingDelegate. It does no setup in init and
 * acts only on results from screens it started.
 */
package com.telvotra.aipb.ui.setting.account_pwd;

import android.app.Activity;
import android.content.Intent;

import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.kymjs.frame.databind.DataBinder;

public class SettingActivity extends BaseActivityPresenter<SettingDelegate> {



    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    protected void init() {

    }

    @Override
    protected Class<SettingDelegate> getDelegateClass() {
        return SettingDelegate.class;
    }

    // When request 5 comes back OK, pass the OK result on and close this screen
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            // Forwarding RESULT_OK lets the screen that opened settings see the same outcome.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
