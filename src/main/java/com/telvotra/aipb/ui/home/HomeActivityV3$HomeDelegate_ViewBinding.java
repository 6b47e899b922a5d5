/*
 * Binds the home delegate's tab layout field to the home_tablayout view in the given root, and
 * clears it again in unbind, which throws IllegalStateException if called a second time.
 */
package com.telvotra.aipb.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;
import com.flyco.tablayout.CommonTabLayout;

public class HomeActivityV3$HomeDelegate_ViewBinding implements Unbinder {
  private HomeActivityV3.HomeDelegate target;

  @UiThread
  public HomeActivityV3$HomeDelegate_ViewBinding(HomeActivityV3.HomeDelegate target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails at bind time when the view is absent or has the
    // wrong type.
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tablayout, "field 'commonTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivityV3.HomeDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
  }
}
