/*
 * Callback for a tap on an order entry, receiving that entry's data.
 */
package com.telvotra.aipb.listener;

import com.telvotra.aipb.bean.order.ResOrderListModel;

public interface OrderItemListener {
    void onItemClick(ResOrderListModel.ResultsBean resultsBean);
}
