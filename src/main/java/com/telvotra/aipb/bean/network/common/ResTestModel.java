/*
 * Response holding one returnParam string. toString returns that value unchanged, so it returns
 * null when the field was never set.
 */
package com.telvotra.aipb.bean.network.common;

import com.telvotra.aipb.bean.network.BaseTransModel;

public class ResTestModel extends BaseTransModel{
    private String returnParam;

    public String getReturnParam() {
        return returnParam;
    }

    public void setReturnParam(String returnParam) {
        this.returnParam = returnParam;
    }

    @Override
    public String toString() {
        return returnParam;
    }
}
