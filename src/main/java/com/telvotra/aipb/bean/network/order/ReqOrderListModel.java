/*
 * Request model for a paged order list filtered by a status string.
 */
package com.telvotra.aipb.bean.network.order;

import com.telvotra.aipb.frame.BaseModel;

public class ReqOrderListModel extends BaseModel {

    public String status;
    public int pageNum;
    public int page;
}
