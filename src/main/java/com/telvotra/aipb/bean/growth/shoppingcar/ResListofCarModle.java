/*
 * Response type whose nested ResultsBean and CartListBean are empty, leaving only the inherited
 * head.
 */
package com.telvotra.aipb.bean.growth.shoppingcar;

import com.telvotra.aipb.bean.network.BaseTransModel;

public class ResListofCarModle extends BaseTransModel {

    public static class ResultsBean {

        public static class CartListBean {
        }
    }
}
