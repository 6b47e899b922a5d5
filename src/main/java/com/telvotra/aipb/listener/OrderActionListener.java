/*
 * Extends the item-click callback with one callback for each order action: cancel, pay, receive,
 * return and delete. Each callback gets the order entry and its position.
 */
package com.telvotra.aipb.listener;

import com.telvotra.aipb.bean.order.ResOrderListModel;

public interface OrderActionListener extends OrderItemListener {

    void onCancelOrder(ResOrderListModel.ResultsBean resultsBean, int position);

    void onPayOrder(ResOrderListModel.ResultsBean resultsBean, int position);

    void onReceiveOrder(ResOrderListModel.ResultsBean resultsBean, int position);

    void onReturnOrder(ResOrderListModel.ResultsBean resultsBean, int position);

    void onDeleteOrder(ResOrderListModel.ResultsBean resultsBean, int position);

}
