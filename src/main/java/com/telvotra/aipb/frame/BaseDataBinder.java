package com.telvotra.aipb.frame;

import com.kymjs.frame.databind.DataBinder;
import com.kymjs.frame.model.IModel;
import com.kymjs.frame.view.IDelegate;

import java.util.List;

/**
 * 数据绑定基类: 单个数据和列表数据两种刷新方式
 */
public abstract class BaseDataBinder implements DataBinder<IDelegate, IModel> {

    @Override
    public abstract void viewBindModel(IDelegate delegate, IModel model);

    public abstract void viewBindModel(IDelegate delegate, List models);
}
