/*
 * View side of the register screen: it supplies the fragment_register layout, lets the presenter
 * rewrite the captcha button's label during the countdown, and forwards taps on the captcha and
 * register buttons to RegisterFragmentPresenter.
 */
package com.telvotra.aipb.ui.register;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvotra.aipb.R;
import com.telvotra.aipb.frame.BaseDelegate;

import mehdi.sakout.fancybuttons.FancyButton;

public class RegisterFragmentDelegate extends BaseDelegate {
    @BindView(R.id.fetchCaptchaButton)
    Button fetchCaptchaButton;
    @BindView(R.id.registerButton)
    FancyButton registerButton;


    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void init() {
        super.init();
    }

    public void setFetchCaptchaButtonText(String text) {
        fetchCaptchaButton.setText(text);
    }


    @OnClick({R.id.fetchCaptchaButton, R.id.registerButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fetchCaptchaButton:
                ((RegisterFragmentPresenter) getFragPresenter()).onFetchCaptchaClicked();
                break;
            case R.id.registerButton:
                ((RegisterFragmentPresenter) getFragPresenter()).submitRegister();
                break;
        }
    }
}
