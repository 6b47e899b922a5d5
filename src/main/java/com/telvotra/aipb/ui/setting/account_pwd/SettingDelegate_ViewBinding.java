/*
 * Binds SettingDelegate to its layout. The constructor finds four required views by id and casts
 * them into the target's fields, failing with a message that names the field when a view is
 * missing or has the wrong type. It also sends clicks on the back button to onViewClicked through
 * a debouncing listener. unbind must be called exactly once; it clears the fields and the listener
 * so the views are released.
 */
package com.telvotra.aipb.ui.setting.account_pwd;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

public class SettingDelegate_ViewBinding implements Unbinder {
  private SettingDelegate target;

  private View toolBarBackButton;

  @UiThread
  public SettingDelegate_ViewBinding(final SettingDelegate target, View source) {
    this.target = target;

    View view;
    target.settingRecyclerView = Utils.findRequiredViewAsType(source, R.id.setting, "field 'settingRecyclerView'", RecyclerView.class);
    target.toolBarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.topToolBar = Utils.findRequiredViewAsType(source, R.id.topToolBar, "field 'topToolBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.toolBarBackButton, "method 'onViewClicked'");
    toolBarBackButton = view;
    // The debouncing listener ignores rapid repeat taps, so onViewClicked is not called several
    // times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingDelegate target = this.target;
    // A second unbind call finds target already null and throws, so calls must not repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingRecyclerView = null;
    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.topToolBar = null;

    // Removing the listener drops the anonymous class's reference to the target.
    toolBarBackButton.setOnClickListener(null);
    toolBarBackButton = null;
  }
}
