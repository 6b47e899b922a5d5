/*
 * Connects views found in a source hierarchy to the fields of FeedbackActivity.FeedbackDelegate.
 * It routes debounced clicks on the submit button to submitClick() and clicks on the toolbar back
 * button to onViewClicked(). unbind nulls the fields, detaches both listeners, and throws if
 * called again.
 */
package com.telvotra.aipb.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;
import com.telvotra.aipb.view.common.LimitTextView;

import mehdi.sakout.fancybuttons.FancyButton;

public class FeedbackActivity$FeedbackDelegate_ViewBinding implements Unbinder {
  /**
   * Delegate being filled; set to null by unbind so a repeated unbind can be detected.
   */
  private FeedbackActivity.FeedbackDelegate target;

  /**
   * Submit view kept so its listener can be removed even after target.submit is nulled.
   */
  private View submitView;

  /**
   * The back button has no field on the delegate, so this reference is the only handle for
   * detaching its listener.
   */
  private View backView;

  @UiThread
  public FeedbackActivity$FeedbackDelegate_ViewBinding(final FeedbackActivity.FeedbackDelegate target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type.
    target.toolBarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.topToolBar = Utils.findRequiredViewAsType(source, R.id.topToolBar, "field 'topToolBar'", FrameLayout.class);
    target.limitTextView = Utils.findRequiredViewAsType(source, R.id.limitTextView, "field 'limitTextView'", LimitTextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submitClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", FancyButton.class);
    submitView = view;
    // Debounced, so a fast double tap sends feedback only once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    // Bound only for its click; the description names just the method because no field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.toolBarBackButton, "method 'onViewClicked'");
    backView = view;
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
    FeedbackActivity.FeedbackDelegate target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.topToolBar = null;
    target.limitTextView = null;
    target.submit = null;

    // Listeners are cleared before the references are dropped, so the views no longer point back
    // to the delegate.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
