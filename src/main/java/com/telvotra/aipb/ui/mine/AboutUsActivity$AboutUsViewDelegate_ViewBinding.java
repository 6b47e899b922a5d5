/*
 * Connects views found in a source hierarchy to the fields of AboutUsActivity.AboutUsViewDelegate
 * and routes debounced clicks on the feedback view to target.feedback(). unbind clears those
 * fields and the listener, and may run only once per binding.
 */
package com.telvotra.aipb.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

public class AboutUsActivity$AboutUsViewDelegate_ViewBinding implements Unbinder {
  /**
   * Delegate being filled; set to null by unbind, which marks the binding as cleared.
   */
  private AboutUsActivity.AboutUsViewDelegate target;

  /**
   * Kept separately so unbind can detach the click listener after the target's field has been
   * nulled.
   */
  private View feedbackView;

  @UiThread
  public AboutUsActivity$AboutUsViewDelegate_ViewBinding(final AboutUsActivity.AboutUsViewDelegate target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text only
    // names the field in that error.
    target.toolBarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.topToolBar = Utils.findRequiredViewAsType(source, R.id.topToolBar, "field 'topToolBar'", FrameLayout.class);
    target.newVersion = Utils.findRequiredViewAsType(source, R.id.new_version, "field 'newVersion'", TextView.class);
    // One lookup serves both the field and the click method, so the view is cast and stored as
    // well as given a listener.
    view = Utils.findRequiredView(source, R.id.feddback, "field 'feddback' and method 'feedback'");
    target.feddback = Utils.castView(view, R.id.feddback, "field 'feddback'", TextView.class);
    feedbackView = view;
    // Debouncing drops rapid repeat taps, so feedback() runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
    target.toolBarBackButton = Utils.findRequiredViewAsType(source, R.id.toolBarBackButton, "field 'toolBarBackButton'", LinearLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsActivity.AboutUsViewDelegate target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.topToolBar = null;
    target.newVersion = null;
    target.feddback = null;
    target.toolBarBackButton = null;
    target.version = null;

    // Removing the listener stops the view from keeping the delegate reachable after unbind.
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
