/*
 * Butter Knife-style binding for HabitFragmentDelegate. The constructor looks up the four required
 * views in source, puts them into the delegate's fields, and sends clicks on the child name view
 * to onViewClicked through a debouncing listener. unbind undoes this by nulling the fields and
 * removing the click listener, and a second call throws IllegalStateException.
 */
package com.telvotra.aipb.ui.habit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

public class HabitFragmentDelegate_ViewBinding implements Unbinder {
  private HabitFragmentDelegate target;

  /**
   * Kept so unbind can remove the click listener after the target is released.
   */
  private View childNameView;

  @UiThread
  public HabitFragmentDelegate_ViewBinding(final HabitFragmentDelegate target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing from source; the description names the field and method in the
    // error message.
    view = Utils.findRequiredView(source, R.id.child_name_tv, "field 'childNameTv' and method 'onViewClicked'");
    target.childNameTv = Utils.castView(view, R.id.child_name_tv, "field 'childNameTv'", TextView.class);
    childNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.noChildTv = Utils.findRequiredViewAsType(source, R.id.child_name_nochild_tv, "field 'noChildTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HabitFragmentDelegate target = this.target;
    // The target is cleared first, so this check makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childNameTv = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.noChildTv = null;

    childNameView.setOnClickListener(null);
    childNameView = null;
  }
}
