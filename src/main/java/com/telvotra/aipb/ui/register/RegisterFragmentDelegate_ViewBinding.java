/*
 * Wires RegisterFragmentDelegate to its inflated layout in the ButterKnife generated-binding
 * style. The constructor looks up both buttons in the source view, stores them in the delegate's
 * fields and attaches debounced click listeners that call onViewClicked. unbind reverses all of
 * this, and it can run only once per binding.
 */
package com.telvotra.aipb.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class RegisterFragmentDelegate_ViewBinding implements Unbinder {
    private RegisterFragmentDelegate target;

    private View fetchCaptchaButtonView;
    private View registerButtonView;

    @UiThread
    public RegisterFragmentDelegate_ViewBinding(final RegisterFragmentDelegate target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this field-and-method text in its message if the id is
        // absent from the layout, so removing the button from fragment_register breaks
        // construction of the binding.
        view = Utils.findRequiredView(source, R.id.fetchCaptchaButton, "field 'fetchCaptchaButton' and method 'onViewClicked'");
        target.fetchCaptchaButton = Utils.castView(view, R.id.fetchCaptchaButton, "field 'fetchCaptchaButton'", Button.class);
        fetchCaptchaButtonView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a fast double tap normally
        // reaches onViewClicked once rather than firing two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.registerButton, "field 'registerButton' and method 'onViewClicked'");
        target.registerButton = Utils.castView(view, R.id.registerButton, "field 'registerButton'", FancyButton.class);
        registerButtonView = view;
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
        RegisterFragmentDelegate target = this.target;
        // target is cleared first so a second unbind throws instead of quietly nulling fields that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fetchCaptchaButton = null;
        target.registerButton = null;

        // Removing the listeners drops the anonymous classes that capture target, so the buttons
        // no longer keep the delegate reachable.
        fetchCaptchaButtonView.setOnClickListener(null);
        fetchCaptchaButtonView = null;
        registerButtonView.setOnClickListener(null);
        registerButtonView = null;
    }
}
