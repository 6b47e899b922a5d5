package com.telvotra.aipb.ui.habit.goodhabit.progress;

import android.support.annotation.as;
import android.support.annotation.i;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.e_2;

import com.telvotra.aipb.R;

public class GoodHabitProgressActDelegate_ViewBinding implements Unbinder {
  private GoodHabitProgressActDelegate target;

  private View toolBarRightBtnView;

  private View toolBarBackButtonView;

  @as
  public GoodHabitProgressActDelegate_ViewBinding(final GoodHabitProgressActDelegate target,
      View source) {
    this.target = target;

    View view;
    view = e_2.a(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn' and method 'onViewClicked'");
    target.toolBarRightBtn = e_2.c(view, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    toolBarRightBtnView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview = e_2.b(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.toolBarTitle = e_2.b(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    view = e_2.a(source, R.id.toolBarBackButton, "method 'onBackclick'");
    toolBarBackButtonView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onBackclick();
      }
    });
  }

  @Override
  @i
  public void unbind() {
    GoodHabitProgressActDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarRightBtn = null;
    target.recyclerview = null;
    target.toolBarTitle = null;

    toolBarRightBtnView.setOnClickListener(null);
    toolBarRightBtnView = null;
    toolBarBackButtonView.setOnClickListener(null);
    toolBarBackButtonView = null;
  }
}
