/*
 * Activity presenter for the account-and-password settings screen: it registers itself as the
 * delegate's listener and turns each row tap into navigation. Account editing and phone binding
 * are opened for a result, and the delegate's view is refreshed when either returns RESULT_OK; the
 * password screen opens without one.
 */
package com.telvotra.aipb.ui.setting.account_pwd;

import android.content.Intent;

import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.ui.mine.BindPhoneActivity;
import com.kymjs.frame.databind.DataBinder;

public class AccountPassWordActivity extends BaseActivityPresenter<AccountPwdDelegate>
        implements AccountPwdDelegate.AccountPwdListener {
    @Override
    protected void setStatuBar() {
        super.setStatuBar();
    }


    @Override
    protected void init() {
        // The delegate's onViewClicked ignores taps while listener is null, so this call is what
        // makes the screen's rows respond.
        getIDelegate().setListener(this);
    }

    @Override
    protected Class getDelegateClass() {
        return AccountPwdDelegate.class;
    }

    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onAccountClicked() {//修改
        startActivityForResult(new Intent(this, ModifyAccountActivity.class), 0x5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 0x5 (account) and 0x6 (phone) both re-run the delegate's init so the rows
        // show the freshly saved user info; cancelled results leave the screen untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0x5) {//修改账户的回调
                viewDelegate.init();
            } else if (requestCode == 0x6) {//绑定手机号回调
                viewDelegate.init();
            }

        }

    }

    @Override
    public void onMobileClicked() {
        startActivityForResult(new Intent(this, BindPhoneActivity.class), 0x6);
    }

    @Override
    public void onPasswordClicked() {
        // Started without a request code, so returning from the password screen never triggers a
        // refresh.
        startActivity(new Intent(this, ModifyPasswordActivity.class));
    }
}
