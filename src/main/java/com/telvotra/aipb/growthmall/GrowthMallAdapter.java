/*
 * Adapter for the growth mall list. It inflates growth_mall_item into an ItemViewHolder that looks
 * up a preview image and four text views. bindViewHolder only attaches a click listener to the
 * row, which forwards to the adapter's OnItemClickListener. The row count is the size of
 * dataSource, which starts as an empty list.
 */
package com.telvotra.aipb.growthmall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvotra.aipb.R;
import com.telvotra.aipb.frame.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class GrowthMallAdapter extends BaseRecyclerViewAdapter {

    /**
     * May be null. It is read at click time rather than at bind time, so setting it before or
     * after rows are bound both take effect.
     */
    OnItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public GrowthMallAdapter(Context context) {
        super(context);
        // The list starts empty, so getItemCount returns 0 until items are added.
        dataSource = new ArrayList<>();
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.growth_mall_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    public void bindViewHolder(ItemViewHolder holder, int position) {
        // Each rebind replaces the row's previous click listener with a new one.
        holder.setClickListener();
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    public interface OnItemClickListener {
        /**
         * Takes no arguments, so the receiver cannot tell which row or item was clicked.
         */
        void onItemClick();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView previewImage;
        private TextView titleText;
        private TextView priceText;
        private TextView addressText;
        private TextView ageText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Looks up the five views once per holder, so binding needs no further findViewById calls.
         */
        private void bindViews(View itemView) {
            ageText = (TextView) itemView.findViewById(R.id.growth_mall_item_age_tv);
            addressText = (TextView) itemView.findViewById(R.id.growth_mall_item_address_tv);
            priceText = (TextView) itemView.findViewById(R.id.growth_mall_item_price_tv);
            titleText = (TextView) itemView.findViewById(R.id.growth_mall_item_title_tv);
            previewImage = (ImageView) itemView.findViewById(R.id.growth_mall_item_preview_iv);
        }

        private void setClickListener() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check lets clicks before any setOnItemClickListener call do nothing
                    // instead of throwing.
                    if (null != listener) {
                        listener.onItemClick();
                    }
                }
            });
        }
    }

}
