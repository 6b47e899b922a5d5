/*
 * Paging request with 10 items per page and a type that stays 0 unless set.
 */
package com.telvotra.aipb.bean.network.favorite;

import com.telvotra.aipb.frame.BaseModel;

public class ReqListofFavoriteModel extends BaseModel {
    public int page = 1;
    public int pageNum = 10;
    public int type;

    public void addPage() {
        page++;
    }
    public void reducePage(){
        // The guard only stops at 0, so calling this from page 1 still reaches page 0.
        if(page>0){
            page--;
        }
    }
    public void resetPage() {
        page = 1;
    }
}
