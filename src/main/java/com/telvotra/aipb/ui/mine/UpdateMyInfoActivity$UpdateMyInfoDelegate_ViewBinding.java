/*
 * Binds the update-info delegate's toolbar title, save button and edit field to views in a root
 * view. It routes clicks on the save and back buttons to saveClick and onViewClicked. Both clicked
 * views are kept in fields so unbind can detach their listeners as well as null the delegate's
 * fields.
 */
package com.telvotra.aipb.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;
import com.telvotra.aipb.view.EditTextWithClear;

public class UpdateMyInfoActivity$UpdateMyInfoDelegate_ViewBinding implements Unbinder {
  private UpdateMyInfoActivity.UpdateMyInfoDelegate target;

  /**
   * Kept only so unbind can remove the save button's click listener.
   */
  private View view2131231399;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view2131231396;

  @UiThread
  public UpdateMyInfoActivity$UpdateMyInfoDelegate_ViewBinding(
      final UpdateMyInfoActivity.UpdateMyInfoDelegate target, View source) {
    this.target = target;

    View view;
    // Found once and used both as the typed field and as the click target, so the error message
    // for a missing id names both uses.
    view = Utils.findRequiredView(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn' and method 'saveClick'");
    target.toolBarRightBtn = Utils.castView(view, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    view2131231399 = view;
    // The debouncing listener ignores a click that follows right after another, so a quick double
    // tap calls saveClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.myInfoEditText = Utils.findRequiredViewAsType(source, R.id.myInfoEditText, "field 'myInfoEditText'", EditTextWithClear.class);
    // The back button is bound only for its click and has no delegate field.
    view = Utils.findRequiredView(source, R.id.toolBarBackButton, "method 'onViewClicked'");
    view2131231396 = view;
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
    UpdateMyInfoActivity.UpdateMyInfoDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.myInfoEditText = null;

    // Removing the listeners stops the views from keeping the delegate reachable through the
    // anonymous listener classes.
    view2131231399.setOnClickListener(null);
    view2131231399 = null;
    view2131231396.setOnClickListener(null);
    view2131231396 = null;
  }
}
