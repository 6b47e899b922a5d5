/*
 * Binds the password delegate's toolbar texts, submit button and three password inputs to views
 * found under a source root, and routes submit clicks to its onViewClicked. Only the submit button
 * gets a listener, so it is the one view kept here for unbind to detach. A second unbind throws.
 */
package com.telvotra.aipb.ui.setting.account_pwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ModifyPasswordFragmentDelegate_ViewBinding implements Unbinder {
  private ModifyPasswordFragmentDelegate target;

  /**
   * Held so unbind can remove the listener after the delegate's field is nulled.
   */
  private View registerView;

  @UiThread
  public ModifyPasswordFragmentDelegate_ViewBinding(final ModifyPasswordFragmentDelegate target, View source) {
    this.target = target;

    View view;
    target.toolBarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    // Looked up untyped so the same view fills the typed field and takes the listener. A missing
    // id throws, naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.registerButton, "field 'registerButton' and method 'onViewClicked'");
    target.registerButton = Utils.castView(view, R.id.registerButton, "field 'registerButton'", FancyButton.class);
    registerView = view;
    // The debounced listener forwards every click to onViewClicked, which acts only on the submit
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'oldPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirmPassword, "field 'confirmPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordFragmentDelegate target = this.target;
    // A null target means the bindings were cleared already.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.registerButton = null;
    target.oldPassword = null;
    target.newPassword = null;
    target.confirmPassword = null;

    // Removing the listener releases the anonymous class's reference to the delegate.
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
