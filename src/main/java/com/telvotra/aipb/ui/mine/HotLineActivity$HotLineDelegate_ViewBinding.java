/*
 * Binds the hot-line delegate's views from a root view. The constructor looks up each required
 * view by id, stores it in the matching delegate field, and routes back-button taps to the
 * delegate's onViewClicked through a debouncing listener. unbind reverses this once by clearing
 * the fields and that listener.
 */
package com.telvotra.aipb.ui.mine;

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

public class HotLineActivity$HotLineDelegate_ViewBinding implements Unbinder {
  private HotLineActivity.HotLineDelegate target;

  /**
   * Holds the back-button view so unbind can detach the listener from the same view it was set on.
   */
  private View viewToolBarBackButton;

  @UiThread
  public HotLineActivity$HotLineDelegate_ViewBinding(final HotLineActivity.HotLineDelegate target,
      View source) {
    this.target = target;

    View view;
    target.toolBarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.topToolBar = Utils.findRequiredViewAsType(source, R.id.topToolBar, "field 'topToolBar'", FrameLayout.class);
    // The recycler view comes from id key_value, the same id that HotLineDelegate's @BindView
    // names for hotLineRecyclerView.
    target.hotLineRecyclerView = Utils.findRequiredViewAsType(source, R.id.key_value, "field 'hotLineRecyclerView'", RecyclerView.class);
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
    HotLineActivity.HotLineDelegate target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.topToolBar = null;
    target.hotLineRecyclerView = null;

    // Removing the listener drops the anonymous listener, which keeps a reference to the delegate.
    viewToolBarBackButton.setOnClickListener(null);
    viewToolBarBackButton = null;
  }
}
