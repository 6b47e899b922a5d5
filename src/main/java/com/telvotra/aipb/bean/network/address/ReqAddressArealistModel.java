package com.telvotra.aipb.bean.network.address;

import com.telvotra.aipb.frame.BaseModel;

public class ReqAddressArealistModel extends BaseModel {
    /**
     * 上一级地区 id，"" 取省列表
     */
    public String areaId;
}
