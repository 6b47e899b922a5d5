/*
 * Injects the login screen's tab header and page container into the delegate's fields from the
 * inflated layout, and clears them on unbind. No click listeners are attached here; the tab
 * header's clicks are wired by the delegate itself.
 */
package com.telvotra.aipb.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;
import com.telvotra.aipb.view.other.LoginHeaderTab;

public class LoginActivity$LoginActDelegate_ViewBinding implements Unbinder {
    private LoginActivity.LoginActDelegate target;

    @UiThread
    public LoginActivity$LoginActDelegate_ViewBinding(LoginActivity.LoginActDelegate target, View source) {
        this.target = target;
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", LoginHeaderTab.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", RelativeLayout.class);
    }

    @CallSuper
    public void unbind() {
        LoginActivity.LoginActDelegate target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.slidingTabLayout = null;
            target.viewPager = null;
        }
    }
}
