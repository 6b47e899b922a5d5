/*
 * Request body pairing a cartId with an int number, which stays 0 until it is set.
 */
package com.telvotra.aipb.bean.network.car;

import com.telvotra.aipb.frame.BaseModel;

public class ReqUpdateNumCarModel extends BaseModel {
    public String cartId;
    public int number;
}
