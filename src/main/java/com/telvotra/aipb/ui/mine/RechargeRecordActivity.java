/*
 * Shows the user's recharge records in a paged list with pull-to-refresh and load-more. The
 * delegate binds its views and feeds a shared recordModel into an RxValue-backed list adapter. It
 * fetches pages from the user service, passing pageModel as the request, on the IO scheduler and
 * handles them on the main thread. A full reload resets pageModel and empties the list before
 * fetching, while load-more keeps both and appends. Both paths advance pageModel only when a page
 * returns at least ten records, and the same count decides whether load-more stays enabled.
 */
package com.telvotra.aipb.ui.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;

import com.telvotra.aipb.R;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.network.common.PageModel;
import com.telvotra.aipb.bean.network.user.ResRechargeRecordModel;
import com.telvotra.aipb.bean.network.user.ResRecordchargeTransforModel;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.util.RxValueUtil;
import com.telvotra.aipb.util.ViewUtil;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueList;
import com.kymjs.frame.databind.DataBinder;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class RechargeRecordActivity extends BaseActivityPresenter<RechargeRecordActivity.RechargeRecordDelegate> {
    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    /**
     * Nothing is set up at presenter level; all view and data work happens in the delegate's init.
     */
    @Override
    protected void init() {
    }

    @Override
    protected Class<RechargeRecordDelegate> getDelegateClass() {
        // Tells the base presenter which delegate class to create for this screen.
        return RechargeRecordDelegate.class;
    }

    public static class RechargeRecordDelegate extends BaseDelegate {
        @BindView(R.id.toolBarRightBtn)
        TextView toolBarRightBtn;
        @BindView(R.id.toolBarTitle)
        TextView toolBarTitle;
        @BindView(R.id.topToolBar)
        FrameLayout topToolBar;
        @BindView(R.id.records)
        SwipeMenuRecyclerView records;
        @BindView(R.id.refreshLayout)
        SwipeRefreshLayout refreshLayout;

        RxValue rxValue;
        RxValueList recordList;

        /**
         * Backing list for the adapter. The same instance is cleared and appended to in place, so
         * the adapter is notified after every change.
         */
        private ResRechargeRecordModel recordModel = new ResRechargeRecordModel();
        /**
         * Paging state shared by both loaders. It is sent as the request as is and advanced after
         * each full page.
         */
        private PageModel pageModel = new PageModel();


        @Override
        protected void init() {
            toolBarTitle.setText(R.string.recharge_record_title);

            ViewUtil.initVerticalNormaldividerlRecyclerView(records, getActPresenter());
            // recordModel is attached as the fill object here, so the list built on the next line
            // and fillView use the same model that the loaders change.
            rxValue = RxValue.create(getActPresenter()).withFillObj(recordModel);
            recordList = RxValueUtil.getRecyclerViewRxValueList(rxValue).itemLayout(R.layout.list_item_recharge_records);
            rxValue.fillView(getActPresenter());

            ViewUtil.setSwipeRefreshColor(refreshLayout);
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull reloads from the first page without the progress dialog; the swipe
                    // spinner is the only indicator.
                    loadRecords(false);
                }
            });

            records.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadNextPage();
                }
            });

            // The first load shows the progress dialog.
            loadRecords(true);

        }

        /**
         * Full reload from the first page. showProgress only decides whether the subscriber shows
         * its progress dialog.
         */
        private void loadRecords(final boolean showProgress) {
            getActPresenter().getUserService().getrechargeList(pageModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObjectSubscriber(getActPresenter()) {

                        @Override
                        public void onStart() {
                            super.onStart();
                            // The reset and clear run when the subscription starts, before any
                            // response, so a refresh begins at the first page with an empty list
                            // even if the request then fails.
                            pageModel.resetPageToStart();
                            recordModel.getResults().clear();
                            recordList.getRecyclerViewAdapter().notifyDataSetChanged();
                        }

                        @Override
                        public boolean showProgressDialog() {
                            return showProgress;
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Stops the pull spinner on failure; on success, handleResponse stops
                            // it.
                            refreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onNext(Object o) {
                            handleResponse((ResRecordchargeTransforModel) o);
                        }

                        public void handleResponse(ResRecordchargeTransforModel response) {
                            super.onNext(response);
                            // A start-page response replaces the list instead of adding to it, so
                            // the list holds only this page's records.
                            if (pageModel.equalStartPage()) {
                                recordModel.getResults().clear();
                            }
                            // Only the first entry of the response's results carries the page. Its
                            // own results list holds the records, which are formatted before being
                            // copied into recordModel.
                            response.getResults().get(0).formatShowData();
                            recordModel.getResults().addAll(response.getResults().get(0).getResults());
                            recordList.getRecyclerViewAdapter().notifyDataSetChanged();
                            // ten or more records: more may be loaded
                            if (response.getResults().get(0).getResults().size() >= 10) {
                                // Example: 10 records keep load-more open and move pageModel to
                                // the next page. 7 records close load-more and leave the page
                                // unchanged.
                                records.loadMoreFinish(false, true);
                                pageModel.addPage();
                            } else {
                                records.loadMoreFinish(false, false);
                            }
                            refreshLayout.setRefreshing(false);

                        }


                    });
        }

        /**
         * Appends the page pageModel currently points to, which handleResponse advanced after the
         * last full page.
         */
        private void loadNextPage() {
            getActPresenter().getUserService().getrechargeList(pageModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObjectSubscriber(getActPresenter()) {

                        // Does nothing, unlike the full reload, so pageModel and the shown records
                        // are kept and the next page is appended.
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onNext(Object o) {
                            handleResponse((ResRecordchargeTransforModel) o);
                        }

                        public void handleResponse(ResRecordchargeTransforModel response) {
                            super.onNext(response);
                            // This is true only if no page has been advanced yet. In that case
                            // this load replaces the list instead of appending.
                            if (pageModel.equalStartPage()) {
                                recordModel.getResults().clear();
                            }
                            response.getResults().get(0).formatShowData();
                            recordModel.getResults().addAll(response.getResults().get(0).getResults());
                            recordList.getRecyclerViewAdapter().notifyDataSetChanged();
                            // ten or more records: more may be loaded
                            if (response.getResults().get(0).getResults().size() >= 10) {
                                records.loadMoreFinish(false, true);
                                pageModel.addPage();
                            } else {
                                records.loadMoreFinish(false, false);
                            }
                            // Also stops a pull spinner if one is showing.
                            refreshLayout.setRefreshing(false);

                        }


                    });
        }

        @Override
        public int getRootLayoutId() {
            // Layout that holds the toolbar, records list and refresh layout the bound fields come
            // from.
            return R.layout.activity_recharge_recode;
        }
    }
}
