/*
 * Builds a chained binder that copies values between one object and the views of a tree. create
 * sets the context, and withFillObj attaches the object. viewType narrows which views take part,
 * and registerAction adds a handler per view class. fillView or getData then runs the inherited
 * fill or read on a root view, which may be a View, an Activity's decor view or a ViewHolder's
 * item view. The context, viewType and actions fields are inherited from RxValueBuilder and shared
 * by every call on the same instance.
 */
package com.telvotra.rxvalue;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.reactivex.Observable;

/**
 * 对象 ↔ 控件的绑定：fillView 把对象的值填到同名 id 的控件上，getData 把控件的值读回对象。
 * RecyclerView 默认由一个 {@link RxValueList} 填充（getFillAction(RecyclerView.class) 取得）。
 *
 * @param <T> 填充对象类型
 */
public class RxValue<T> extends RxValueBuilder {

    private T fillObj;

    private RxValue(Context context) {
        this.context = context;
        // Every new binder starts with an RxValueList under the RecyclerView.class key, so lists
        // are handled without a registerAction call.
        actions.put(RecyclerView.class, RxValueList.create());
    }

    public static RxValue<Object> create(Context context) {
        return new RxValue<>(context);
    }

    @SuppressWarnings("unchecked")
    public <E> RxValue<E> withFillObj(E fillObj) {
        // The cast returns this same instance rather than a copy, so a reference kept with the old
        // type parameter now points at the new object.
        RxValue<E> rxValue = (RxValue<E>) this;
        rxValue.fillObj = fillObj;
        return rxValue;
    }

    /** 只填充 / 读取这一类控件 */
    public RxValue<T> viewType(Class viewType) {
        this.viewType = viewType;
        return this;
    }

    /** 控件所在的布局；控件按 id 在传入的视图树中查找，这里不另作处理 */
    public RxValue<T> layoutId(int layoutId) {
        return this;
    }

    public RxValue<T> registerAction(Class viewClass, CustomFillAction action) {
        actions.put(viewClass, action);
        return this;
    }

    public void fillView(View view) {
        fill(view, fillObj);
    }

    public void fillView(Activity activity) {
        fill(activity.getWindow().getDecorView(), fillObj);
    }

    public void fillView(RecyclerView.ViewHolder holder) {
        fill(holder.itemView, fillObj);
    }

    /** 把控件的值读回填充对象，返回该对象 */
    public T getData(View view) {
        read(view, fillObj);
        return fillObj;
    }

    public T getData(Activity activity) {
        return getData(activity.getWindow().getDecorView());
    }

    /** 立即读回，结果以 Observable 发出 */
    public Observable<T> getDataAsync(View view) {
        // getData runs when this method is called, not on subscription, and the Observable only
        // emits that one finished result.
        return Observable.just(getData(view));
    }
}
