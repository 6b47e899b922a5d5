package com.telvotra.aipb.ui.habit.goodhabit;

import android.support.annotation.as;
import android.support.annotation.i;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.e_2;

import com.telvotra.aipb.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GoodHabitActDelegate_ViewBinding implements Unbinder {
  private GoodHabitActDelegate target;

  private View toolBarRightBtnView;

  private View toolBarBackButtonView;

  @as
  public GoodHabitActDelegate_ViewBinding(final GoodHabitActDelegate target, View source) {
    this.target = target;

    View view;
    view = e_2.a(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn' and method 'onViewClicked'");
    target.toolBarRightBtn = e_2.c(view, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    toolBarRightBtnView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onViewClicked();
      }
    });
    target.toolBarTitle = e_2.b(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.topToolBar = e_2.b(source, R.id.topToolBar, "field 'topToolBar'", FrameLayout.class);
    target.goodHabitRecyclerView = e_2.b(source, R.id.goodHabitRecyclerView, "field 'goodHabitRecyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = e_2.b(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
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
    GoodHabitActDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.topToolBar = null;
    target.goodHabitRecyclerView = null;
    target.refreshLayout = null;

    toolBarRightBtnView.setOnClickListener(null);
    toolBarRightBtnView = null;
    toolBarBackButtonView.setOnClickListener(null);
    toolBarBackButtonView = null;
  }
}
