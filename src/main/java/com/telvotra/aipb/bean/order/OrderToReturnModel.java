/*
 * Wraps a public list of OrderContentModel entries. The list starts null.
 */
package com.telvotra.aipb.bean.order;

import com.telvotra.aipb.frame.BaseModel;

import java.util.List;

/**
 * 退货退款
 */
public class OrderToReturnModel extends BaseModel {

    public List<OrderContentModel> modelList;

}
