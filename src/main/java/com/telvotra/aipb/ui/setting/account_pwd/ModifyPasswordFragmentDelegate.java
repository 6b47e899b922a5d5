/*
 * View side of the password change. It watches the three password fields and enables the submit
 * button only while all of them are non-empty. On click, rxValue, created around the shared
 * ReqModifyPassword, is asked for data, and then the request goes to the PasswordListener. The
 * same request instance is reused for every click.
 */
package com.telvotra.aipb.ui.setting.account_pwd;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.network.user.ReqModifyPassword;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.rxvalue.RxValue;

import mehdi.sakout.fancybuttons.FancyButton;

public class ModifyPasswordFragmentDelegate extends BaseDelegate implements TextWatcher {
    @BindView(R.id.toolBarRightBtn)
    TextView toolBarRightBtn;
    @BindView(R.id.toolBarTitle)
    TextView toolBarTitle;
    @BindView(R.id.registerButton)
    FancyButton registerButton;
    @BindView(R.id.oldPassword)
    EditText oldPassword;
    @BindView(R.id.newPassword)
    EditText newPassword;
    @BindView(R.id.confirmPassword)
    EditText confirmPassword;

    /**
     * One instance for the delegate's life. It is given to RxValue in init and to the listener on
     * each submit.
     */
    ReqModifyPassword request = new ReqModifyPassword();
    RxValue rxValue;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void init() {
        super.init();
        toolBarTitle.setText(R.string.modify_password_title);
        // Built with the request as its fill object, so it exists before any click can reach
        // getData.
        rxValue = RxValue.create(getActivity()).withFillObj(request);
        oldPassword.addTextChangedListener(this);
        newPassword.addTextChangedListener(this);
        confirmPassword.addTextChangedListener(this);
        // Run once at start so the button begins disabled when the fields start empty.
        updateButtonState();
    }

    @OnClick(R.id.registerButton)
    public void onViewClicked(View view) {
        // With no listener set, the click is ignored entirely.
        if (listener != null) {
            switch (view.getId()) {
                case R.id.registerButton:
                    // Called before submit, so whatever getData writes into the request is in
                    // place when the listener reads it.
                    rxValue.getData(getActivity());
                    listener.submit(request);
                    break;
            }
        }
    }

    /**
     * Any one empty field disables the button. For example, old and new filled but confirm empty
     * gives disabled. Whether new and confirm match is not checked here.
     */
    private void updateButtonState() {
        if (TextUtils.isEmpty(oldPassword.getText())
                || TextUtils.isEmpty(newPassword.getText())
                || TextUtils.isEmpty(confirmPassword.getText())) {
            if (listener != null) {
            }
            registerButton.setEnabled(false);
        } else {
            registerButton.setEnabled(true);
        }
    }

    //=============textWatcher============
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit in any of the three fields re-evaluates the button.
        updateButtonState();
    }

    private PasswordListener listener;

    public interface PasswordListener {
        void onTextInput(String oldPassword);
        void submit(ReqModifyPassword request);
        void showError(int resId);
    }

    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }
}
