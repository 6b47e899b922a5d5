package com.telvotra.aipb.bean.network.address;

import com.telvotra.aipb.frame.BaseModel;

public class ReqAddressListofModel extends BaseModel {
}
