/*
 * Binds all sixteen login view fields to their views in the given root and gives the five tappable
 * views debounced click listeners that call onViewClicked. The tappable views are also kept in
 * this binding's own fields, because unbind nulls the target's fields first and still needs them
 * to detach the listeners. A second unbind throws IllegalStateException.
 */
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
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class LoginFragmentViewDelegate_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the bindings as cleared.
   */
  private LoginFragmentViewDelegate target;

  /**
   * Kept so unbind can remove this view's click listener after the target's field has been set to
   * null.
   */
  private View forgetPasswordBtnView;

  private View loginButtonView;

  private View wxLoginView;

  private View qqLoginView;

  private View sinaLoginView;

  @UiThread
  public LoginFragmentViewDelegate_ViewBinding(final LoginFragmentViewDelegate target,
      View source) {
    this.target = target;

    // Reused for each clickable view so the same instance fills the field, gets the listener and
    // is saved for unbind.
    View view;
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // findRequiredView then castView splits lookup and type check so the untyped view can also
    // take a listener; the message text names the field and method for Butter Knife's failure
    // report.
    view = Utils.findRequiredView(source, R.id.forgetPasswordBtn, "field 'forgetPasswordBtn' and method 'onViewClicked'");
    target.forgetPasswordBtn = Utils.castView(view, R.id.forgetPasswordBtn, "field 'forgetPasswordBtn'", TextView.class);
    forgetPasswordBtnView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive before the previous one
    // has been handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", FancyButton.class);
    loginButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are bound in one step, with the type checked during lookup.
    target.otherTipLabel = Utils.findRequiredViewAsType(source, R.id.otherTipLabel, "field 'otherTipLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wxLogin, "field 'wxLogin' and method 'onViewClicked'");
    target.wxLogin = Utils.castView(view, R.id.wxLogin, "field 'wxLogin'", RelativeLayout.class);
    wxLoginView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqLogin, "field 'qqLogin' and method 'onViewClicked'");
    target.qqLogin = Utils.castView(view, R.id.qqLogin, "field 'qqLogin'", RelativeLayout.class);
    qqLoginView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sinaLogin, "field 'sinaLogin' and method 'onViewClicked'");
    target.sinaLogin = Utils.castView(view, R.id.sinaLogin, "field 'sinaLogin'", RelativeLayout.class);
    sinaLoginView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.otherPlat = Utils.findRequiredViewAsType(source, R.id.otherPlat, "field 'otherPlat'", LinearLayout.class);
    target.usernameIcon = Utils.findRequiredViewAsType(source, R.id.usernameIcon, "field 'usernameIcon'", ImageView.class);
    target.usernameContainer = Utils.findRequiredViewAsType(source, R.id.usernameContainer, "field 'usernameContainer'", LinearLayout.class);
    target.captchaIcon = Utils.findRequiredViewAsType(source, R.id.captchaIcon, "field 'captchaIcon'", ImageView.class);
    target.captchaContainer = Utils.findRequiredViewAsType(source, R.id.captchaContainer, "field 'captchaContainer'", LinearLayout.class);
    target.loginOtherTip = Utils.findRequiredViewAsType(source, R.id.loginOtherTip, "field 'loginOtherTip'", RelativeLayout.class);
    target.inputContainer = Utils.findRequiredViewAsType(source, R.id.inputContainer, "field 'inputContainer'", LinearLayout.class);
    target.loginErrorTv = Utils.findRequiredViewAsType(source, R.id.login_error_tv, "field 'loginErrorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragmentViewDelegate target = this.target;
    // Guards against a second unbind, which would otherwise find the saved views already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as cleared from this point.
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

    // Detaching the listeners drops their references to the target, so the clicks no longer reach
    // the delegate.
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
