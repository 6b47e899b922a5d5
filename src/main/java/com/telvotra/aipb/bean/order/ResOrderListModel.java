package com.telvotra.aipb.bean.order;

import com.telvotra.aipb.bean.network.BaseTransModel;

public class ResOrderListModel extends BaseTransModel {

    public static class ResultsBean {
    }
}
