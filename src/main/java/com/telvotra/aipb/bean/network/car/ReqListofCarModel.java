/*
 * Paging request that starts on page 1 with 10 per page. addPage moves forward one page and
 * resetPage goes back to 1.
 */
package com.telvotra.aipb.bean.network.car;

import com.telvotra.aipb.frame.BaseModel;

public class ReqListofCarModel extends BaseModel {
    public int page = 1;
    public int pageNum = 10;
    public void addPage(){
        page++;
    }
    public void resetPage(){
        page=1;
    }
}
