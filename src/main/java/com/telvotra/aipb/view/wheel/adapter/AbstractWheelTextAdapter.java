/*
 * Base class for wheel text adapters. It keeps the context for subclasses and a text colour,
 * 0xFF585858 unless changed, which WheelView reads on every draw.
 */
package com.telvotra.aipb.view.wheel.adapter;

import android.content.Context;

/**
 * 文字滚轮数据源的基类
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;

    protected Context context;

    private int textColor = DEFAULT_TEXT_COLOR;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }
}
