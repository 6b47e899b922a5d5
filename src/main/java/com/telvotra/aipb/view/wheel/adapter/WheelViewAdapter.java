/*
 * Lists what WheelView needs to draw: the item count, the text for each index and the text colour.
 */
package com.telvotra.aipb.view.wheel.adapter;

/**
 * 滚轮的数据源
 */
public interface WheelViewAdapter {

    int getItemsCount();

    CharSequence getItemText(int index);

    int getTextColor();
}
