/*
 * Shows a child's insist history as a paged list with pull-to-refresh and load-more. init builds
 * pageRequest from the intent's childId, binds items to the list and starts the first load.
 * loadHistory empties the list and resets the page before appending the response, while loadMore
 * only appends. Both hand each page to pageLoaded, which advances the shared page counter and
 * updates the load-more footer. Tapping a row opens the detail screen with the childId, a title
 * and the tapped entry as extras.
 */
package com.telvotra.aipb.ui.habit.insist;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.telvotra.aipb.R;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.network.common.ReqChildPageModel;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.menu.ResInsistHistoryModel;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.util.GlideUtils;
import com.telvotra.aipb.util.RxValueUtil;
import com.telvotra.aipb.util.ViewUtil;
import com.telvotra.aipb.view.other.GlideRoundTransform;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueList;
import com.telvotra.rxvalue.adapter.RVSimpleViewHolder;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class InsistHistoryDelegate extends BaseDelegate {
    @BindView(R.id.toolBarRightBtn)
    TextView toolBarRightBtn;
    @BindView(R.id.toolBarTitle)
    TextView toolBarTitle;
    @BindView(R.id.topToolBar)
    FrameLayout topToolBar;
    @BindView(R.id.insistHistory)
    SwipeMenuRecyclerView insistHistory;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Gives access to the list adapter, which each load notifies after changing items.
     */
    RxValueList rxValueList;
    /**
     * Backing list registered with the adapter in init; loads clear and append to this instance.
     */
    List<ResInsistHistoryModel.ItemModel> items=new ArrayList<>();

    /**
     * The page request shared by both loads: it is reset to the start when a refresh subscribes
     * and advanced by pageLoaded after each full page.
     */
    private ReqChildPageModel pageRequest;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_insist_history;
    }

    @Override
    protected void init() {
        toolBarTitle.setText(R.string.insist_history_title);

        insistHistory.setLayoutManager(new LinearLayoutManager(getActPresenter(), LinearLayoutManager.VERTICAL, false));
        //适配数据
        RxValue rxValue = RxValue.create(getActPresenter()).withFillObj(RxValueUtil.createFillObjMap("insistHistory", items));
        // Captured by the click listener; it is null when the extra is missing and is passed on
        // unchanged.
        final String childId = getActPresenter().getIntent().getStringExtra("childId");
        pageRequest = new ReqChildPageModel(childId);
        rxValueList = RxValueUtil.getRecyclerViewRxValueList(rxValue)
                .withBeforeFillItemView(new RxValueList.OnFillItemViewListener() {
                    @Override
                    public void action(RecyclerView.ViewHolder holder, int position, Object item) {
                        RVSimpleViewHolder rvSimpleViewHolder = (RVSimpleViewHolder) holder;
                    }
                })
                .itemClick(new RxValueList.OnItemClickListener() {
                    @Override
                    public void click(RecyclerView.ViewHolder holder, int position, Object item) {

                        // The detail screen reads exactly these extras: "childId", "title" and the
                        // Serializable "model".
                        ResInsistHistoryModel.ItemModel model=(ResInsistHistoryModel.ItemModel) item;
                        Intent intent = new Intent(InsistHistoryDelegate.this.getActPresenter(), InsistHabitHistoryDetailActivity.class);
                        intent.putExtra("childId",childId);
                        intent.putExtra("title","活动详情");
                        intent.putExtra("model",model);
                        getActPresenter().startActivity(intent);
                    }
                })
                .withAfterFillItemView(new RxValueList.OnFillItemViewListener() {
                    @Override
                    public void action(RecyclerView.ViewHolder holder, int position, Object item) {
                        // Each row image is loaded through GlideRoundTransform, built with the
                        // value 10, on top of the row's text binding.
                        ResInsistHistoryModel.ItemModel model=(ResInsistHistoryModel.ItemModel) item;
                        ImageView icon = holder.itemView.findViewById(R.id.imageUrl);
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.transform(new GlideRoundTransform(InsistHistoryDelegate.this.getActPresenter(), 10));
                        GlideUtils.loadImageRequestOption(InsistHistoryDelegate.this.getActPresenter(), requestOptions, model.getImageUrl(), icon);
                    }
                })
                .itemLayout(R.layout.list_item_insist_history);
        rxValue.fillView(getActPresenter());

        ViewUtil.initSwipeMenuRecyclerViewFooter(insistHistory);

        //刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHistory(false);
            }
        });
        //加载更多
        insistHistory.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // The first load shows the progress dialog.
        loadHistory(true);

    }

    /**
     * onStart empties items and resets the page, so a refresh replaces the list rather than
     * appending to it, and later load-more pages count from the start.
     */
    private void loadHistory(final boolean showProgress) {
        getActPresenter().getUserService().getInsistHistoryList(pageRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObjectSubscriber(getActPresenter()) {
                    @Override
                    public void onNext(Object o) {
                        handleResults((ResResultsModel<ResInsistHistoryModel>) o);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        items.clear();
                        rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
                        pageRequest.resetPageToStart();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The refresh spinner is stopped on both completion and error, so it never
                        // stays spinning after a response.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public boolean showProgressDialog() {
                        return showProgress;
                    }

                    public void handleResults(ResResultsModel<ResInsistHistoryModel> insistHistoryModels) {
                        super.onNext(insistHistoryModels);
                        // Expects at least one result: the first one is prepared by initData, and
                        // its nested list is the page. A null page appends nothing and leaves the
                        // footer untouched.
                        insistHistoryModels.getResults().get(0).initData();
                        List<ResInsistHistoryModel.ItemModel> itemList=insistHistoryModels.getResults().get(0).getResults();
                        if (itemList!= null) {
                            items.addAll(itemList);
                            rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
                            pageLoaded(itemList);
                        }
                    }
                });
    }
    /**
     * Appends the next page without clearing. Its empty onStart skips the parent's start step as
     * well as the clearing and page reset that loadHistory does.
     */
    private void loadMore(){

        getActPresenter().getUserService().getInsistHistoryList(pageRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObjectSubscriber(getActPresenter()) {
                    @Override
                    public void onNext(Object o) {
                        handleResults((ResResultsModel<ResInsistHistoryModel>) o);
                    }

                    @Override
                    public void onStart() {
                    }

                    public void handleResults(ResResultsModel<ResInsistHistoryModel> insistHistoryModels) {
                        super.onNext(insistHistoryModels);
                        insistHistoryModels.getResults().get(0).initData();
                        List<ResInsistHistoryModel.ItemModel> itemList=insistHistoryModels.getResults().get(0).getResults();
                        if (itemList!= null) {
                            items.addAll(itemList);
                            rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
                            pageLoaded(itemList);
                        }

                    }
                });
    }

    //满一页（10 条）时还有下一页
    private void pageLoaded(List<ResInsistHistoryModel.ItemModel> itemList) {
        // Example: 10 items advance the page and tell the footer more can load, while 7 items stop
        // further load-more calls.
        if (itemList.size() == 10) {
            pageRequest.addPage();
            insistHistory.loadMoreFinish(false, true);
        } else {
            insistHistory.loadMoreFinish(false, false);
        }
    }

    @OnClick(R.id.toolBarBackButton)
    public void onViewClicked() {
        finish();
    }
}
