/*
 * RecyclerView adapter base that holds a context and a list of items. Its add, remove and clear
 * helpers change that list in place and send the matching fine-grained change notifications. It
 * also wires a click listener onto every bound row. setDataSource stores the caller's list itself,
 * so changes made to it outside these helpers send no notification. Subclasses create and fill the
 * view holders and must call super.onBindViewHolder to keep click handling.
 */
package com.telvotra.aipb.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.utils.LogUtils;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;

    protected List<T> dataSource;

    public BaseRecyclerViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public BaseRecyclerViewAdapter(Context mContext, List<T> dataSource) {
        this.mContext = mContext;
        this.dataSource = dataSource;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public List<T> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<T> dataSource) {
        this.dataSource = dataSource;
    }

    public void addData(List<T> list) {
        // With no list yet the position is 0, and the call below then does nothing, because it
        // also needs a non-null list.
        int position = dataSource == null ? 0 : dataSource.size();
        addData(position, list);
    }

    public void addData(int position, List<T> list) {
        LogUtils.d("====>"+position + "," + (list == null ? 0 : list.size()) + "," + (dataSource == null ? 0 : dataSource.size()));
        if (dataSource != null && list != null && list.size() > 0) {
            dataSource.addAll(position, list);
            // The range notification uses the insertion point and the count, e.g. 3 items added at
            // 5 notify rows 5 to 7.
            notifyItemRangeInserted(position, list.size());
        }
    }

    public void addData(int position, T data) {
        if (dataSource != null && data != null) {
            dataSource.add(position, data);
            notifyItemInserted(position);
        }
    }

    public void removeData(int position) {
        if (dataSource != null) {
            dataSource.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at click time rather than captured at bind time, so a
                    // row that shifted after inserts or removals reports its current index. A
                    // failed lookup, such as for NO_POSITION (-1), leaves data null, and the
                    // listener still runs.
                    int current = holder.getAdapterPosition();
                    T data = null;
                    try{
                       data = dataSource.get(current);
                    }catch(Exception e){

                    }
                    itemClickListener.itemClick(holder.itemView, data, current);
                }
            }
        });
    }

    public void addData(T data) {
        addData(dataSource.size(), data);
    }

    public void clearData() {
        int count = dataSource.size();
        dataSource.clear();
        notifyItemRangeRemoved(0, count);
    }

    protected onRecyclerItemClick itemClickListener;

    public void setItemClickListener(onRecyclerItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
        // Rebinding every visible row reinstalls the click wiring on them.
        notifyDataSetChanged();
    }

    public interface onRecyclerItemClick<T> {

        void itemClick(View itemView, T data, int position);
    }
}
