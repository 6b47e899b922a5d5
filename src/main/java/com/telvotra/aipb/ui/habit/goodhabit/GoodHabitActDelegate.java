/*
 * Drives the good-habit screen: a vertical list of habit groups, where each row holds its own
 * two-column grid of star-rating cells. init sets the toolbar texts and builds the outer list
 * once, and setDataList later refills the shared dataList and refreshes the adapter. For each
 * group row, bindItemModel builds a nested list of one SecondHeader followed by the group's star
 * items and binds it into that row's inner RecyclerView. On both levels, viewType picks the layout
 * for each entry. Star taps, the complete-ratio view and the toolbar's right button are reported
 * through the optional OnHabitActionListener, and the back button closes the activity.
 */
package com.telvotra.aipb.ui.habit.goodhabit;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.habit.SecondHeader;
import com.telvotra.aipb.bean.network.menu.GoodHabitModel;
import com.telvotra.aipb.binding.StarScoreFillAction;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.RudenessScreenHelper;
import com.telvotra.aipb.util.GlideUtils;
import com.telvotra.aipb.util.RxValueUtil;
import com.telvotra.aipb.util.ViewUtil;
import com.telvotra.aipb.view.common.StarScoreView;
import com.telvotra.aipb.view.other.LinearOffsetsItemDecoration;
import com.telvotra.aipb.view.other.TitleView;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueList;
import com.telvotra.rxvalue.adapter.RVSimpleViewHolder;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view-type source for both the outer list and every nested grid, so viewType must
 * classify the entry classes of both levels.
 */
