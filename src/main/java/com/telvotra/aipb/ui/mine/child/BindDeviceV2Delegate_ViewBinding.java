/*
 * Binds a BindDeviceV2Delegate to its layout. Six views are looked up by id and cast into the
 * delegate's fields. The title, back and bind views each get a debounced listener that passes the
 * tapped view to onViewClicked, which switches on the view's id. unbind nulls the fields, removes
 * the three listeners, and throws if it is called twice.
 */
package com.telvotra.aipb.ui.mine.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

public class BindDeviceV2Delegate_ViewBinding implements Unbinder {
  private BindDeviceV2Delegate target;

  /**
   * These three view references exist only so that unbind can remove their listeners.
   */
  private View toolBarTitleView;

  private View backButtonView;

  private View bindButtonView;

  @UiThread
  public BindDeviceV2Delegate_ViewBinding(final BindDeviceV2Delegate target, View source) {
    this.target = target;

    View view;
    target.toolBarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    target.topToolBar = Utils.findRequiredViewAsType(source, R.id.topToolBar, "field 'topToolBar'", FrameLayout.class);
    // The title is both a field and a click target, so it is found as a plain View, cast
    // separately, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.toolBarTitle, "field 'toolBarTitle' and method 'onViewClicked'");
    target.toolBarTitle = Utils.castView(view, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    toolBarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wifiName = Utils.findRequiredViewAsType(source, R.id.wifiName, "field 'wifiName'", TextView.class);
    target.wifiPassword = Utils.findRequiredViewAsType(source, R.id.wifiPassword, "field 'wifiPassword'", EditText.class);
    target.qrImage = Utils.findRequiredViewAsType(source, R.id.qrImage, "field 'qrImage'", ImageView.class);
    // The back and bind views are not stored in the delegate; only their listeners are set.
    view = Utils.findRequiredView(source, R.id.toolBarBackButton, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind, "method 'onViewClicked'");
    bindButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindDeviceV2Delegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarRightBtn = null;
    target.topToolBar = null;
    target.toolBarTitle = null;
    target.wifiName = null;
    target.wifiPassword = null;
    target.qrImage = null;

    // Listeners are removed after the fields are cleared, and each view reference is then dropped
    // so the binding holds no views.
    toolBarTitleView.setOnClickListener(null);
    toolBarTitleView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    bindButtonView.setOnClickListener(null);
    bindButtonView = null;
  }
}
