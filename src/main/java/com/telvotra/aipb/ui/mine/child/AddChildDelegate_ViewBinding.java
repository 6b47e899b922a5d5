/*
 * Wires an AddChildDelegate to its inflated layout. The constructor looks up each required view by
 * id, stores it in the delegate's fields and attaches debounced click listeners, and unbind later
 * clears those fields and listeners. Build one binding per view hierarchy and call unbind at most
 * once, because a second call throws.
 */
package com.telvotra.aipb.ui.mine.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.aipb.R;
import com.telvotra.aipb.view.other.ChildView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddChildDelegate_ViewBinding implements Unbinder {
  private AddChildDelegate target;

  /**
   * Kept only so unbind can detach the avatar click listener; the same view is also stored in the
   * delegate as avatarImage.
   */
  private View avatarView;

  private View backButtonView;

  @UiThread
  public AddChildDelegate_ViewBinding(final AddChildDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the message names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.avatarUrl, "field 'avatarImage' and method 'imageAvata'");
    target.avatarImage = Utils.castView(view, R.id.avatarUrl, "field 'avatarImage'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageAvata();
      }
    });
    target.toolBarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolBarRightBtn, "field 'toolBarRightBtn'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.childView = Utils.findRequiredViewAsType(source, R.id.childView, "field 'childView'", ChildView.class);
    view = Utils.findRequiredView(source, R.id.toolBarBackButton, "method 'back' and method 'onViewClicked'");
    backButtonView = view;
    // A back button tap calls back() first and then onViewClicked(), always in that order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChildDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the cleanup marks the binding as released, so a repeated unbind hits
    // the check above.
    this.target = null;

    target.avatarImage = null;
    target.toolBarRightBtn = null;
    target.toolBarTitle = null;
    target.recyclerview = null;
    target.childView = null;

    avatarView.setOnClickListener(null);
    avatarView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
