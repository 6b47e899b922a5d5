/*
 * Footer TextView for a SwipeMenuRecyclerView, showing gray centred load-more text. The recycler
 * calls the LoadMoreView callbacks, and each callback maps a state to text and click behaviour.
 * The waiting state makes the footer tappable to start a load, and the empty and no-more states
 * remove that listener.
 */
package com.telvotra.aipb.view.other;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 列表底部的加载更多提示
 */
public class DefineLoadMoreView extends TextView implements SwipeMenuRecyclerView.LoadMoreView {

    public DefineLoadMoreView(Context context) {
        super(context);
        // 12 dp in pixels, used as the padding on all four sides.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        setPadding(padding, padding, padding, padding);
        setTextColor(Color.GRAY);
    }

    @Override
    public void onLoading() {
        setText("正在加载...");
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        if (dataEmpty) {
            setText("暂无数据");
            // Removing the listener stops taps on the footer from starting another load.
            setOnClickListener(null);
        } else if (!hasMore) {
            setText("没有更多数据了");
            setOnClickListener(null);
        } else {
            // More data remains, so the text is blanked and any listener already set stays.
            setText("");
        }
    }

    @Override
    public void onWaitToLoadMore(final SwipeMenuRecyclerView.LoadMoreListener loadMoreListener) {
        setText("点击加载更多");
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading text at once, before the listener starts fetching.
                onLoading();
                loadMoreListener.onLoadMore();
            }
        });
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        // Shows the error message as given, and leaves any tap-to-load listener in place.
        setText(errorMessage);
    }
}
