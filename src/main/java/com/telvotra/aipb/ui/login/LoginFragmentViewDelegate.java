/*
 * Holds the login screen's views and turns taps on its five buttons into LoginListener calls. The
 * delegate watches both input fields and hides the error label whenever either one is edited, so a
 * message shown by showError lasts only until the next edit. Its notifyChange overrides do
 * nothing, so models passed in by LoginDataBinder change no view.
 */
package com.telvotra.aipb.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvotra.aipb.R;
import com.telvotra.aipb.frame.BaseDelegate;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class LoginFragmentViewDelegate extends BaseDelegate implements TextWatcher {
    @BindView(R.id.phoneNum)
    EditText phoneNum;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.forgetPasswordBtn)
    TextView forgetPasswordBtn;
    @BindView(R.id.loginButton)
    FancyButton loginButton;
    @BindView(R.id.otherTipLabel)
    TextView otherTipLabel;
    @BindView(R.id.wxLogin)
    RelativeLayout wxLogin;
    @BindView(R.id.qqLogin)
    RelativeLayout qqLogin;
    @BindView(R.id.sinaLogin)
    RelativeLayout sinaLogin;
    @BindView(R.id.otherPlat)
    LinearLayout otherPlat;
    @BindView(R.id.usernameIcon)
    ImageView usernameIcon;
    @BindView(R.id.usernameContainer)
    LinearLayout usernameContainer;
    @BindView(R.id.captchaIcon)
    ImageView captchaIcon;
    @BindView(R.id.captchaContainer)
    LinearLayout captchaContainer;
    @BindView(R.id.loginOtherTip)
    RelativeLayout loginOtherTip;
    @BindView(R.id.inputContainer)
    LinearLayout inputContainer;
    @BindView(R.id.login_error_tv)
    TextView loginErrorTv;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void init() {
        // One watcher serves both fields, so an edit to either triggers the same callbacks.
        phoneNum.addTextChangedListener(this);
        password.addTextChangedListener(this);
    }

    /**
     * Until setListener is called, onViewClicked ignores every click.
     */
    LoginListener listener;

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    /**
     * Empty: models pushed in by LoginDataBinder leave the views unchanged.
     */
    @Override
    public void notifyChange(com.kymjs.frame.model.IModel model) {

    }

    @Override
    public void notifyChange(List<com.kymjs.frame.model.IModel> model) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Example: after showError reports a wrong password, the first keystroke in either field
        // hides the message again.
        loginErrorTv.setVisibility(View.GONE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Each of the five bound ids maps to exactly one listener method; any other id falls to
     * default and is ignored.
     */
    @OnClick({R.id.forgetPasswordBtn, R.id.loginButton, R.id.wxLogin, R.id.qqLogin, R.id.sinaLogin})
    public void onViewClicked(View view) {
        if (listener != null) {
            switch (view.getId()) {
                case R.id.forgetPasswordBtn:
                    listener.onForgetPassword();
                    break;
                case R.id.loginButton:
                    listener.onLogin();
                    break;
                case R.id.sinaLogin:
                    listener.onSinaLogin();
                    break;
                case R.id.qqLogin:
                    listener.onQqLogin();
                    break;
                case R.id.wxLogin:
                    listener.onWeChatLogin();
                    break;
                default:
                    break;
            }
        }
    }

    public void showError(String errorMsg) {
        // The label is made visible first, so a message set after an earlier edit hid it is shown
        // again.
        loginErrorTv.setVisibility(View.VISIBLE);
        loginErrorTv.setText(errorMsg);
    }
}
