/*
 * Adapts RxValueBuilder to RecyclerView. Registered as the CustomFillAction for RecyclerView, fill
 * gives the List to an ItemAdapter, and each row bind runs the inherited fill to write one item
 * into its inflated layout. The builder-style setters record layouts per view type, click
 * listeners, before/after hooks, key renames and nested actions, all read when rows bind. Adapters
 * are kept per RecyclerView id, and read returns the List held for that view.
 */
package com.telvotra.rxvalue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvotra.rxvalue.adapter.RVSimpleViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView 的填值方式：填入的 List 作为适配器的数据（持有同一个 List，改动后 notifyDataSetChanged 即可），
 * 每个条目按 {@link RxValue} 的规则填到条目布局上。
 */
public class RxValueList extends RxValueBuilder implements CustomFillAction<RecyclerView> {

    /**
     * Item view type to layout resource, consulted before defaultLayout.
     */
    private final Map<Integer, Integer> layouts = new HashMap<>();
    private int defaultLayout;
    private OnViewTypeListener viewTypeListener;
    private OnItemClickListener itemClickListener;
    private final Map<Integer, OnViewClickListener> viewClicks = new HashMap<>();
    private OnFillItemViewListener beforeFill;
    private OnFillItemViewListener afterFill;
    /**
     * The first RecyclerView filled uses this adapter, which getRecyclerViewAdapter also exposes.
     */
    private final ItemAdapter adapter = new ItemAdapter();
    /** 每个 RecyclerView（按 id）一个适配器，第一个填充的用 adapter */
    private final Map<Integer, ItemAdapter> adapters = new HashMap<>();

    public static RxValueList create() {
        return new RxValueList();
    }

    /** 100：ListView 适配，101：RecyclerView 适配（本类只做 RecyclerView，两者相同） */
    public RxValueList withMode(int mode) {
        return this;
    }

    /** 未在 itemLayout(type, layout) 中设置的类型都用这个布局 */
    public RxValueList itemLayout(int layout) {
        this.defaultLayout = layout;
        return this;
    }

    public RxValueList itemLayout(int viewType, int layout) {
        layouts.put(viewType, layout);
        return this;
    }

    public RxValueList viewTypeSetting(OnViewTypeListener listener) {
        this.viewTypeListener = listener;
        return this;
    }

    public RxValueList itemClick(OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public RxValueList addViewClick(int id, OnViewClickListener listener) {
        viewClicks.put(id, listener);
        return this;
    }

    public RxValueList withBeforeFillItemView(OnFillItemViewListener listener) {
        this.beforeFill = listener;
        return this;
    }

    public RxValueList withAfterFillItemView(OnFillItemViewListener listener) {
        this.afterFill = listener;
        return this;
    }

    /** 条目字段 from 填到 id 名为 to 的控件 */
    public RxValueList convertKey(String from, String to) {
        keys.put(from, to);
        return this;
    }

    public RxValueList registerAction(Class viewClass, CustomFillAction action) {
        actions.put(viewClass, action);
        return this;
    }

    public RecyclerView.Adapter<RVSimpleViewHolder> getRecyclerViewAdapter() {
        return adapter;
    }

    @Override
    public void fill(Context context, RecyclerView view, Object value, RxValueBuilder builder) {
        // Kept because idOf and Glide need a context later, when rows bind.
        this.context = context;
        // The first fill takes the shared adapter whatever the id, and later fills look theirs up
        // by id. For example, filling id 1 and then id 2 creates a second adapter, and filling id
        // 1 again reuses the first and only notifies.
        ItemAdapter adapter = adapters.isEmpty() ? this.adapter : adapters.get(view.getId());
        if (adapter == null) {
            adapter = new ItemAdapter();
        }
        adapters.put(view.getId(), adapter);
        // A value that is not a List throws ClassCastException; a null value shows zero rows.
        adapter.data = (List) value;
        // Setting the adapter only when it differs avoids resetting the view when the same list is
        // filled again.
        if (view.getAdapter() != adapter) {
            view.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object read(Context context, RecyclerView view, RxValueBuilder builder) {
        // An id never filled falls back to the shared adapter's data.
        return adapters.containsKey(view.getId()) ? adapters.get(view.getId()).data : adapter.data;
    }

    private class ItemAdapter extends RecyclerView.Adapter<RVSimpleViewHolder> {

        List data;

        @Override
        public int getItemViewType(int position) {
            // Without a listener every row has type 0 and uses layouts.get(0) or defaultLayout.
            return viewTypeListener == null ? 0 : viewTypeListener.viewType(position, data.get(position));
        }

        @Override
        public RVSimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A type with no registered layout falls back to defaultLayout.
            Integer layout = layouts.get(viewType);
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(layout != null ? layout : defaultLayout, parent, false);
            return new RVSimpleViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RVSimpleViewHolder holder, final int position) {
            final Object item = data.get(position);
            // The listener captures the position and item from this bind, and they stay in use
            // until the row is bound again.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.click(holder, position, item);
                    }
                });
            }
            for (Map.Entry<Integer, OnViewClickListener> entry : viewClicks.entrySet()) {
                final View view = holder.holderViews.get(entry.getKey());
                final OnViewClickListener listener = entry.getValue();
                // Ids that the holder's holderViews lookup does not find get no listener.
                if (view != null) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.click(holder, view, item);
                        }
                    });
                }
            }
            // beforeFill runs before values are written; afterFill runs after fill, so it can
            // change what fill set.
            if (beforeFill != null) {
                beforeFill.action(holder, position, item);
            }
            // Uses the inherited fill, so Map items and bean fields both work, with the same
            // renames, actions and viewType filter.
            fill(holder.itemView, item);
            if (afterFill != null) {
                afterFill.action(holder, position, item);
            }
        }

        @Override
        public int getItemCount() {
            // No list yet, or a null one, means no rows.
            return data == null ? 0 : data.size();
        }
    }

    public interface OnItemClickListener<T> {
        void click(RecyclerView.ViewHolder holder, int position, T item);
    }

    public interface OnViewTypeListener {
        int viewType(int position, Object item);
    }

    public interface OnViewClickListener {
        void click(RecyclerView.ViewHolder holder, View view, Object item);
    }

    public interface OnFillItemViewListener {
        void action(RecyclerView.ViewHolder holder, int position, Object item);
    }
}
