/*
 * A wheel adapter over evenly spaced integers, each shown through an optional format string and
 * followed by an optional label.
 */
package com.telvotra.aipb.view.wheel.adapter;

import android.content.Context;

/**
 * 数字滚轮：min, min + step, ... max
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private int minValue;
    private int maxValue;
    private String format;
    private int step;
    private String label;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null, 1);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format, int step) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
        this.step = step;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int getItemsCount() {
        // Example: 0 to 59 with step 5 gives 59 / 5 + 1 = 12 items; a step of 0 throws
        // ArithmeticException.
        return (maxValue - minValue) / step + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Example: index 2 of 1..12 with the label 月 shows 3月, and the format %02d would make it
        // 03月.
        int value = minValue + index * step;
        String text = format != null ? String.format(format, value) : Integer.toString(value);
        return label != null ? text + label : text;
    }
}
