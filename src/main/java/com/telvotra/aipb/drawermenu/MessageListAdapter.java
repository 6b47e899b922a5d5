/*
 * RecyclerView adapter for the drawer's notification messages. Each row inflates drawer_menu_item
 * into an AipbDrawerItem.ViewHolder. Binding caches a human-readable time on the message model,
 * fills the row's views from that model through RxValue, and shows the read flag only for unread
 * items.
 */
package com.telvotra.aipb.drawermenu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.network.home.NotifyMessageModel;
import com.telvotra.aipb.frame.BaseRecyclerViewAdapter;
import com.telvotra.aipb.util.DateUtil;
import com.telvotra.aipb.view.home.AipbDrawerItem;
import com.telvotra.rxvalue.RxValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageListAdapter extends BaseRecyclerViewAdapter {



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((AipbDrawerItem.ViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MessageListAdapter(Context context) {
        super(context);
        // The one-argument constructor starts with an empty list, so getItemCount is 0 until data
        // is added. The two-argument constructor passes the given list to the base class.
        dataSource = new ArrayList<>();
    }

    public MessageListAdapter(Context context,List messages) {
        super(context,messages);
    }

    public AipbDrawerItem.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.drawer_menu_item, parent, false);
        return new AipbDrawerItem.ViewHolder(itemView);
    }

    public void bindViewHolder(AipbDrawerItem.ViewHolder holder, int position) {
        // Every element of dataSource must be a NotifyMessageItemModel, or this cast throws
        // ClassCastException.
        NotifyMessageModel.NotifyMessageItemModel messageItem = (NotifyMessageModel.NotifyMessageItemModel) dataSource.get(position);
        // The formatted time is stored on the model, so parsing and formatting run only on the
        // first bind of each item. If detailDate returns null, the field stays null and is tried
        // again on the next bind.
        if(messageItem.getFortmatTime() == null){
            Date date = DateUtil.detailDate(messageItem.getTime());
            if(date != null)
                messageItem.setFortmatTime(DateUtil.fromToday(date));
        }
        RxValue.create(mContext)
                .withFillObj(messageItem)
                .fillView(holder);
        //已读未读标识处理
        holder.readFlag.setVisibility(messageItem.hasRead()?View.GONE:View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }


}
