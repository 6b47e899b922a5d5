/*
 * Binds the payment result delegate's view fields to views found in the given root view and routes
 * clicks on the result button to resultBtnClick. The constructor fills every field at once and
 * fails if a view is missing or has the wrong type. unbind nulls the fields and detaches the
 * listener, and a second call throws because the target is already cleared.
 */
package com.telvotra.aipb.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class PaymentResultActivity$PaymentDelegate_ViewBinding implements Unbinder {
  private PaymentResultActivity.PaymentDelegate target;

  private View resultBtnView;

  @UiThread
  public PaymentResultActivity$PaymentDelegate_ViewBinding(PaymentResultActivity.PaymentDelegate target,
      View source) {
    this.target = target;

    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.resultIcon, "field 'resultIcon'", ImageView.class);
    target.resultText = Utils.findRequiredViewAsType(source, R.id.resultText, "field 'resultText'", TextView.class);
    // The view id money is stored in the field named price, so the field name and layout id
    // differ.
    target.price = Utils.findRequiredViewAsType(source, R.id.money, "field 'price'", TextView.class);
    View view;
    // The result button is both a bound field and a click source, so one lookup serves both.
    // castView then checks that the view is a FancyButton.
    view = Utils.findRequiredView(source, R.id.resultBtn, "field 'resultBtn' and method 'resultBtnClick'");
    target.resultBtn = Utils.castView(view, R.id.resultBtn, "field 'resultBtn'", FancyButton.class);
    resultBtnView = view;
    // Debouncing drops repeat taps, so the screen is not asked to finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resultBtnClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PaymentResultActivity.PaymentDelegate target = this.target;
    // A second unbind finds the target already null and throws, instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.resultIcon = null;
    target.resultText = null;
    target.price = null;
    target.resultBtn = null;

    // Removing the listener frees the anonymous class's hold on the delegate.
    resultBtnView.setOnClickListener(null);
    resultBtnView = null;
  }
}
