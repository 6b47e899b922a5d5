/*
 * Shows the good-habit completion progress screen: a vertical list of habit groups, where each row
 * holds a two-column grid with a title header and one progress bar per star item. init sets the
 * toolbar texts and builds the outer list, and notifyChange appends models to dataList and redraws
 * it. bindItemModel builds each row's nested list, which uses this class's viewType and the
 * view-type constants of GoodHabitActDelegate. The right toolbar button opens the history screen
 * and carries the childId extra over when the launching intent has one.
 */
package com.telvotra.aipb.ui.habit.goodhabit.progress;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.habit.SecondHeader;
import com.telvotra.aipb.bean.network.menu.GoodHabitModel;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.RudenessScreenHelper;
import com.telvotra.aipb.ui.habit.goodhabit.GoodHabitActDelegate;
import com.telvotra.aipb.ui.menu.GoodHabitHistoryActivity;
import com.telvotra.aipb.util.GlideUtils;
import com.telvotra.aipb.util.RxValueUtil;
import com.telvotra.aipb.view.other.LinearOffsetsItemDecoration;
import com.telvotra.aipb.view.other.ProgressView;
import com.telvotra.aipb.view.other.TitleView;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueList;
import com.telvotra.rxvalue.adapter.RVSimpleViewHolder;
import com.kymjs.frame.model.IModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view-type source only for the nested grids. The outer list registers a single
 * layout and no type callback.
 */
