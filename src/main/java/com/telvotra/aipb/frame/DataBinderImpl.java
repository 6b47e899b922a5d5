package com.telvotra.aipb.frame;

import com.e.a.b.b_2;
import com.e.a.d.c_2;

import java.util.List;

public class DataBinderImpl extends BaseDataBinder {


    @Override
    public void viewBindModel(c_2 delegate, List dataList) {
        ((BaseDelegate) delegate).notifyChange(dataList);
    }


    @Override
    public void viewBindModel(c_2 delegate, b_2 model) {
        ((BaseDelegate) delegate).notifyChange(model);
    }
}
