package com.telvotra.aipb.listener;

import com.telvotra.aipb.bean.growth.shoppingcar.ResListofCarModle;

/**
 * Reports a cart item's new quantity, together with its group and child positions.
 */
public interface CartItemListener {

    /**
     * 子条目变化监听器
     * @param groupPosition
     * @param childPosition
     * @param quantity
     * @param cartListBean
     */
    void onCartItemChanged(int groupPosition, int childPosition, int quantity, ResListofCarModle.ResultsBean.CartListBean cartListBean);

}
