// Stand-in for TheMVP (kymjs): only the members this app calls.
package com.kymjs.frame.databind;

import com.kymjs.frame.model.IModel;
import com.kymjs.frame.view.IDelegate;

/**
 * 把数据模型绑定到视图层代理
 */
public interface DataBinder<T extends IDelegate, D extends IModel> {
    void viewBindModel(T viewDelegate, D data);
}
