/*
 * Adapts an InsistColorPanel to the rxvalue fill/read contract as a one-way binding. fill passes
 * the value's string form to setDays, and read always returns null.
 */
package com.telvotra.aipb.binding;

import android.content.Context;

import com.telvotra.aipb.view.menu.InsistColorPanel;
import com.telvotra.rxvalue.CustomFillAction;
import com.telvotra.rxvalue.RxValueBuilder;

import java.io.Serializable;

public class InsistColorPanelFillAction   implements CustomFillAction,Serializable {

    @Override
    public void fill(Context context, Object control, Object value, RxValueBuilder fillBuilder) {
        applyValue(context, (InsistColorPanel) control, value, fillBuilder);
    }

    @Override
    public Object read(Context context, Object control, RxValueBuilder fillBuilder) {
        return extractValue(context, (InsistColorPanel) control, fillBuilder);
    }

    public void applyValue(Context context, InsistColorPanel control, Object value, RxValueBuilder fillBuilder) {
        // The value is converted with toString, so a number 7 arrives as "7".
        control.setDays(value.toString());

    }

    public Object extractValue(Context context, InsistColorPanel control, RxValueBuilder fillBuilder) {

        // No state is read from the panel; callers reading this binding get null.
        return null;
    }
}
