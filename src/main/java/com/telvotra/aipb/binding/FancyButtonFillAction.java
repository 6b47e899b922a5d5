/*
 * Adapts a FancyButton to the rxvalue fill/read contract, writing the value's string form as the
 * button text and reading that text back.
 */
package com.telvotra.aipb.binding;

import android.content.Context;

import com.telvotra.rxvalue.CustomFillAction;
import com.telvotra.rxvalue.RxValueBuilder;

import java.io.Serializable;

import mehdi.sakout.fancybuttons.FancyButton;

public class FancyButtonFillAction implements CustomFillAction,Serializable {

    @Override
    public void fill(Context context, Object control, Object value, RxValueBuilder fillBuilder) {
        applyValue(context, (FancyButton) control, value, fillBuilder);
    }

    @Override
    public Object read(Context context, Object control, RxValueBuilder fillBuilder) {
        return extractValue(context, (FancyButton) control, fillBuilder);
    }

    public void applyValue(Context context, FancyButton control, Object value, RxValueBuilder fillBuilder) {
        // Any value is shown through toString, so filling the number 5 shows "5".
        control.setText(value.toString());
    }

    public Object extractValue(Context context, FancyButton control, RxValueBuilder fillBuilder) {

        // Returns the button's text, not the original value, so a number filled in comes back as
        // its text form.
        return control.getText();
    }
}
