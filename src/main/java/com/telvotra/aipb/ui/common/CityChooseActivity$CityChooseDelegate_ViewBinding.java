/*
 * Binds the city picker delegate's view fields to views found in the given root view and wires the
 * toolbar back button to the delegate's onViewClicked. The constructor does all the lookups, and
 * each lookup fails at once if its view id is missing or has the wrong type. unbind reverses the
 * work: it nulls every bound field and detaches the click listener. Because it clears the stored
 * target first, a second unbind call finds null and throws.
 */
package com.telvotra.aipb.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

public class CityChooseActivity$CityChooseDelegate_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks this binding as already
   * released.
   */
  private CityChooseActivity.CityChooseDelegate target;

  /**
   * Kept only so that unbind can remove the click listener it attached to the back button.
   */
  private View backButtonView;

  @UiThread
  public CityChooseActivity$CityChooseDelegate_ViewBinding(CityChooseActivity.CityChooseDelegate target,
      View source) {
    this.target = target;

    target.cities = Utils.findRequiredViewAsType(source, R.id.cities, "field 'cities'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.toolBarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.topToolBar = Utils.findRequiredViewAsType(source, R.id.topToolBar, "field 'topToolBar'", FrameLayout.class);
    View view;
    // The back button has no matching field on the delegate, so it is looked up as a plain View
    // and used only as a click source.
    view = Utils.findRequiredView(source, R.id.toolBarBackButton, "method 'onViewClicked'");
    backButtonView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked runs only once per burst
    // and the activity is not finished twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CityChooseActivity.CityChooseDelegate target = this.target;
    // Guards against a second unbind call, since all fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cities = null;
    target.refreshLayout = null;
    target.subTitle = null;
    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.topToolBar = null;

    // Removing the listener drops the anonymous class's hold on the delegate, so the delegate is
    // not kept alive after the screen is destroyed.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
