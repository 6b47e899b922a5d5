/*
 * Adapts an ImageView to the rxvalue fill/read contract. fill hands the value to Glide to load
 * into the view, then applies the enabled and visible flags chosen at construction. read does not
 * return the loaded value; it returns the view's tag, which fill leaves untouched.
 */
package com.telvotra.aipb.binding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telvotra.rxvalue.CustomFillAction;
import com.telvotra.rxvalue.RxValueBuilder;

import java.io.Serializable;

public class ImageViewFillAction implements CustomFillAction, Serializable {

    /**
     * Both flags default to true, so the no-argument constructor gives an image that is enabled
     * and shown.
     */
    private boolean enabled = true;
    /**
     * Set only through the constructors and reapplied on every fill.
     */
    private boolean visible = true;

    @Override
    public void fill(Context context, Object control, Object value, RxValueBuilder fillBuilder) {
        applyValue(context, (ImageView) control, value, fillBuilder);
    }

    @Override
    public Object read(Context context, Object control, RxValueBuilder fillBuilder) {
        return extractValue(context, (ImageView) control, fillBuilder);
    }

    public ImageViewFillAction() {
    }

    public ImageViewFillAction(boolean enabled) {
        this.enabled = enabled;
    }

    public ImageViewFillAction(boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }

    public void applyValue(Context context, ImageView control, Object value, RxValueBuilder fillBuilder) {
        // Glide loads the value as its model asynchronously, so the image can appear after fill
        // has already returned.
        com.bumptech.glide.Glide.with(context).load(value).into(control);
        control.setEnabled(enabled);
        // false uses GONE, so the hidden view also gives up its layout space.
        control.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public Object extractValue(Context context, ImageView control, RxValueBuilder fillBuilder) {
        return control.getTag();
    }

}
