package com.telvotra.aipb.ui.register;

import com.telvotra.aipb.frame.BaseDataBinder;
import com.e.a.d.c_2;

import java.util.List;

public class RegisterDataBinder extends BaseDataBinder {
    @Override
    public void viewBindModel(c_2 delegate, com.e.a.b.b_2 model) {
    }

    @Override
    public void viewBindModel(c_2 delegate, List models) {

    }
}
