/*
 * Builds the habit screen as a three-row RecyclerView filled through RxValue. Row 0 is a header
 * bound to a MainInfoModel with the child's name, gender, avatar and star progress, and rows 1 and
 * 2 are MineModel menu entries. The presenter pushes new child info through notifyChange, which
 * swaps row 0 and redraws the list. Taps, avatar and name clicks, and pull-to-refresh all go back
 * to the presenter only through the HabitActionListener given to setListener. The header switches
 * between a no-child and a child layout depending on whether the model's name is empty.
 */
package com.telvotra.aipb.ui.habit;

import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.mine.MineModel;
import com.telvotra.aipb.bean.network.home.MainInfoModel;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.BaseModel;
import com.telvotra.aipb.util.RxValueUtil;
import com.telvotra.aipb.util.ViewUtil;
import com.telvotra.aipb.view.other.BoBProgressBar;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueList;
import com.kymjs.frame.model.IModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HabitFragmentDelegate extends BaseDelegate implements RxValueList.OnItemClickListener, RxValueList.OnViewTypeListener {

    /**
     * These row types key both the itemLayout registrations and the result of viewType, so they
     * only need to differ from each other.
     */
    private static final int VIEW_TYPE_HEADER = 17;
    private static final int VIEW_TYPE_NORMAL = 18;

    @BindView(R.id.child_name_tv)
    TextView childNameTv;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.child_name_nochild_tv)
    TextView noChildTv;


    /**
     * Stays null until setListener is called, so every callback checks it first.
     */
    private HabitActionListener listener;

    RxValue rxValue;

    RxValueList rxValueList;

    /**
     * Row order is fixed: index 0 is the header model, index 1 is good habit and index 2 is
     * insist. notifyChange replaces index 0, and click relies on position 1.
     */
    List<BaseModel> models = new ArrayList<>(3);


    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_habit2;
    }

    @Override
    protected void init() {
        super.init();

        // The header placeholder must come first, because notifyChange overwrites index 0 and
        // viewType treats any MainInfoModel as the header.
        models.add(new MainInfoModel());
        models.add(new MineModel( getString(R.string.home_menu_good_habit) , R.mipmap.xiguan_icon_ , getString(R.string.register_logo_tip)));
        models.add(new MineModel( getString(R.string.home_menu_insist) , R.mipmap.jianchi_icon_ , getString(R.string.home_menu_insist_tip)));

        initRecyclerView();
        ViewUtil.setSwipeRefreshColor(refreshLayout);
        // The spinner is not stopped here; it keeps going until the presenter calls stopRefreshing
        // after loading or failing.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // refresh data
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager (new LinearLayoutManager(getActivity() , LinearLayoutManager.VERTICAL , false));

        // The models list is given to RxValue as the data for the recyclerview view.
        rxValue = RxValue.create(getActivity())
                .withFillObj(RxValueUtil.createFillObjMap("recyclerview" , models));

        rxValueList = RxValueUtil.getRecyclerViewRxValueList(rxValue)
                .withMode(101)
                .itemLayout(VIEW_TYPE_HEADER , R.layout.item_fragment_habit_v3_header )
                .itemLayout(VIEW_TYPE_NORMAL, R.layout.item_fragment_habit_v3_normal )
                .viewTypeSetting(this)
                .addViewClick(R.id.translateView, new RxValueList.OnViewClickListener() {
                    @Override
                    public void click(RecyclerView.ViewHolder viewHolder, View view, Object o) {
                        if (!TextUtils.isEmpty(((MainInfoModel)o).getName())) {
                            if (listener != null) {
                                listener.onSeatCheckRequested( (MainInfoModel) o );
                            }
                        }
                    }
                })
                .withAfterFillItemView(new RxValueList.OnFillItemViewListener() {
                    @Override
                    public void action(RecyclerView.ViewHolder viewHolder, int position, Object model) {
                        // Runs after each row is filled, using the same type decision as viewType
                        // to finish that row's views.
                        int type = viewType(position , model);
                        if (type == VIEW_TYPE_HEADER) {
                            MainInfoModel infoModel = (MainInfoModel) model;
                            if (TextUtils.isEmpty(infoModel.getName())) {
                                HabitFragmentDelegate.this.showNoChildState(viewHolder , position , infoModel);
                            } else {
                                HabitFragmentDelegate.this.showChildState(viewHolder , position , infoModel);
                            }

                        } else if (type == VIEW_TYPE_NORMAL) {
                            // Menu rows take the icon, title and subtitle from the MineModel built
                            // in init.
                            MineModel mineModel = (MineModel) model;
                            ImageView iconIv = (ImageView) viewHolder.itemView.findViewById(R.id.item_fragment_habit_v3_normal_icon_iv) ;
                            TextView name = (TextView) viewHolder.itemView.findViewById(R.id.primaryTitletv);
                            TextView desc = (TextView) viewHolder.itemView.findViewById(R.id.subTitle);
                            iconIv.setImageResource( mineModel.getFontIconId() );
                            name.setText( mineModel.getItemId() );
                            desc.setText( mineModel.getTitle() );

                        }

                    }
                })
                .itemClick(this);

        // Must run after models is filled and the list is configured, since this binds everything
        // into the root view.
        rxValue.fillView( getRootView () );
    }

    /**
     * Fills the header with fixed placeholder texts, hides the next-star text, the gender icon and
     * the progress tip, and shows the default avatar. A tap on the avatar asks to add a child. It
     * also switches the name labels outside the row to the no-child text.
     */
    private void showNoChildState(RecyclerView.ViewHolder viewHolder ,int position , MainInfoModel model) {
        TextView titleTv = (TextView) viewHolder.itemView.findViewById(R.id.name);
        TextView sub2Tv = (TextView) viewHolder.itemView.findViewById(
                R.id.hasObtainStar);
        TextView nextStarTv = (TextView) viewHolder.itemView.findViewById(
                R.id.nextStar);
        nextStarTv.setVisibility(View.INVISIBLE);
        childNameTv.setVisibility(View.GONE);
        noChildTv.setVisibility(View.VISIBLE);
        noChildTv.setText("未添加孩子");
        titleTv.setText("我的孩子");
        sub2Tv.setText("完成好习惯获得星星");

        BoBProgressBar boBProgressBar = (BoBProgressBar) viewHolder.itemView.findViewById(R.id.boBProgressBar);
        boBProgressBar.setDrawTip(false);

        ImageView genderiv = (ImageView) viewHolder.itemView.findViewById(R.id.genderiv);
        genderiv.setVisibility(View.INVISIBLE);

        CircleImageView avatarUrl = (CircleImageView) viewHolder.itemView.findViewById(R.id.avatarUrl);
        avatarUrl.setImageResource(R.mipmap.child_big_icon_);
        avatarUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddChildClicked();
                }
            }
        });
    }

    /**
     * Turns on the progress tip with fixed points, shows the name label instead of the no-child
     * label, and makes an avatar tap open child editing.
     */
    private void showChildState(RecyclerView.ViewHolder viewHolder ,int position , MainInfoModel model) {
        BoBProgressBar boBProgressBar = (BoBProgressBar) viewHolder.itemView.findViewById(R.id.boBProgressBar);
        boBProgressBar.setDrawTip(true);
        boBProgressBar.addProgressPoint(40);
        boBProgressBar.addProgressPoint(80);
        boBProgressBar.setPopWindowPoint(40);
        childNameTv.setVisibility(View.VISIBLE);
        noChildTv.setVisibility(View.GONE);
        TextView nextStarTv = (TextView) viewHolder.itemView.findViewById(
                R.id.nextStar);
        nextStarTv.setVisibility(View.VISIBLE);


        ImageView genderiv = (ImageView) viewHolder.itemView.findViewById(R.id.genderiv);
        CircleImageView avatarUrl = (CircleImageView) viewHolder.itemView.findViewById(R.id.avatarUrl);
        genderiv.setVisibility(View.VISIBLE);
        // Gender "1" shows the male icon and "2" the female icon; null or any other value hides
        // the icon.
        if( model.getGender()!=null&&model.getGender().equals("1")){
            genderiv.setImageResource(R.mipmap.man_big_);
        }else if(model.getGender()!=null&&model.getGender().equals("2")){
            genderiv.setImageResource(R.mipmap.woman_big_);
        }else{
            genderiv.setVisibility(View.INVISIBLE);
        }

        String avatarUri = model.getAvatarUrl();
        // Only an empty or missing avatar URL gets the launcher icon; a non-empty URL leaves the
        // image as it is.
        if (avatarUri == null || avatarUri.isEmpty()) {
            avatarUrl.setImageResource(R.mipmap.ic_launcher);
        }

        avatarUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditChildClicked();
                }
            }
        });
    }

    @Override
    public int viewType(int position, Object item) {
        // Position is ignored: any MainInfoModel is the header and everything else is a menu row.
        return (item instanceof MainInfoModel) ? VIEW_TYPE_HEADER : VIEW_TYPE_NORMAL ;
    }

    @Override
    public void notifyChange(IModel model) {
        // The new model replaces the header at index 0 and the whole list is redrawn. An empty
        // name makes the header take the no-child branch.
        MainInfoModel infoModel = (MainInfoModel) model;
        models.set(0, infoModel );
        rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
        childNameTv.setText(infoModel.getName());
    }

    public void clearChildName() {
        childNameTv.setText("");
    }

    @Override
    public void click(RecyclerView.ViewHolder viewHolder, int position, Object model) {
        // Header taps do nothing. A menu row at position 1 opens good habit, and any other menu
        // row, which is position 2, opens insist.
        int type = viewType(position , model);

        // 习惯
        if (type == VIEW_TYPE_NORMAL) {
            if (position == 1) {
                if (listener != null) {
                    listener.onGoodHabitClicked();
                }
            } else {
                if (listener != null) {
                    listener.onInsistClicked();
                }
            }
        }
    }

    @OnClick(R.id.child_name_tv)
    public void onViewClicked() {
        if (listener != null) {
            // The name TextView is passed as the view the child picker can anchor to.
            listener.onChildNameClicked(childNameTv);
        }
    }

    public void stopRefreshing() {
        // The null check keeps this call harmless after unbind has cleared the field.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    public void setListener(HabitActionListener listener) {
        this.listener = listener;
    }

    public interface HabitActionListener {
        void onChildNameClicked(View v);

        void onAddChildClicked();

        void onEditChildClicked();

        void onRefresh();

        // 跳转到好习惯
        void onGoodHabitClicked();

        // 坚持打卡
        void onInsistClicked();

        void onIdleAction();

        void onSeatCheckRequested(MainInfoModel infoModel);
    }

    public void showDownArrow() {
        // Bounds must be set here because setCompoundDrawables uses the drawable's bounds as
        // given, and without them the arrow would not appear.
        Drawable down = getResource().getDrawable(R.mipmap.down_icon_);
        down.setBounds(0 , 0 , down.getMinimumWidth() , down.getMinimumHeight());
        childNameTv.setCompoundDrawables(null , null,  down , null );
    }

    public void hideDownArrow() {
        childNameTv.setCompoundDrawables(null , null , null , null);
    }
}
