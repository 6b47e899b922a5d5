/*
 * Connects PlayTimeDelegate to its layout: it looks up the four annotated views by id, fails if
 * any is absent or has the wrong type, and routes clicks on the save and back buttons to the
 * delegate's handlers. unbind reverses this and can run only once.
 */
package com.telvotra.aipb.ui.mine.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

public class PlayTimeDelegate_ViewBinding implements Unbinder {
  private PlayTimeDelegate target;

  /**
   * Kept only so unbind can detach the click listeners; the back button has no field on the
   * target.
   */
  private View toolBarRightBtnView;
  private View backButtonView;

  /**
   * Debounced listeners are used for both buttons, which guards the save handler against rapid
   * repeat taps.
   */
  @UiThread
  public PlayTimeDelegate_ViewBinding(final PlayTimeDelegate target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn' and method 'toolBarRightBtn'");
    target.toolBarRightBtn = Utils.castView(view, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    toolBarRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toolBarRightBtn();
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.playTime = Utils.findRequiredViewAsType(source, R.id.playTime, "field 'playTime'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toolBarBackButton, "method 'back'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayTimeDelegate target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.playTime = null;
    target.container = null;

    // Detaching listeners stops the views from holding the delegate through their click handlers.
    toolBarRightBtnView.setOnClickListener(null);
    toolBarRightBtnView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
