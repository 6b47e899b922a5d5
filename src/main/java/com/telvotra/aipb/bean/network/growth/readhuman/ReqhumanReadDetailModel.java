/*
 * Request body holding one int readId, 0 until set.
 */
package com.telvotra.aipb.bean.network.growth.readhuman;

import com.telvotra.aipb.frame.BaseModel;

public class ReqhumanReadDetailModel extends BaseModel {
    public int readId;
}
