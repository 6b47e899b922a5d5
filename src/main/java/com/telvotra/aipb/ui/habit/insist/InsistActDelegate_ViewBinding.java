/*
 * Binds InsistActDelegate's annotated fields to views found in a root view, and routes six
 * clickable views to its onViewClicked. The constructor looks up each id and fails, quoting the
 * field name, when a view is missing or has the wrong type. Clickable views are also kept here so
 * unbind can remove their listeners. unbind clears every bound field and listener and may run only
 * once.
 */
package com.telvotra.aipb.ui.habit.insist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;

public class InsistActDelegate_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as already cleared.
     */
    private InsistActDelegate target;

    /**
     * Kept only so unbind can detach click listeners. The back button has no delegate field, so
     * backButtonView is the only reference to it.
     */
    private View toolBarRightBtnView;
    private View signRangeView;
    private View todayRangeView;
    private View shareButtonView;
    private View signButtonView;
    private View backButtonView;

    @UiThread
    public InsistActDelegate_ViewBinding(final InsistActDelegate target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an error for a missing view says
        // which binding needed it.
        view = Utils.findRequiredView(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn' and method 'onViewClicked'");
        target.toolBarRightBtn = Utils.castView(view, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
        toolBarRightBtnView = view;
        // This debouncing listener filters rapid repeat clicks. All six handlers forward to the
        // same target.onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers only have to exist and have the stated type.
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
        target.topToolBar = Utils.findRequiredViewAsType(source, R.id.topToolBar, "field 'topToolBar'", FrameLayout.class);
        target.imageUrl = Utils.findRequiredViewAsType(source, R.id.imageUrl, "field 'imageUrl'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.discription = Utils.findRequiredViewAsType(source, R.id.discription, "field 'discription'", TextView.class);
        target.joinNumber = Utils.findRequiredViewAsType(source, R.id.joinNumber, "field 'joinNumber'", TextView.class);
        target.signNumber = Utils.findRequiredViewAsType(source, R.id.signNumber, "field 'signNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sign_range, "field 'signRange' and method 'onViewClicked'");
        target.signRange = Utils.castView(view, R.id.sign_range, "field 'signRange'", TextView.class);
        signRangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.middle = Utils.findRequiredViewAsType(source, R.id.middle, "field 'middle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.today_range, "field 'todayRange' and method 'onViewClicked'");
        target.todayRange = Utils.castView(view, R.id.today_range, "field 'todayRange'", TextView.class);
        todayRangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareButton, "field 'shareButton' and method 'onViewClicked'");
        target.shareButton = Utils.castView(view, R.id.shareButton, "field 'shareButton'", ImageView.class);
        shareButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.signText = Utils.findRequiredViewAsType(source, R.id.signText, "field 'signText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.signButton, "field 'signButton' and method 'onViewClicked'");
        target.signButton = Utils.castView(view, R.id.signButton, "field 'signButton'", LinearLayout.class);
        signButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.insistRecyclerView = Utils.findRequiredViewAsType(source, R.id.insistRecyclerView, "field 'insistRecyclerView'", RecyclerView.class);

        // The back button is looked up only to attach the click handler; no delegate field
        // receives it.
        view = Utils.findRequiredView(source, R.id.toolBarBackButton, "method 'onViewClicked'");
        backButtonView = view;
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
        // Reads and nulls target first, so a second call throws IllegalStateException instead of
        // clearing twice.
        InsistActDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the delegate from holding onto the views after unbinding.
        target.toolBarRightBtn = null;
        target.toolBarTitle = null;
        target.topToolBar = null;
        target.imageUrl = null;
        target.title = null;
        target.discription = null;
        target.joinNumber = null;
        target.signNumber = null;
        target.signRange = null;
        target.middle = null;
        target.todayRange = null;
        target.shareButton = null;
        target.recyclerView = null;
        target.signText = null;
        target.signButton = null;
        target.insistRecyclerView = null;

        // Removing the listeners stops later clicks on these views from reaching
        // target.onViewClicked once the fields are gone.
        toolBarRightBtnView.setOnClickListener(null);
        toolBarRightBtnView = null;
        signRangeView.setOnClickListener(null);
        signRangeView = null;
        todayRangeView.setOnClickListener(null);
        todayRangeView = null;
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
        signButtonView.setOnClickListener(null);
        signButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
