package com.telvotra.aipb.ui.message;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.network.home.NotifyMessageModel;
import com.telvotra.aipb.drawermenu.MessageListAdapter;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.util.ViewUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class MessagefragmentDelegate extends BaseDelegate {

    SwipeRefreshLayout refreshLayout;
    private SwipeMenuRecyclerView recyclerView;
    private MessageListAdapter adapter;
    private MessageActionListener listener;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void init() {
        super.init();
        final Context context = getRootView().getContext();
        refreshLayout = getRootView().findViewById(R.id.refreshLayout);
        recyclerView = getRootView().findViewById(R.id.recyclerView);

        ViewUtil.setSwipeRefreshColor(refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(refreshLayout);
            }
        });

        ViewUtil.initNormalRecyclerView(recyclerView, context);
        //右滑出删除
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                int width = (int) (80 * context.getResources().getDisplayMetrics().density);
                swipeRightMenu.addMenuItem(new SwipeMenuItem(context).setText("删除").setTextColor(Color.WHITE)
                        .setBackgroundColor(Color.RED).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();
                listener.onItemDelete(getItem(menuBridge.getAdapterPosition()));
            }
        });
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                listener.onItemClick(getItem(position));
            }
        });
        ViewUtil.initSwipeMenuRecyclerViewFooter(recyclerView);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                listener.onLoadMore();
            }
        });
        adapter = new MessageListAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    private NotifyMessageModel.NotifyMessageItemModel getItem(int position) {
        return (NotifyMessageModel.NotifyMessageItemModel) adapter.getDataSource().get(position);
    }

    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }

    public void loadMessages(List<NotifyMessageModel.NotifyMessageItemModel> messages, boolean replace) {
        if (replace) {
            adapter.getDataSource().clear();
        }
        adapter.getDataSource().addAll(messages);
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
    }

    public void setLoadMoreState(boolean dataEmpty, boolean hasMore) {
        recyclerView.loadMoreFinish(dataEmpty, hasMore);
    }

    public void removeMessage(NotifyMessageModel.NotifyMessageItemModel message) {
        adapter.removeData(adapter.getDataSource().indexOf(message));
    }

    public interface MessageActionListener {
        void onItemClick(NotifyMessageModel.NotifyMessageItemModel model);

        void onItemDelete(NotifyMessageModel.NotifyMessageItemModel model);

        void onRefresh(SwipeRefreshLayout swipeRefresh);

        void onLoadMore();
    }
}
