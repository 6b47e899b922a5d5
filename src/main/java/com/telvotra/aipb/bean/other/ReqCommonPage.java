package com.telvotra.aipb.bean.other;

import com.telvotra.aipb.frame.BaseModel;

public class ReqCommonPage extends BaseModel {
    private int page = 1;
    private int pageNum = 10;

    public int getPage() {
        return page;
    }

    public void addPage() {
        page++;
    }
}
