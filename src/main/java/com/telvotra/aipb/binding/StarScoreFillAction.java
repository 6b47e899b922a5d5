/*
 * Adapts a StarScoreView to the rxvalue fill/read contract. fill parses the value's text as an
 * integer score, and read returns the current score as a string.
 */
package com.telvotra.aipb.binding;

import android.content.Context;

import com.telvotra.aipb.view.common.StarScoreView;
import com.telvotra.rxvalue.CustomFillAction;
import com.telvotra.rxvalue.RxValueBuilder;

import java.io.Serializable;

public class StarScoreFillAction  implements CustomFillAction,Serializable {

    @Override
    public void fill(Context context, Object control, Object value, RxValueBuilder fillBuilder) {
        applyValue(context, (StarScoreView) control, value, fillBuilder);
    }

    @Override
    public Object read(Context context, Object control, RxValueBuilder fillBuilder) {
        return extractValue(context, (StarScoreView) control, fillBuilder);
    }

    public void applyValue(Context context, StarScoreView control, Object value, RxValueBuilder fillBuilder) {
        // Any failure, including text that is not a whole number such as "4.5" or "abc" and a null
        // value, is caught and sets a score of 0; "3" sets 3.
        try{
            control.setScore(Integer.parseInt(value.toString()));
        }catch (Exception ex){
            control.setScore(0);
        }
    }

    public Object extractValue(Context context, StarScoreView control, RxValueBuilder fillBuilder) {
        // Concatenating with "" yields the text form, so a score of 3 reads back as "3", which
        // fill accepts again.
        return ""+control.getScore();
    }
}
