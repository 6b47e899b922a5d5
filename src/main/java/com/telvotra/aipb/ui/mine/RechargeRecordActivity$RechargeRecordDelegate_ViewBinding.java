/*
 * Finds the delegate's toolbar, record list and refresh layout views inside a given root view and
 * assigns them to the delegate's fields. It clears those fields again on unbind.
 */
package com.telvotra.aipb.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class RechargeRecordActivity$RechargeRecordDelegate_ViewBinding implements Unbinder {
  /**
   * The delegate whose fields are filled. Unbind sets this to null, which marks the binding as
   * released.
   */
  private RechargeRecordActivity.RechargeRecordDelegate target;

  @UiThread
  public RechargeRecordActivity$RechargeRecordDelegate_ViewBinding(
      RechargeRecordActivity.RechargeRecordDelegate target, View source) {
    this.target = target;

    // Each lookup throws with the field's name in the message if the id is missing from source or
    // the view has the wrong type, so a layout change fails here at bind time rather than later.
    target.toolBarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.topToolBar = Utils.findRequiredViewAsType(source, R.id.topToolBar, "field 'topToolBar'", FrameLayout.class);
    target.records = Utils.findRequiredViewAsType(source, R.id.records, "field 'records'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRecordActivity.RechargeRecordDelegate target = this.target;
    // A second unbind finds target already null and throws, rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.topToolBar = null;
    target.records = null;
    target.refreshLayout = null;
  }
}
