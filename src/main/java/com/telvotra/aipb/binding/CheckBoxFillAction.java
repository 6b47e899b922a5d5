/*
 * Adapts a CheckBox to the rxvalue fill/read contract. fill casts the untyped control and sets its
 * checked state from a Boolean value, and read returns the current checked state as a boxed
 * Boolean.
 */
package com.telvotra.aipb.binding;

import android.content.Context;
import android.widget.CheckBox;

import com.telvotra.rxvalue.CustomFillAction;
import com.telvotra.rxvalue.RxValueBuilder;

import java.io.Serializable;

public class CheckBoxFillAction implements CustomFillAction,Serializable {

    @Override
    public void fill(Context context, Object control, Object value, RxValueBuilder fillBuilder) {
        // The control must be a CheckBox; any other view fails here with ClassCastException.
        applyValue(context, (CheckBox) control, value, fillBuilder);
    }

    @Override
    public Object read(Context context, Object control, RxValueBuilder fillBuilder) {
        return extractValue(context, (CheckBox) control, fillBuilder);
    }

    public void applyValue(Context context, CheckBox control, Object value, RxValueBuilder fillBuilder) {
        // Only a Boolean value changes the box; any other value type leaves its checked state as
        // it was.
        if (value instanceof Boolean ||
                                "boolean".equals(value.getClass().getName()))
            control.setChecked((boolean) value);
    }

    public Object extractValue(Context context, CheckBox control, RxValueBuilder fillBuilder) {
        return control.isChecked();
    }
}
