/*
 * Paging request for a categoryId, default 0, starting on page 1 with 10 items per page.
 */
package com.telvotra.aipb.bean.network.growth;

import com.telvotra.aipb.frame.BaseModel;

public class ReqGoogsListItemModel extends BaseModel {
    public int page = 1;
    public int pageNum = 10;
    public int categoryId;
    public void resetPage(){
        page=1;
    }
    public void addPage(){
        page++;
    }
}