public class GoodHabitActDelegate extends BaseDelegate
        implements RxValueList.OnViewTypeListener {

    /**
     * Negative keys used both when registering layouts with itemLayout and as the return values of
     * viewType. GoodHabitProgressActDelegate reuses the second-header and star values. viewType
     * returns 0 for any entry it cannot classify.
     */
    public static final int VIEW_TYPE_HEADER = -1;
    public static final int VIEW_TYPE_SECOND_HEADER = -2;
    public static final int VIEW_TYPE_ITEM = -3;
    public static final int VIEW_TYPE_STAR = -4;

    @BindView(R.id.toolBarRightBtn)
    TextView toolBarRightBtn;
    @BindView(R.id.toolBarTitle)
    TextView toolBarTitle;
    @BindView(R.id.topToolBar)
    FrameLayout topToolBar;
    @BindView(R.id.goodHabitRecyclerView)
    SwipeMenuRecyclerView goodHabitRecyclerView;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Backing list of the outer RecyclerView, given to the fill map under the key
     * goodHabitRecyclerView. setDataList refills this same object instead of assigning a new one.
     */
    private List<Object> dataList = new ArrayList<>();


    private RxValue rxValue;

    /**
     * Kept so that setDataList can reach the outer adapter. It stays null until init has run.
     */
    private RxValueList rxValueList;
    /**
     * Optional. Every callback site checks it for null, so events are dropped while it is unset.
     */
    OnHabitActionListener listener;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_good_habit;
    }

    @Override
    protected void init() {
        super.init();
        bindTitles();
        initRecyclerView();
    }

    public void bindTitles() {
        toolBarTitle.setText(R.string.good_habit_title);
        toolBarRightBtn.setText(R.string.good_habit_toolbar_right);
    }

    private void initRecyclerView() {
        ViewUtil.setSwipeRefreshColor(refreshLayout);
        final LinearOffsetsItemDecoration linearOffsetsItemDecoration =
                new LinearOffsetsItemDecoration(LinearLayout.VERTICAL);
        int offsets = (int) RudenessScreenHelper.pt2px(getActivity(), 90);
        linearOffsetsItemDecoration.setItemOffsets(offsets);
        goodHabitRecyclerView.setLayoutManager(new LinearLayoutManager(getActPresenter(), LinearLayoutManager.VERTICAL, false));
        goodHabitRecyclerView.addItemDecoration(linearOffsetsItemDecoration);
        // The map key equals the id name of the outer RecyclerView, which pairs that view with
        // dataList.
        rxValue = RxValue.create(getActivity())
                .withFillObj(RxValueUtil.createFillObjMap("goodHabitRecyclerView", dataList));
        rxValueList = RxValueUtil.getRecyclerViewRxValueList(rxValue)
                .itemLayout(VIEW_TYPE_HEADER, R.layout.list_item_good_habit_header)
                .itemLayout(VIEW_TYPE_ITEM, R.layout.list_item_good_habit_recyclerview)
                .withAfterFillItemView(new RxValueList.OnFillItemViewListener() {
                    @Override
                    public void action(RecyclerView.ViewHolder holder, int pos, Object obj) {
                        // Only ItemModel rows get a nested grid. For the Map header, this
                        // after-fill hook does nothing.
                        if (obj instanceof GoodHabitModel.ItemModel) {
                            bindItemModel(holder, (GoodHabitModel.ItemModel) obj, pos);
                        }
                    }
                })
                .addViewClick(R.id.completeRatio, new RxValueList.OnViewClickListener() {
                    @Override
                    public void click(RecyclerView.ViewHolder viewHolder, View view, Object data) {
                        if (listener != null) {
                            listener.onCompleteRatioClick();
                        }
                    }
                })
                .viewTypeSetting(this);
        rxValue.fillView(getActivity());
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        refreshLayout.setOnRefreshListener(onRefreshListener);
    }

    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }



    /**
     * Builds and binds the inner grid for one group row, after the row itself has been filled.
     * Each call makes a new RxValue and list, so a recycled row gets a fresh adapter over its
     * current item. Example: an item with three star items yields data [header, s1, s2, s3] at
     * positions 0 to 3.
     */
    protected void bindItemModel(final RecyclerView.ViewHolder viewHolder,
                                 final GoodHabitModel.ItemModel itemModel,
                                 final int pos) {
        // The header carries only the title and describe. The icon is loaded from the captured
        // itemModel in the after-fill hook.
        final SecondHeader secondHeader = new SecondHeader();
        secondHeader.setTitle(itemModel.getTitle());
        secondHeader.setDescribe(itemModel.getDescribe());
        List data = new ArrayList();
        data.add(secondHeader);
        data.addAll(itemModel.getStarItem());
        RecyclerView recyclerView = (RecyclerView) viewHolder.itemView.findViewById(R.id.itemRecyclerView);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager
                (2, StaggeredGridLayoutManager.VERTICAL));
        RxValue rxValue = RxValue.create(getActivity())
                .withFillObj(RxValueUtil.createFillObjMap("itemRecyclerView", data));


        // 这里有点特别用 小于零时的负数
        RxValueUtil.getRecyclerViewRxValueList(rxValue)
                .registerAction(StarScoreView.class, new StarScoreFillAction())
                .itemLayout(VIEW_TYPE_SECOND_HEADER, R.layout.list_item_good_habit_title)
                .itemLayout(VIEW_TYPE_STAR, R.layout.list_item_habit_star_setting)
                .withBeforeFillItemView(new RxValueList.OnFillItemViewListener() {
                    @Override
                    public void action(RecyclerView.ViewHolder holder, int position, Object obj) {

                        // Runs before the item is filled, so span and height are set before
                        // binding. The cast relies on the StaggeredGridLayoutManager set on the
                        // inner list above.
                        int type = viewType(position, obj);
                        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();

                        if (type == VIEW_TYPE_SECOND_HEADER) {
                            layoutParams.setFullSpan(true);
                        } else if (type == VIEW_TYPE_STAR) {
                            layoutParams.height = (int) RudenessScreenHelper.pt2px(getActivity(), 120);
                            LinearLayout rootView = (LinearLayout) holder.itemView;
                            // Position counts the header as 0. So the first star (position 1) is
                            // aligned left, the second (position 2) right, and they alternate from
                            // there.
                            if (position % 2 == 0) {
                                rootView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                            } else {
                                rootView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                            }
                        }
                    }
                })
                .viewTypeSetting(this).withAfterFillItemView(new RxValueList.OnFillItemViewListener() {
            @Override
            public void action(RecyclerView.ViewHolder holder, int position, final Object obj) {
                if (viewType(position, obj) == VIEW_TYPE_STAR) {

                    RVSimpleViewHolder rvSimpleViewHolder = (RVSimpleViewHolder) holder;
                    final GoodHabitModel.StarItem starItem = (GoodHabitModel.StarItem) obj;
                    StarScoreView starScoreView = (StarScoreView) rvSimpleViewHolder
                            .holderViews.get(R.id.starNum);
                    // The listener is set on every bind, replacing any listener left by an earlier
                    // item in a recycled cell. Only clickChange acts.
                    starScoreView.setOnStarChangeListener(new StarScoreView.OnStarChangeListener() {
                        @Override
                        public void change(StarScoreView view) {

                        }

                        @Override
                        public void clickChange(StarScoreView view) {
                            // A tap stores the new score as a string, sets enableSetting to N and
                            // disables the view. From then on, rebinding this item keeps it
                            // disabled.
                            starItem.setStarNum("" + view.getScore());
                            starItem.setEnableSetting("N");
                            view.setEnable(false);
                            if(listener != null){
                                listener.onStarScoreChanged(starItem);
                            }
                        }
                    });
                    // Only N and Y change the enabled state. Any other value leaves the view as it
                    // was.
                    if("N".equals(starItem.getEnableSetting())){
                        starScoreView.setEnable(false);
                    }else if("Y".equals(starItem.getEnableSetting())) {
                        starScoreView.setEnable(true);
                    }
                } else {
                    // Reached for any non-star entry, in practice the SecondHeader at position 0.
                    // Its TitleView gets the group icon once Glide delivers the bitmap.
                    final TitleView titleView = (TitleView) holder.itemView.findViewById(R.id.titleView);
                    // 以原始尺寸加载图标
                    GlideUtils.loadToSimpleTarget(getActPresenter(), itemModel.getIcon(), new SimpleTarget<BitmapDrawable>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                        @Override
                        public void onResourceReady(BitmapDrawable resource, Transition<? super BitmapDrawable> glideAnimation) {
                            titleView.setmBitmapDrawable(resource.getBitmap());
                        }
                    });
                }
            }
        });
        // Fills within the row's own view, so the itemRecyclerView key resolves to this row's
        // inner list.
        rxValue.fillView(viewHolder.itemView);
    }

    @Override
    public int viewType(int index, Object obj) {
        // A Map counts as the header only at index 0. A Map at any other index, like any unknown
        // object, falls through to 0.
        if (index == 0 && obj instanceof Map) {
            return VIEW_TYPE_HEADER;
        } else if(obj instanceof SecondHeader) {
            return VIEW_TYPE_SECOND_HEADER;
        } else if(obj instanceof GoodHabitModel.ItemModel){
            return VIEW_TYPE_ITEM;
        }else if(obj instanceof GoodHabitModel.StarItem){
            return VIEW_TYPE_STAR;
        }
        return 0;
    }

    public void setListener(OnHabitActionListener l){
        this.listener = l;
    }

    @OnClick(R.id.toolBarRightBtn)
    public void onViewClicked() {
        if(listener != null){
            listener.onToolBarRightBtnClick();
        }
    }

    @OnClick(R.id.toolBarBackButton)
    public void onBackclick() {
        getActivity().finish();
    }

    /**
     * Must be called after init, since rxValueList is set there. The input is copied into dataList
     * and the whole outer list is redrawn, so passing an empty list empties the screen.
     */
    public void setDataList(List<Object> list){
        this.dataList.clear();
        this.dataList.addAll(list);
        rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
    }

    public interface OnHabitActionListener {
        /**
         * 工具栏右侧按钮点击监听
         */
        void onToolBarRightBtnClick();
        /**
         * 星星评价分数
         *
         * @param item 修改之后
         */
        void onStarScoreChanged(GoodHabitModel.StarItem item);

        /**
         * 完成率点击事件
         */
        void onCompleteRatioClick();
    }
}
