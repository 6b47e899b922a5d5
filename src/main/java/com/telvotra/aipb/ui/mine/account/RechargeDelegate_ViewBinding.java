/*
 * Connects RechargeDelegate's annotated fields and click handlers to the views under a given root
 * view. The constructor looks up each view by id and stores it in the target's field. It fails
 * when a view is missing or has the wrong type. It attaches debouncing click listeners that call
 * the target's onViewClicked methods. unbind reverses this and may be called only once.
 */
package com.telvotra.aipb.ui.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class RechargeDelegate_ViewBinding implements Unbinder {
  /**
   * Delegate whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  private RechargeDelegate target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View toolBarRightBtnView;
  private View paymentView;
  private View agreeView;
  private View protocolView;
  private View deleteView;
  private View backButtonView;

  @UiThread
  public RechargeDelegate_ViewBinding(final RechargeDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn' and method 'onViewClicked'");
    target.toolBarRightBtn = Utils.castView(view, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    toolBarRightBtnView = view;
    // The debouncing listener drops rapid repeat clicks and forwards to onViewClicked(View), which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.topToolBar = Utils.findRequiredViewAsType(source, R.id.topToolBar, "field 'topToolBar'", FrameLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.starNumber = Utils.findRequiredViewAsType(source, R.id.starNumber, "field 'starNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.payment, "field 'payment' and method 'onViewClicked'");
    target.payment = Utils.castView(view, R.id.payment, "field 'payment'", FancyButton.class);
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.isAgree = Utils.findRequiredViewAsType(source, R.id.isAgree, "field 'isAgree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", LinearLayout.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'onViewClicked'");
    target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    // The delete icon forwards to the no-argument onViewClicked overload rather than the id
    // switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The back button has no field. It is looked up only to attach the listener, and its id is one
    // of the cases in onViewClicked.
    view = Utils.findRequiredView(source, R.id.toolBarBackButton, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and clears it before anything else, so a second call throws
    // IllegalStateException.
    RechargeDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the delegate no longer holds these views.
    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.topToolBar = null;
    target.recyclerview = null;
    target.t1 = null;
    target.starNumber = null;
    target.payment = null;
    target.isAgree = null;
    target.agree = null;
    target.protocol = null;
    target.delete = null;

    // Removes each listener before dropping the view reference, so a later click cannot reach the
    // delegate.
    toolBarRightBtnView.setOnClickListener(null);
    toolBarRightBtnView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
