/*
 * Shows a child's medals in a three-column staggered grid. The activity only hosts MedalDelegate.
 * The delegate binds the grid to a medals list through RxValue and then requests medal data with
 * the childId intent extra. On a non-empty response, a header built from the first result goes
 * first, followed by that result's medal items, and the adapter is refreshed. viewType tells
 * headers from items by class, so the header spans the row and each item is coloured by its
 * status.
 */
package com.telvotra.aipb.ui.mine.child;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvotra.aipb.R;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.mine.MedalInfoModel;
import com.telvotra.aipb.bean.mine.MedalItem;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.mine.ReqMedal;
import com.telvotra.aipb.frame.ApiRequest;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.util.RxValueUtil;
import com.telvotra.aipb.util.ViewUtil;
import com.telvotra.aipb.view.other.MedalView;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueList;
import com.kymjs.frame.databind.DataBinder;

import java.util.ArrayList;
import java.util.List;

public class MedalDisplayActivity extends BaseActivityPresenter<MedalDisplayActivity.MedalDelegate> {
    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    protected void init() {

    }

    @Override
    protected Class<MedalDelegate> getDelegateClass() {
        return MedalDelegate.class;
    }

    /**
     * Implements OnViewTypeListener so the RxValue list can ask viewType which layout each
     * position uses.
     */
    public static class MedalDelegate extends BaseDelegate implements RxValueList.OnViewTypeListener {
        @BindView(R.id.toolBarRightBtn)
        TextView toolBarRightBtn;
        @BindView(R.id.topToolBar)
        FrameLayout topToolBar;
        @BindView(R.id.toolBarTitle)
        TextView toolBarTitle;
        @BindView(R.id.medalGrid)
        RecyclerView medalGrid;

        private final int headViewType = 1;
        private final int itemViewType = 2;
        /**
         * Shared with the RxValue fill map under the key medalGrid. loadMedals appends to this
         * same list, so new rows appear after notifyDataSetChanged.
         */
        private List<Object> medals = new ArrayList<>();
        RxValueList rxValueList;

        @Override
        public int getRootLayoutId() {
            return R.layout.activity_medal_display;
        }

        @Override
        protected void init() {
            toolBarTitle.setText("我的勋章");
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            medalGrid.setLayoutManager(staggeredGridLayoutManager);
            // rxValue is created before the list setup so the builder below can attach to it, and
            // fillView is called only after all listeners are attached.
            RxValue rxValue = RxValue.create(getActPresenter()).withFillObj(RxValueUtil.createFillObjMap("medalGrid", medals));

            ViewUtil.initMedaldivider(medalGrid, getActPresenter());
            // Each id returned by viewType picks its layout: 2 uses item_medal and 1 uses
            // item_medal_head.
            rxValueList = RxValueUtil.getRecyclerViewRxValueList(rxValue)
                    .itemLayout(itemViewType, R.layout.item_medal)
                    .itemLayout(headViewType, R.layout.item_medal_head)
                    .viewTypeSetting(this)
                    .withMode(101)
                    .withBeforeFillItemView(new RxValueList.OnFillItemViewListener() {
                        @Override
                        public void action(RecyclerView.ViewHolder holder, int position, Object objData) {
                            // the header spans the whole row
                            if (viewType(position, objData) == headViewType) {
                                // Full span makes the header take all three columns, while items
                                // keep one column each.
                                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                                lp.setFullSpan(true);
                            }
                        }
                    })
                    .withAfterFillItemView(new RxValueList.OnFillItemViewListener() {
                        @Override
                        public void action(RecyclerView.ViewHolder holder, int position, Object objData) {
                            if (viewType(position, objData) == itemViewType) {
                                MedalItem medalItem = (MedalItem) objData;
                                MedalView medalView = (MedalView) holder.itemView.findViewById(R.id.medalView);
                                // Status 1 gives a yellow background and circle with blackSelect
                                // text. Any other value, including 0, uses the grey and medal
                                // colours.
                                if (medalItem.getStatus() == 1) {
                                    medalView.setmBgColor(getResource().getColor(R.color.Yellow));
                                    medalView.setmSmallCircleColor(getResource().getColor(R.color.Yellow));
                                    medalView.setmTextColor(getResource().getColor(R.color.blackSelect));
                                } else {
                                    medalView.setmBgColor(getResource().getColor(R.color.colorAppGray430));
                                    medalView.setmSmallCircleColor(getResource().getColor(R.color.medal_black));
                                    medalView.setmTextColor(getResource().getColor(R.color.medal_notget));
                                }

                                medalView.setText(medalItem.getMedal_name());
                            }
                        }
                    });
            rxValue.fillView(getActPresenter());
            loadMedals();
        }

        private void loadMedals() {
            // If the childId extra is missing this is null, and it is passed to ReqMedal
            // unchanged.
            String childID = getActPresenter().getIntent().getStringExtra("childId");
            ReqMedal param = new ReqMedal(childID);
            ApiRequest.compose(getActPresenter().getUserService().getMedalAllInfo(param)).subscribe(new ObjectSubscriber(getActPresenter()) {
                @Override
                public void onNext(Object object) {
                    // The cast fails with ClassCastException if the object is not a
                    // ResResultsModel.
                    handleMedals((ResResultsModel<MedalInfoModel>) object);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                public void handleMedals(ResResultsModel<MedalInfoModel> result) {
                    // The base subscriber sees the result before the list changes.
                    super.onNext(result);
                    // An empty results list leaves medals untouched and triggers no refresh. Only
                    // the first result is used, even when several arrive.
                    if (!result.getResults().isEmpty()) {
                        MedalInfoModel medalInfo = result.getResults().get(0);
                        // This new model copies only the child name and the got/total counts, and
                        // viewType marks it as the header because it is a MedalInfoModel.
                        MedalInfoModel header = new MedalInfoModel();
                        header.setChildren_name(medalInfo.getChildren_name());
                        header.setMedal_get(medalInfo.getMedal_get());
                        header.setMedal_total(medalInfo.getMedal_total());
                        header.init();
                        medals.add(header);
                        // The header sits at index 0 and the items start at index 1; for example,
                        // 5 medals give 6 rows.
                        medals.addAll(medalInfo.getMedal_list());
                        rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
                    }
                }
            });
        }

        @OnClick(R.id.toolBarBackButton)
        public void onViewClicked() {
            finish();
        }

        @Override
        public int viewType(int position, Object objData) {
            if (objData instanceof MedalInfoModel) {
                return headViewType;
            } else {
                return itemViewType;
            }
        }
    }
}