public class GoodHabitProgressActDelegate extends BaseDelegate
        implements RxValueList.OnViewTypeListener{
    @BindView(R.id.toolBarRightBtn)
    TextView toolBarRightBtn;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.toolBarTitle)
    TextView toolBarTitle;

    /**
     * Backing list of the outer list, given to the fill map under the key recyclerview.
     * notifyChange adds to this same object.
     */
    private List<Object> dataList = new ArrayList<>(5);

    /**
     * Null until init has run, and notifyChange depends on it.
     */
    RxValueList rxValueList;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_habit_complete_progress;
    }


    public void bindTitles() {
        toolBarTitle.setText(R.string.good_habit_title);
        toolBarRightBtn.setText(R.string.good_habit_toolbar_right);
    }

    @Override
    protected void init() {
        super.init();
        bindTitles();
        initRecyclerView();
    }

    @OnClick(R.id.toolBarRightBtn)
    public void onViewClicked(View view) {
        Intent intent = null;
        // Only the right toolbar button is handled. Any other id leaves intent null and does
        // nothing.
        switch (view.getId()) {
            case R.id.toolBarRightBtn:
                intent = new Intent(getActPresenter(), GoodHabitHistoryActivity.class);
                // The childId comes from the intent that started this activity, and it is
                // forwarded only when present.
                String childId = getActPresenter().getIntent().getStringExtra("childId");
                if(childId != null){
                    intent.putExtra("childId", childId);
                }
                getActivity().startActivity(intent);
                break;
        }
    }

    @OnClick(R.id.toolBarBackButton)
    public void onBackclick() {
        finish();
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActPresenter(), LinearLayoutManager.VERTICAL, false));
        final LinearOffsetsItemDecoration linearOffsetsItemDecoration =
                new LinearOffsetsItemDecoration(LinearLayout.VERTICAL);
        int offsets = (int) RudenessScreenHelper.pt2px(getActivity(), 90);
        linearOffsetsItemDecoration.setItemOffsets(offsets);
        recyclerview.addItemDecoration(linearOffsetsItemDecoration);
        RxValue rxValue = RxValue.create(getActivity())
                .withFillObj(RxValueUtil.createFillObjMap("recyclerview", dataList));
        // Every outer row uses the same layout, so no view-type setting is needed here.
        rxValueList = RxValueUtil.getRecyclerViewRxValueList(rxValue)
                .itemLayout(R.layout.list_item_good_habit_recyclerview)
                .withAfterFillItemView(new RxValueList.OnFillItemViewListener() {
                    @Override
                    public void action(RecyclerView.ViewHolder holder, int pos, Object obj) {
                        // Each outer entry is cast to ItemModel, so any other type fails with
                        // ClassCastException.
                        bindItemModel(holder, pos, (GoodHabitModel.ItemModel) obj);
                    }
                });
        rxValue.fillView(getActivity());
    }

    /**
     * Makes a fresh RxValue and list on each bind. The data is the header followed by the star
     * items, so two star items give positions 0, 1 and 2.
     */
    protected void bindItemModel(final RecyclerView.ViewHolder viewHolder,
                                 final int pos,
                                 final GoodHabitModel.ItemModel itemModel) {
        final SecondHeader secondHeader = new SecondHeader();
        secondHeader.setTitle(itemModel.getTitle());
        secondHeader.setDescribe(itemModel.getDescribe());
        // Unlike GoodHabitActDelegate, this puts the icon on the header, and the after-fill hook
        // reads it from there.
        secondHeader.setIcon(itemModel.getIcon());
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
                .itemLayout(GoodHabitActDelegate.VIEW_TYPE_SECOND_HEADER, R.layout.list_item_good_habit_title)
                .itemLayout(GoodHabitActDelegate.VIEW_TYPE_STAR, R.layout.item_good_habit_progress)
                .withBeforeFillItemView(new RxValueList.OnFillItemViewListener() {
                    @Override
                    public void action(RecyclerView.ViewHolder holder, int position, Object obj) {

                        int type = viewType(position, obj);
                        // The cast relies on the StaggeredGridLayoutManager set on the inner list
                        // above. The header then spans both columns, and progress cells are 120
                        // design points high.
                        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();

                        if (type == GoodHabitActDelegate.VIEW_TYPE_SECOND_HEADER) {
                            layoutParams.setFullSpan(true);
                        } else if (type == GoodHabitActDelegate.VIEW_TYPE_STAR) {
                            layoutParams.height = (int) RudenessScreenHelper.pt2px(getActivity(), 120);
                            LinearLayout rootView = (LinearLayout) holder.itemView;
                            // The header takes position 0, so the first progress cell (position 1)
                            // is aligned left and the next one (position 2) right.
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
                // Star items get a coloured progress bar. Everything else, in practice the header,
                // gets its icon loaded.
                if (viewType(position, obj) == GoodHabitActDelegate.VIEW_TYPE_STAR) {

                    RVSimpleViewHolder rvSimpleViewHolder = (RVSimpleViewHolder) holder;
                    final GoodHabitModel.StarItem starItem = (GoodHabitModel.StarItem) obj;
                    ProgressView progressView = (ProgressView) rvSimpleViewHolder
                            .holderViews.get(R.id.progress);
                    // getColor must return a string that Color.parseColor accepts, and getProgress
                    // must return a decimal integer. Otherwise these lines throw
                    // IllegalArgumentException or NumberFormatException.
                    progressView.setColor(Color.parseColor(starItem.getColor()));
                    progressView.setProgress(Integer.parseInt(starItem.getProgress()));
                } else {
                    // Only position 0 of the nested data is a SecondHeader, so this cast holds for
                    // the lists built in bindItemModel.
                    SecondHeader secondHeader = (SecondHeader) obj;
                    final TitleView titleView = (TitleView) holder.itemView.findViewById(R.id.titleView);
                    // 以原始尺寸加载图标
                    GlideUtils.loadToSimpleTarget(getActPresenter(), secondHeader.getIcon(), new SimpleTarget<BitmapDrawable>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                        @Override
                        public void onResourceReady(BitmapDrawable resource, Transition<? super BitmapDrawable> glideAnimation) {
                            titleView.setmBitmapDrawable(resource.getBitmap());
                        }
                    });
                }
            }
        });
        rxValue.fillView(viewHolder.itemView);
    }

    /**
     * Appends without clearing, so each call adds to what earlier calls placed, then redraws the
     * whole outer list. The models must be ItemModel instances for the cast in the after-fill
     * hook.
     */
    @Override
    public void notifyChange(List<IModel> list) {
        dataList.addAll(list);
        rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
    }

    @Override
    public int viewType(int index, Object obj) {
        // There is no header case here. Only SecondHeader and StarItem are classified, and
        // anything else gives 0.
        if(obj instanceof SecondHeader) {
            return GoodHabitActDelegate.VIEW_TYPE_SECOND_HEADER;
        } else if(obj instanceof GoodHabitModel.StarItem){
            return GoodHabitActDelegate.VIEW_TYPE_STAR;
        }
        return 0;
    }


}
