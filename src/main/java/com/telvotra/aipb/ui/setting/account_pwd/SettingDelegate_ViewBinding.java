package com.telvotra.aipb.ui.setting.account_pwd;

import android.support.annotation.as;
import android.support.annotation.i;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.e_2;

import com.telvotra.aipb.R;

public class SettingDelegate_ViewBinding implements Unbinder {
  private SettingDelegate target;

  private View toolBarBackButton;

  @as
  public SettingDelegate_ViewBinding(final SettingDelegate target, View source) {
    this.target = target;

    View view;
    target.settingRecyclerView = e_2.b(source, R.id.setting, "field 'settingRecyclerView'", RecyclerView.class);
    target.toolBarRightBtn = e_2.b(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    target.toolBarTitle = e_2.b(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.topToolBar = e_2.b(source, R.id.topToolBar, "field 'topToolBar'", FrameLayout.class);
    view = e_2.a(source, R.id.toolBarBackButton, "method 'onViewClicked'");
    toolBarBackButton = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @i
  public void a() {
    SettingDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingRecyclerView = null;
    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.topToolBar = null;

    toolBarBackButton.setOnClickListener(null);
    toolBarBackButton = null;
  }
}
