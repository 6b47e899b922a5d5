/*
 * A wheel adapter over an array: one item per element, shown by its toString; a null element
 * throws NullPointerException when it is drawn.
 */
package com.telvotra.aipb.view.wheel.adapter;

import android.content.Context;

/**
 * 数组滚轮
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        return items[index].toString();
    }
}
