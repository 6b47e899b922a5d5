/*
 * Binds the web view screen's delegate fields to views found in the given root view and routes the
 * toolbar back button to toolBarBackButtonClick. All lookups happen in the constructor and fail at
 * once if an id is missing or has the wrong type. unbind nulls the fields and removes the
 * listener, and a second call throws because the target has been cleared.
 */
package com.telvotra.aipb.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

public class ProtocolWebViewActivity$ProtocolWebViewDelegate_ViewBinding implements Unbinder {
  private ProtocolWebViewActivity.ProtocolWebViewDelegate target;

  private View backButtonView;

  @UiThread
  public ProtocolWebViewActivity$ProtocolWebViewDelegate_ViewBinding(ProtocolWebViewActivity.ProtocolWebViewDelegate target,
      View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolBarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.topToolBar = Utils.findRequiredViewAsType(source, R.id.topToolBar, "field 'topToolBar'", FrameLayout.class);
    View view;
    // The back button has no field on the delegate; it is bound only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.toolBarBackButton, "method 'toolBarBackButtonClick'");
    backButtonView = view;
    // The debouncing listener drops repeated taps within a short window, so one tap moves back one
    // page and not several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolBarBackButtonClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ProtocolWebViewActivity.ProtocolWebViewDelegate target = this.target;
    // Guards against a double unbind, after which every field would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.topToolBar = null;

    // Removing the listener releases the delegate, which holds the web view, once the screen is
    // gone.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
