/*
 * Wires the forgot-password delegate to its inflated layout. The constructor looks up the header
 * and captcha button, stores them in the delegate's fields, and attaches debounced click listeners
 * that forward taps on the captcha, back and submit views to the delegate's handler methods.
 * unbind reverses this and may run only once. The kept view references exist so the listeners can
 * be detached then.
 */
package com.telvotra.aipb.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

public class ForgetPwdActivity$ForgetPasswordDelegate_ViewBinding implements Unbinder {
    private ForgetPwdActivity.ForgetPasswordDelegate target;
    private View fetchCaptchaButtonView;
    private View backView;
    private View findPwdBtnView;

    @UiThread
    public ForgetPwdActivity$ForgetPasswordDelegate_ViewBinding(final ForgetPwdActivity.ForgetPasswordDelegate target, View source) {
        this.target = target;
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field \'header\'", FrameLayout.class);
        // The captcha button is looked up once and serves both as the verifyBtn field and as a
        // click source, so the same View is also kept in fetchCaptchaButtonView.
        View view = Utils.findRequiredView(source, R.id.fetchCaptchaButton, "field \'verifyBtn\' and method \'fetchCaptchaButtonClick\'");
        target.verifyBtn = Utils.castView(view, R.id.fetchCaptchaButton, "field \'verifyBtn\'", Button.class);
        this.fetchCaptchaButtonView = view;
        // DebouncingOnClickListener suppresses a rapid repeated click, so a quick double tap
        // reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.fetchCaptchaButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method \'back\'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.findPwdBtn, "method \'findPwdBtnClick\'");
        this.findPwdBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.findPwdBtnClick();
            }
        });
    }

    @CallSuper
    public void unbind() {
        ForgetPwdActivity.ForgetPasswordDelegate target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching the
        // views again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first marks the binding as released; then the fields and listeners
            // are dropped so the delegate and the views stop referencing each other.
            this.target = null;
            target.header = null;
            target.verifyBtn = null;
            this.fetchCaptchaButtonView.setOnClickListener(null);
            this.fetchCaptchaButtonView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.findPwdBtnView.setOnClickListener(null);
            this.findPwdBtnView = null;
        }
    }
}
