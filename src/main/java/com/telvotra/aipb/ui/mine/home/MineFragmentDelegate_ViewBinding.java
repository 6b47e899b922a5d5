/*
 * Connects MineFragmentDelegate's two view fields to the views inside a given source view, and
 * clears them again. The constructor looks up each view by id and checks its type, failing when
 * one is absent. unbind nulls both fields and drops the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.telvotra.aipb.ui.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

public class MineFragmentDelegate_ViewBinding implements Unbinder {
  private MineFragmentDelegate target;

  @UiThread
  public MineFragmentDelegate_ViewBinding(MineFragmentDelegate target, View source) {
    this.target = target;

    target.mineRecyclerView = Utils.findRequiredViewAsType(source, R.id.mineRecyclerView, "field 'mineRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragmentDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineRecyclerView = null;
    target.refreshLayout = null;
  }
}
