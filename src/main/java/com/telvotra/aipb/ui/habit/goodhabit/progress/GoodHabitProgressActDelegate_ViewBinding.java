/*
 * Connects GoodHabitProgressActDelegate to its inflated views by id. It fills the recycler view
 * and toolbar fields and installs debounced click handlers on the right and back buttons. unbind
 * clears all of them, and it can run only once.
 */
package com.telvotra.aipb.ui.habit.goodhabit.progress;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

/**
 * Holds the two clickable views so that unbind can detach their listeners.
 */
public class GoodHabitProgressActDelegate_ViewBinding implements Unbinder {
  private GoodHabitProgressActDelegate target;

  private View toolBarRightBtnView;

  private View toolBarBackButtonView;

  @UiThread
  public GoodHabitProgressActDelegate_ViewBinding(final GoodHabitProgressActDelegate target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the message names the field and method.
    view = Utils.findRequiredView(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn' and method 'onViewClicked'");
    target.toolBarRightBtn = Utils.castView(view, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    toolBarRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, because onViewClicked switches on its id.
        target.onViewClicked(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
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
    GoodHabitProgressActDelegate target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarRightBtn = null;
    target.recyclerview = null;
    target.toolBarTitle = null;

    // The listeners are detached so the toolbar buttons stop calling into the delegate.
    toolBarRightBtnView.setOnClickListener(null);
    toolBarRightBtnView = null;
    toolBarBackButtonView.setOnClickListener(null);
    toolBarBackButtonView = null;
  }
}
