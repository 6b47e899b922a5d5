/*
 * Binds MyInfoDelegate's toolbar title, toolbar right button and RecyclerView fields by view id.
 * It routes back-button taps to onViewClicked through a debouncing listener, and unbind clears all
 * of this again.
 */
package com.telvotra.aipb.ui.mine.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

public class MyInfoDelegate_ViewBinding implements Unbinder {
  private MyInfoDelegate target;

  private View toolBarBackButton;

  @UiThread
  public MyInfoDelegate_ViewBinding(final MyInfoDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // stated class.
    target.toolBarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.myInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.myInfoRecyclerView, "field 'myInfoRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolBarBackButton, "method 'onViewClicked'");
    toolBarBackButton = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has already handled,
    // so a double tap does not run onViewClicked twice.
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
    MyInfoDelegate target = this.target;
    // A second unbind throws; target is nulled before the fields are cleared, so the check catches
    // repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.myInfoRecyclerView = null;

    // Removes the click listener so the button stops holding a reference to the delegate.
    toolBarBackButton.setOnClickListener(null);
    toolBarBackButton = null;
  }
}
