/*
 * Request body naming a goodsId, with type preset to 1 unless changed.
 */
package com.telvotra.aipb.bean.network.favorite;

import com.telvotra.aipb.frame.BaseModel;

public class ReqCancelFavoriteModel extends BaseModel {
    public String goodsId;
    public int type = 1;
}
