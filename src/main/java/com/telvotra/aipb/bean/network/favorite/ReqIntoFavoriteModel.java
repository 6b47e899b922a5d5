/*
 * Request body holding one cartId string, the only field it sends.
 */
package com.telvotra.aipb.bean.network.favorite;

import com.telvotra.aipb.frame.BaseModel;

public class ReqIntoFavoriteModel extends BaseModel {
    public String cartId;
}
