package com.telvotra.rxvalue;

import android.content.Context;

/**
 * 自定义控件的填值 / 取值
 *
 * @param <T> 控件类型
 */
public interface CustomFillAction<T> {

    /** 把 value 填到控件上 */
    void fill(Context context, T view, Object value, RxValueBuilder builder);

    /** 从控件上取回值 */
    Object read(Context context, T view, RxValueBuilder builder);
}
