/*
 * Helpers that wire RxValue fill actions: they fetch or register the list action used for
 * RecyclerView and ListView, build a single-entry value map, and supply an ImageView action that
 * loads its value through Glide.
 */
package com.telvotra.aipb.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.telvotra.rxvalue.CustomFillAction;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueBuilder;
import com.telvotra.rxvalue.RxValueList;

import java.util.HashMap;
import java.util.Map;

public class RxValueUtil {

    /**
     * 获取rxvalue 的recyclerview适配
     *
     * @param rxValue rxvalue
     * @return 适配对象
     */
    public static RxValueList getRecyclerViewRxValueList(RxValue rxValue) {
        // The cast throws ClassCastException if the action registered for RecyclerView is not an
        // RxValueList.
        return (RxValueList) rxValue.getFillAction(RecyclerView.class);
    }

    /**
     * 获取rxvalue 的listview适配
     *
     * @param rxValue rxvalue
     * @return 适配对象
     */
    public static RxValueList getListViewRxValueList(RxValue rxValue) {
        // Each call builds a fresh list action and registers it for ListView on the given rxValue,
        // then hands it back so the caller can configure the same instance.
        RxValueList rxValueList = RxValueUtil.createCommonRxValueList();
        rxValue.registerAction(ListView.class, rxValueList);
        return rxValueList;
    }

    /**
     * 通用的rxvalue list 适配器
     *
     * @return 适配对象
     */
    public static RxValueList createCommonRxValueList() {
        return RxValueList.create().withMode(100);
    }

    /** 为了创建rxvalue 用到的map 的方法 */
    public static Map<String, Object> createFillObjMap(String fillKey, Object fillObj) {
        Map<String, Object> map = new HashMap<>();

        // A null fillObj yields an empty map, so the key is left out rather than mapped to null;
        // each call returns a new HashMap the caller owns.
        if (fillObj != null) map.put(fillKey, fillObj);
        return map;
    }

    /**
     * 自定义rxvaluefill，通用用于简单的 imageview 加载图片
     */
    public static CustomFillAction<ImageView> createSimpleImageAction() {
        return new CustomFillAction<ImageView>() {
            @Override
            public void fill(final Context context, final ImageView obj, Object value, final RxValueBuilder hostValue) {
                // The value goes straight to Glide's load, so it must be something Glide can load,
                // and the image is loaded into obj asynchronously.
                Glide.with(context).load(value).into(obj);
            }

            @Override
            public Object read(Context context, ImageView obj, RxValueBuilder hostValue) {
                // Reading gives no value back, so this action only writes to the view.
                return null;
            }
        };
    }

}
