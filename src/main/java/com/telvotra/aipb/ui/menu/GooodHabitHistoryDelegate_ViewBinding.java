/*
 * Connects GooodHabitHistoryDelegate to its layout. The constructor finds the calendar and score
 * views in source and stores them in the target's fields, then wires the back button to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener, and
 * may run only once for each binding.
 */
package com.telvotra.aipb.ui.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;
import com.telvotra.aipb.view.menu.GoodHabitCalendar;

public class GooodHabitHistoryDelegate_ViewBinding implements Unbinder {
  private GooodHabitHistoryDelegate target;

  private View backButtonView;

  @UiThread
  public GooodHabitHistoryDelegate_ViewBinding(final GooodHabitHistoryDelegate target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or has another type, and the quoted text
    // names the field in that error.
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", GoodHabitCalendar.class);
    target.historyScore = Utils.findRequiredViewAsType(source, R.id.historyScore, "field 'historyScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolBarBackButton, "method 'onViewClicked'");
    // Kept in a field so unbind can later remove its click listener.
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
    GooodHabitHistoryDelegate target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendar = null;
    target.historyScore = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
