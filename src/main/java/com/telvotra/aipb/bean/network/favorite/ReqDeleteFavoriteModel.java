/*
 * Request body holding a single collectId string and nothing else.
 */
package com.telvotra.aipb.bean.network.favorite;

import com.telvotra.aipb.frame.BaseModel;

public class ReqDeleteFavoriteModel extends BaseModel {
    public String collectId;
}
