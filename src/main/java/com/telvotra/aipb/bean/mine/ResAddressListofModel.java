package com.telvotra.aipb.bean.mine;

import com.telvotra.aipb.bean.network.BaseTransModel;

public class ResAddressListofModel extends BaseTransModel {
}
