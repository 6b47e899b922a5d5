/*
 * Connects GoodHabitActDelegate to its inflated views. The constructor looks up each bound view by
 * id, stores it in the delegate's fields and installs debounced click handlers on the toolbar's
 * right and back buttons. unbind undoes this, and it can run only once.
 */
package com.telvotra.aipb.ui.habit.goodhabit;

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
 * Keeps the two clickable views so that unbind can remove their listeners.
 */
public class GoodHabitActDelegate_ViewBinding implements Unbinder {
  private GoodHabitActDelegate target;

  private View toolBarRightBtnView;

  private View toolBarBackButtonView;

  @UiThread
  public GoodHabitActDelegate_ViewBinding(final GoodHabitActDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks this id, and the message names the field and
    // method.
    view = Utils.findRequiredView(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn' and method 'onViewClicked'");
    target.toolBarRightBtn = Utils.castView(view, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    toolBarRightBtnView = view;
    // Debounced handler: a rapid burst of taps reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.topToolBar = Utils.findRequiredViewAsType(source, R.id.topToolBar, "field 'topToolBar'", FrameLayout.class);
    target.goodHabitRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodHabitRecyclerView, "field 'goodHabitRecyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolBarBackButton, "method 'onBackclick'");
    toolBarBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodHabitActDelegate target = this.target;
    // A second call to unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.topToolBar = null;
    target.goodHabitRecyclerView = null;
    target.refreshLayout = null;

    // The listeners are removed so the views no longer call back into the delegate.
    toolBarRightBtnView.setOnClickListener(null);
    toolBarRightBtnView = null;
    toolBarBackButtonView.setOnClickListener(null);
    toolBarBackButtonView = null;
  }
}
