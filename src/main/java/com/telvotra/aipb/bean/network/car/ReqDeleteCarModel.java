/*
 * Request body carrying a single cartId string and nothing else.
 */
package com.telvotra.aipb.bean.network.car;

import com.telvotra.aipb.frame.BaseModel;

public class ReqDeleteCarModel extends BaseModel {
    public String cartId;
}
