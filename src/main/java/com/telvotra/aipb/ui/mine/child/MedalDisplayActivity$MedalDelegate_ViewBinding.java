/*
 * Connects MedalDisplayActivity.MedalDelegate to its layout. The medal grid and three toolbar
 * views are assigned into the delegate's fields, and the toolbar back button gets a debounced
 * listener that calls onViewClicked. unbind reverses this and throws IllegalStateException on a
 * second call.
 */
package com.telvotra.aipb.ui.mine.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

public class MedalDisplayActivity$MedalDelegate_ViewBinding implements Unbinder {
  private MedalDisplayActivity.MedalDelegate target;

  /**
   * Only the back button's view is held here, since it is the one view with a listener to detach.
   */
  private View backButtonView;

  @UiThread
  public MedalDisplayActivity$MedalDelegate_ViewBinding(final MedalDisplayActivity.MedalDelegate target,
      View source) {
    this.target = target;

    View view;
    target.medalGrid = Utils.findRequiredViewAsType(source, R.id.medalGrid, "field 'medalGrid'", RecyclerView.class);
    target.toolBarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.topToolBar = Utils.findRequiredViewAsType(source, R.id.topToolBar, "field 'topToolBar'", FrameLayout.class);
    // The back button must exist in the layout but is not stored in the delegate, and the listener
    // ignores the tapped view.
    view = Utils.findRequiredView(source, R.id.toolBarBackButton, "method 'onViewClicked'");
    backButtonView = view;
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
    // Reading target into a local before nulling the field lets the cleanup below still reach the
    // delegate.
    MedalDisplayActivity.MedalDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medalGrid = null;
    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.topToolBar = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
