package com.telvotra.aipb.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.e_2;

import com.telvotra.aipb.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class LoginFragmentViewDelegate_ViewBinding implements Unbinder {
  private LoginFragmentViewDelegate target;

  private View forgetPasswordBtnView;

  private View loginButtonView;

  private View wxLoginView;

  private View qqLoginView;

  private View sinaLoginView;

  @UiThread
  public LoginFragmentViewDelegate_ViewBinding(final LoginFragmentViewDelegate target,
      View source) {
    this.target = target;

    View view;
    target.phoneNum = e_2.b(source, R.id.phoneNum, "field 'phoneNum'", EditText.class);
    target.password = e_2.b(source, R.id.password, "field 'password'", EditText.class);
    view = e_2.a(source, R.id.forgetPasswordBtn, "field 'forgetPasswordBtn' and method 'onViewClicked'");
    target.forgetPasswordBtn = e_2.c(view, R.id.forgetPasswordBtn, "field 'forgetPasswordBtn'", TextView.class);
    forgetPasswordBtnView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = e_2.a(source, R.id.loginButton, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = e_2.c(view, R.id.loginButton, "field 'loginButton'", FancyButton.class);
    loginButtonView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.otherTipLabel = e_2.b(source, R.id.otherTipLabel, "field 'otherTipLabel'", TextView.class);
    view = e_2.a(source, R.id.wxLogin, "field 'wxLogin' and method 'onViewClicked'");
    target.wxLogin = e_2.c(view, R.id.wxLogin, "field 'wxLogin'", RelativeLayout.class);
    wxLoginView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = e_2.a(source, R.id.qqLogin, "field 'qqLogin' and method 'onViewClicked'");
    target.qqLogin = e_2.c(view, R.id.qqLogin, "field 'qqLogin'", RelativeLayout.class);
    qqLoginView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = e_2.a(source, R.id.sinaLogin, "field 'sinaLogin' and method 'onViewClicked'");
    target.sinaLogin = e_2.c(view, R.id.sinaLogin, "field 'sinaLogin'", RelativeLayout.class);
    sinaLoginView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.otherPlat = e_2.b(source, R.id.otherPlat, "field 'otherPlat'", LinearLayout.class);
    target.usernameIcon = e_2.b(source, R.id.usernameIcon, "field 'usernameIcon'", ImageView.class);
    target.usernameContainer = e_2.b(source, R.id.usernameContainer, "field 'usernameContainer'", LinearLayout.class);
    target.captchaIcon = e_2.b(source, R.id.captchaIcon, "field 'captchaIcon'", ImageView.class);
    target.captchaContainer = e_2.b(source, R.id.captchaContainer, "field 'captchaContainer'", LinearLayout.class);
    target.loginOtherTip = e_2.b(source, R.id.loginOtherTip, "field 'loginOtherTip'", RelativeLayout.class);
    target.inputContainer = e_2.b(source, R.id.inputContainer, "field 'inputContainer'", LinearLayout.class);
    target.loginErrorTv = e_2.b(source, R.id.login_error_tv, "field 'loginErrorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragmentViewDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.password = null;
    target.forgetPasswordBtn = null;
    target.loginButton = null;
    target.otherTipLabel = null;
    target.wxLogin = null;
    target.qqLogin = null;
    target.sinaLogin = null;
    target.otherPlat = null;
    target.usernameIcon = null;
    target.usernameContainer = null;
    target.captchaIcon = null;
    target.captchaContainer = null;
    target.loginOtherTip = null;
    target.inputContainer = null;
    target.loginErrorTv = null;

    forgetPasswordBtnView.setOnClickListener(null);
    forgetPasswordBtnView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    sinaLoginView.setOnClickListener(null);
    sinaLoginView = null;
  }
}
