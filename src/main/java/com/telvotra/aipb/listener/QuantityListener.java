package com.telvotra.aipb.listener;

/**
 * Reports the new count for the item at the given positions.
 */
public interface QuantityListener {

    /**
     * 数量变化监听器
     * @param groupPosition
     * @param childPosition
     * @param count
     */
    void onQuantityChanged(int groupPosition, int childPosition, int count);

}
