/*
 * Binds the account delegate's views from a root view. The constructor stores each required view
 * in its delegate field. Five views also get a debouncing click listener: the toolbar right
 * button, recharge, agree, protocol and back, each calling its delegate handler. unbind may run
 * only once; it clears every field and detaches those five listeners.
 */
package com.telvotra.aipb.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class MyAccountActivity$MyAccountDelegate_ViewBinding implements Unbinder {
  private MyAccountActivity.MyAccountDelegate target;

  /**
   * The view fields hold the clickable views so unbind can remove their listeners.
   */
  private View viewToolBarRightBtn;

  private View viewRechargeButton;

  private View viewToolBarBackButton;

  private View viewProtocol;

  private View viewAgree;

  @UiThread
  public MyAccountActivity$MyAccountDelegate_ViewBinding(
      final MyAccountActivity.MyAccountDelegate target, View source) {
    this.target = target;

    View view;
    target.isAgree = Utils.findRequiredViewAsType(source, R.id.isAgree, "field 'isAgree'", ImageView.class);
    target.starNumber = Utils.findRequiredViewAsType(source, R.id.starNumber, "field 'starNumber'", TextView.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn' and method 'toolBarRightBtnClick'");
    target.toolBarRightBtn = Utils.castView(view, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    viewToolBarRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toolBarRightBtnClick();
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.topToolBar = Utils.findRequiredViewAsType(source, R.id.topToolBar, "field 'topToolBar'", FrameLayout.class);
    target.starIcon = Utils.findRequiredViewAsType(source, R.id.starIcon, "field 'starIcon'", ImageView.class);
    target.myStarLabel = Utils.findRequiredViewAsType(source, R.id.myStarLabel, "field 'myStarLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rechargeButton, "field 'rechargeButton' and method 'rechargeClick'");
    target.rechargeButton = Utils.castView(view, R.id.rechargeButton, "field 'rechargeButton'", FancyButton.class);
    viewRechargeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rechargeClick();
      }
    });
    // The agree row is bound both as a LinearLayout field and as the trigger for agreeClick, which
    // toggles the checkbox icon.
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'agreeClick'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", LinearLayout.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.agreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'protocolClick'");
    target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", TextView.class);
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.protocolClick();
      }
    });
    // The back button gets only a click handler; the delegate has no field for it.
    view = Utils.findRequiredView(source, R.id.toolBarBackButton, "method 'onViewClicked'");
    viewToolBarBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity.MyAccountDelegate target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isAgree = null;
    target.starNumber = null;
    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.topToolBar = null;
    target.starIcon = null;
    target.myStarLabel = null;
    target.rechargeButton = null;
    target.agree = null;
    target.protocol = null;

    // Detaches the listener from each view that received one in the constructor.
    viewToolBarRightBtn.setOnClickListener(null);
    viewToolBarRightBtn = null;
    viewRechargeButton.setOnClickListener(null);
    viewRechargeButton = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewToolBarBackButton.setOnClickListener(null);
    viewToolBarBackButton = null;
  }
}
