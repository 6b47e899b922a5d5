/*
 * Wraps a list item view and, once in the constructor, walks its whole view tree depth-first to
 * index each view that has an id in holderViews. Views added to the item after construction are
 * not indexed.
 */
package com.telvotra.rxvalue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 列表项的 ViewHolder，holderViews 存放条目里所有带 id 的控件
 */
public class RVSimpleViewHolder extends RecyclerView.ViewHolder {

    public Map<Integer, View> holderViews = new HashMap<>();

    public RVSimpleViewHolder(View itemView) {
        super(itemView);
        collect(itemView);
    }

    private void collect(View view) {
        // 与 findViewById 一致：同 id 取先找到的
        if (view.getId() != View.NO_ID && !holderViews.containsKey(view.getId())) {
            holderViews.put(view.getId(), view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }
}
