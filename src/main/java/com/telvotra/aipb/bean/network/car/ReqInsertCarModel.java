/*
 * Request body holding one public goodsId string and no behaviour.
 */
package com.telvotra.aipb.bean.network.car;

import com.telvotra.aipb.frame.BaseModel;

public class ReqInsertCarModel extends BaseModel {
    public String goodsId;
}
