/*
 * Binds a ModifyAccountDelegate's toolbar, account input and delete icon to views found under a
 * source root. Clicks on the right toolbar button, the delete icon and the back button go to its
 * onViewClicked. Each clicked view is also kept here, so unbind can detach its listener after
 * clearing the delegate's fields. unbind may run only once.
 */
package com.telvotra.aipb.ui.setting.account_pwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

public class ModifyAccountDelegate_ViewBinding implements Unbinder {
  private ModifyAccountDelegate target;

  /**
   * The back button has no field on the delegate, so this reference is the only way unbind can
   * reach it.
   */
  private View toolBarRightView;
  private View deleteView;
  private View backView;

  @UiThread
  public ModifyAccountDelegate_ViewBinding(final ModifyAccountDelegate target, View source) {
    this.target = target;

    View view;
    // Found untyped first because the same view both fills a field and gets a listener. A missing
    // id throws with the quoted member names.
    view = Utils.findRequiredView(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn' and method 'onViewClicked'");
    target.toolBarRightBtn = Utils.castView(view, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    toolBarRightView = view;
    // The debouncing listener forwards to a single handler that switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.topToolBar = Utils.findRequiredViewAsType(source, R.id.topToolBar, "field 'topToolBar'", FrameLayout.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    ModifyAccountDelegate target = this.target;
    // target doubles as the bound flag. Null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.topToolBar = null;
    target.account = null;
    target.delete = null;

    // Detaching the listeners drops the anonymous classes' hold on the delegate.
    toolBarRightView.setOnClickListener(null);
    toolBarRightView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
