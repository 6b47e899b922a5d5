/*
 * Wraps a public list of OrderContentModel entries. The list starts null.
 */
package com.telvotra.aipb.bean.order;

import com.telvotra.aipb.frame.BaseModel;

import java.util.List;

/**
 * 待收货
 */
public class OrderToReceivedModel extends BaseModel {

    public List<OrderContentModel> modelList;
}
