/*
 * Binds AccountPwdDelegate to its layout in the ButterKnife generated style. The constructor
 * resolves each annotated view by id into the delegate's fields and attaches debounced click
 * listeners that route the four clickable views to onViewClicked; unbind nulls the fields and
 * detaches those listeners. Every lookup is required, so the layout must contain all these ids,
 * and a binding can be unbound only once.
 */
package com.telvotra.aipb.ui.setting.account_pwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

public class AccountPwdDelegate_ViewBinding implements Unbinder {
    private AccountPwdDelegate target;

    private View accountlyView;
    private View mobilelyView;
    private View passwordView;
    private View toolBarBackButtonView;

    @UiThread
    public AccountPwdDelegate_ViewBinding(final AccountPwdDelegate target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts; a missing id or a view of another type
        // makes construction throw, with the quoted field name in the message.
        target.toolBarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
        target.topToolBar = Utils.findRequiredViewAsType(source, R.id.topToolBar, "field 'topToolBar'", FrameLayout.class);
        target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
        // Views that are both fields and click targets are found once, cast into the field, and
        // kept in a private reference so unbind can later remove their listener.
        view = Utils.findRequiredView(source, R.id.accountly, "field 'accountly' and method 'onViewClicked'");
        target.accountly = Utils.castView(view, R.id.accountly, "field 'accountly'", FrameLayout.class);
        accountlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mobilely, "field 'mobilely' and method 'onViewClicked'");
        target.mobilely = Utils.castView(view, R.id.mobilely, "field 'mobilely'", FrameLayout.class);
        mobilelyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.password, "field 'password' and method 'onViewClicked'");
        target.password = Utils.castView(view, R.id.password, "field 'password'", TextView.class);
        passwordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back button has no field in the delegate; it is looked up only to receive clicks, so
        // toolBarBackButtonView is the sole reference to it.
        view = Utils.findRequiredView(source, R.id.toolBarBackButton, "method 'onViewClicked'");
        toolBarBackButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountPwdDelegate target = this.target;
        // Nulling target before anything is cleared makes a repeat unbind fail fast instead of
        // touching already-cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eight fields set by the constructor are cleared, so any use of them in the delegate
        // after unbind hits null.
        target.toolBarRightBtn = null;
        target.toolBarTitle = null;
        target.topToolBar = null;
        target.account = null;
        target.accountly = null;
        target.mobile = null;
        target.mobilely = null;
        target.password = null;

        // Detaching each of the four listeners releases the anonymous classes that capture target,
        // so the views stop holding the delegate.
        accountlyView.setOnClickListener(null);
        accountlyView = null;
        mobilelyView.setOnClickListener(null);
        mobilelyView = null;
        passwordView.setOnClickListener(null);
        passwordView = null;
        toolBarBackButtonView.setOnClickListener(null);
        toolBarBackButtonView = null;
    }
}
