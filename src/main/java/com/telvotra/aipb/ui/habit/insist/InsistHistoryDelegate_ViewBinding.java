/*
 * Binds the history delegate's toolbar, list and refresh layout from a source view and routes the
 * back button's click to onViewClicked. unbind nulls those fields and removes the listener, and
 * throws if the bindings are already cleared.
 */
package com.telvotra.aipb.ui.habit.insist;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 历史打卡
 */
public class InsistHistoryDelegate_ViewBinding implements Unbinder {
  /**
   * The bound delegate; unbind sets it to null, which makes any later unbind throw.
   */
  private InsistHistoryDelegate target;

  /**
   * The only clickable view, kept so that unbind can detach its listener.
   */
  private View backButtonView;

  @UiThread
  public InsistHistoryDelegate_ViewBinding(final InsistHistoryDelegate target, View source) {
    this.target = target;

    target.toolBarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.topToolBar = Utils.findRequiredViewAsType(source, R.id.topToolBar, "field 'topToolBar'", FrameLayout.class);
    target.insistHistory = Utils.findRequiredViewAsType(source, R.id.insistHistory, "field 'insistHistory'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The back button is looked up only for its click; the delegate has no field for it.
    View view = Utils.findRequiredView(source, R.id.toolBarBackButton, "method 'onViewClicked'");
    backButtonView = view;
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
    InsistHistoryDelegate target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.topToolBar = null;
    target.insistHistory = null;
    target.refreshLayout = null;

    // Detaching the listener stops a late tap from calling finish on an unbound delegate.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
