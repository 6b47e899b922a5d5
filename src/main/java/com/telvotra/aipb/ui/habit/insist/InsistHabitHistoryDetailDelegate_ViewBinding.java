/*
 * Wires the detail delegate's view fields and click handlers to the views of a given source
 * layout, and undoes that on unbind. The constructor looks up each id and casts the view, failing
 * if a required view is missing or has the wrong type. It keeps every clickable view so that
 * unbind can detach its listener. unbind clears target first, so a second call throws; it then
 * nulls each field and removes each listener.
 */
package com.telvotra.aipb.ui.habit.insist;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

public class InsistHabitHistoryDetailDelegate_ViewBinding implements Unbinder {
  /**
   * The delegate that receives the views; it is set to null by unbind, and that null is the guard
   * against unbinding twice.
   */
  private InsistHabitHistoryDetailDelegate target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View signRangeView;
  private View todayRangeView;
  private View toolBarRightView;
  private View shareButtonView;
  private View backButtonView;

  @UiThread
  public InsistHabitHistoryDetailDelegate_ViewBinding(final InsistHabitHistoryDetailDelegate target,
      View source) {
    this.target = target;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from source or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.sign_range, "field 'signRange' and method 'onViewClicked'");
    target.signRange = Utils.castView(view, R.id.sign_range, "field 'signRange'", TextView.class);
    signRangeView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so one tap triggers
    // one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // today_range shares onViewClicked with sign_range, and the handler tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.today_range, "field 'todayRange' and method 'onViewClicked'");
    target.todayRange = Utils.castView(view, R.id.today_range, "field 'todayRange'", TextView.class);
    todayRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.signText = Utils.findRequiredViewAsType(source, R.id.signText, "field 'signText'", TextView.class);
    target.signButton = Utils.findRequiredViewAsType(source, R.id.signButton, "field 'signButton'", LinearLayout.class);
    target.bannerBgIv = Utils.findRequiredViewAsType(source, R.id.imageUrl, "field 'bannerBgIv'", ImageView.class);
    target.middle = Utils.findRequiredViewAsType(source, R.id.middle, "field 'middle'", TextView.class);
    // The toolbar button is bound as a field as well as a click target, because the delegate
    // changes its visibility.
    view = Utils.findRequiredView(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn' and method 'toolBarRightButtonClick'");
    target.toolBarRightBtn = Utils.castView(view, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    toolBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toolBarRightButtonClick();
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.discription = Utils.findRequiredViewAsType(source, R.id.discription, "field 'discription'", TextView.class);
    target.joinNumber = Utils.findRequiredViewAsType(source, R.id.joinNumber, "field 'joinNumber'", TextView.class);
    target.signNumber = Utils.findRequiredViewAsType(source, R.id.signNumber, "field 'signNumber'", TextView.class);
    // The share button's tap opens the delegate's share dialog through shareButtonClick.
    view = Utils.findRequiredView(source, R.id.shareButton, "field 'shareButton' and method 'shareButtonClick'");
    target.shareButton = Utils.castView(view, R.id.shareButton, "field 'shareButton'", ImageView.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareButtonClick();
      }
    });
    target.insistRecyclerView = Utils.findRequiredViewAsType(source, R.id.insistRecyclerView, "field 'insistRecyclerView'", RecyclerView.class);
    // The back button has no field on the delegate; only its click is bound, to tooback.
    view = Utils.findRequiredView(source, R.id.toolBarBackButton, "method 'tooback'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tooback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InsistHabitHistoryDetailDelegate target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so any repeated unbind hits the guard above.
    this.target = null;

    target.recyclerView = null;
    target.signRange = null;
    target.todayRange = null;
    target.signText = null;
    target.signButton = null;
    target.bannerBgIv = null;
    target.middle = null;
    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.title = null;
    target.discription = null;
    target.joinNumber = null;
    target.signNumber = null;
    target.shareButton = null;
    target.insistRecyclerView = null;

    // Removing the listeners stops these views from calling into the delegate after unbind.
    signRangeView.setOnClickListener(null);
    signRangeView = null;
    todayRangeView.setOnClickListener(null);
    todayRangeView = null;
    toolBarRightView.setOnClickListener(null);
    toolBarRightView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
