/*
 * Wires a BindPhoneViewDelegate's view fields to views found by id under a source root, sends
 * clicks on four of them to its onViewClicked, and undoes all of it in unbind. The constructor
 * fills the target's fields and also keeps each clicked view in its own fields. That lets unbind
 * detach their listeners after it drops the target's references. Construction and unbind pair once
 * each, and a second unbind throws.
 */
package com.telvotra.aipb.ui.setting.account_pwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class BindPhoneViewDelegate_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private BindPhoneViewDelegate target;

  /**
   * Kept apart from the target's fields so unbind can still reach every clicked view, including
   * the back button, which has no field on the target.
   */
  private View deleteView;
  private View sendMsView;
  private View bindView;
  private View backView;

  @UiThread
  public BindPhoneViewDelegate_ViewBinding(final BindPhoneViewDelegate target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the member in that error.
    target.toolBarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.topToolBar = Utils.findRequiredViewAsType(source, R.id.topToolBar, "field 'topToolBar'", FrameLayout.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", EditText.class);
    // Looked up untyped first so the same reference can be cast into the field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    // ButterKnife's DebouncingOnClickListener filters repeated rapid clicks. All four listeners
    // hand the view to one handler, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.validationCode = Utils.findRequiredViewAsType(source, R.id.validationCode, "field 'validationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendMs, "field 'sendMs' and method 'onViewClicked'");
    target.sendMs = Utils.castView(view, R.id.sendMs, "field 'sendMs'", Button.class);
    sendMsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind, "field 'bind' and method 'onViewClicked'");
    target.bind = Utils.castView(view, R.id.bind, "field 'bind'", FancyButton.class);
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached here. The back button is stored in backView alone.
    view = Utils.findRequiredView(source, R.id.toolBarBackButton, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneViewDelegate target = this.target;
    // A second call finds target null and throws instead of clearing the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard trips on any later call.
    this.target = null;

    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.topToolBar = null;
    target.phoneNum = null;
    target.delete = null;
    target.validationCode = null;
    target.sendMs = null;
    target.bind = null;

    // Removing the listeners drops the anonymous classes' hold on the delegate they captured.
    deleteView.setOnClickListener(null);
    deleteView = null;
    sendMsView.setOnClickListener(null);
    sendMsView = null;
    bindView.setOnClickListener(null);
    bindView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
