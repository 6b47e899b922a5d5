/*
 * Shows the user's profile as three rows (avatar, nickname, birthday) and forwards row taps and
 * the back button to a MyInfoClickListener. init wires the RecyclerView through RxValue, with the
 * shared items list as its data. notifyChange rebuilds that list from a ResUserInfoModel, and the
 * update methods replace one row in place. Every row uses the same item layout. viewType, keyed on
 * each MyInfoModel's item id, picks which child view is visible, which divider is drawn and which
 * callback a tap fires. notifyChange must run before any update method, because those write to
 * userInfo.
 */
package com.telvotra.aipb.ui.mine.info;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dinuscxj.itemdecoration.LinearDividerItemDecoration;
import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.mine.MyInfoModel;
import com.telvotra.aipb.bean.network.user.ResUserInfoModel;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.util.RxValueUtil;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueList;
import com.kymjs.frame.model.IModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的信息
 */

public class MyInfoDelegate extends BaseDelegate implements RxValueList.OnItemClickListener, RxValueList.OnViewTypeListener {

    /**
     * Item ids stored in each MyInfoModel; viewType compares the row's id against these to choose
     * its row type.
     */
    public static final String ITEM_ID_HEADER = "header";
    public static final String ITEM_ID_NICKNAME = "nickname";
    public static final String ITEM_ID_BIRTHDAY = "birthday";

    /**
     * View types returned by viewType; they key the item layouts, the per-type divider drawables
     * and the click dispatch.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_NICKNAME = 2;
    public static final int TYPE_BIRTHDAY = 3;


    @BindView(R.id.myInfoRecyclerView)
    RecyclerView myInfoRecyclerView;
    @BindView(R.id.toolBarTitle)
    TextView toolBarTitle;
    @BindView(R.id.toolBarRightBtn)
    TextView toolBarRightBtn;
    private RxValueList rxValueList;
    ResUserInfoModel userInfo;
    MyInfoClickListener listener;
    /**
     * Handed to RxValue in init as the list's data; later methods clear, fill or set entries on
     * this same instance and then notify the adapter.
     */
    List<MyInfoModel> items = new ArrayList<>();


    @Override
    public int getRootLayoutId() {
        return R.layout.activity_my_info;
    }

    /**
     * The listener, if set, is told about the back tap before the screen finishes.
     */
    @OnClick(R.id.toolBarBackButton)
    public void onViewClicked() {
        if (listener != null){
            listener.onBackClick();
        }
        finish();
    }

    @Override
    protected void init() {
        super.init();
        toolBarTitle.setText(R.string.my_info_title);
        myInfoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RxValue rxValue = RxValue.create(getActivity()).withFillObj(
                RxValueUtil.createFillObjMap("myInfoRecyclerView", items));
        LinearDividerItemDecoration divider = new LinearDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        // Divider drawables are registered per view type, so the dividers after the avatar,
        // nickname and birthday rows can each look different.
        divider.registerTypeDrawable(TYPE_HEADER, new LinearDividerItemDecoration.DrawableCreator() {
            @Override
            public Drawable create(RecyclerView recyclerView, int viewType) {
                return getResource().getDrawable(R.drawable.common_divide_large);
            }
        });
        divider.registerTypeDrawable(TYPE_NICKNAME, new LinearDividerItemDecoration.DrawableCreator() {
            @Override
            public Drawable create(RecyclerView recyclerView, int viewType) {
                return getResource().getDrawable(R.drawable.common_baselineleft);
            }
        });
        divider.registerTypeDrawable(TYPE_BIRTHDAY, new LinearDividerItemDecoration.DrawableCreator() {
            @Override
            public Drawable create(RecyclerView recyclerView, int viewType) {
                return getResource().getDrawable(R.drawable.common_white);
            }
        });
        myInfoRecyclerView.addItemDecoration(divider);
        // All three types share list_item_my_info; the after-fill hook below decides per row
        // whether the avatar or the text view is shown.
        rxValueList = RxValueUtil.getRecyclerViewRxValueList(rxValue)
                .withMode(101)
                .itemLayout(TYPE_HEADER, R.layout.list_item_my_info)
                .itemLayout(TYPE_NICKNAME, R.layout.list_item_my_info)
                .itemLayout(TYPE_BIRTHDAY, R.layout.list_item_my_info)
                .withAfterFillItemView(new RxValueList.OnFillItemViewListener() {
                    @Override
                    public void action(final RecyclerView.ViewHolder viewHolder, int index, Object bindModel) {
                        CircleImageView headerView = viewHolder.itemView.findViewById(R.id.avatarIconUrl);
                        TextView textView = viewHolder.itemView.findViewById(R.id.text);
                        //不同的类型显示不同的布局
                        switch (viewType(index, bindModel)) {
                            case TYPE_HEADER:
                                headerView.setVisibility(View.VISIBLE);
                                textView.setVisibility(View.GONE);
                                break;
                            //昵称和生日没有区别
                            case TYPE_NICKNAME:
                                headerView.setVisibility(View.GONE);
                                textView.setVisibility(View.VISIBLE);
                                break;
                            case TYPE_BIRTHDAY:
                                headerView.setVisibility(View.GONE);
                                textView.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                })
                .viewTypeSetting(this)
                .itemClick(this);
        // items is still empty at this point unless notifyChange already ran, so the list starts
        // out empty until user data arrives.
        rxValue.fillView(getActivity());
    }

    @Override
    public int viewType(int index, Object bindModel) {
        // Any id other than header or nickname falls through to TYPE_BIRTHDAY, e.g. "birthday"
        // gives 3 and so would any unknown id; getItemId must not be null or equals throws.
        MyInfoModel model = (MyInfoModel) bindModel;
        return model.getItemId().equals(ITEM_ID_HEADER) ? TYPE_HEADER :
                model.getItemId().equals(ITEM_ID_NICKNAME) ? TYPE_NICKNAME : TYPE_BIRTHDAY;
    }

    @Override
    public void notifyChange(IModel data) {
        // The cast assumes the data is a ResUserInfoModel; any other IModel throws
        // ClassCastException.
        userInfo = (ResUserInfoModel) data;
        // Rows are rebuilt in a fixed order (0 avatar, 1 nickname, 2 birthday), and the update
        // methods write to those exact indices.
        items.clear();
        items.add(new MyInfoModel(ITEM_ID_HEADER,
                getString(R.string.my_info_avatar), null,
                userInfo.getAvatarIconUrl(), R.color.colorAppGray500));
        items.add(new MyInfoModel(ITEM_ID_NICKNAME,
                getString(R.string.my_info_nickname),
                userInfo.getNickname(), "", R.color.colorAppGray500));
        items.add(new MyInfoModel(ITEM_ID_BIRTHDAY,
                getString(R.string.my_info_age),
                userInfo.getBirthday(), "", R.color.colorAppGray500));
        rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
    }

    public void updateAvatar(String url){
        userInfo.setAvatarIconUrl(url);
        // userInfo is always updated, but row 0 is replaced only once notifyChange has filled the
        // list; an empty list just triggers a redraw.
        if (!items.isEmpty()){
            items.set(0, new MyInfoModel(ITEM_ID_HEADER,
                    getString(R.string.my_info_avatar), null,
                    userInfo.getAvatarIconUrl(), R.color.colorAppGray500));
        }
        rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
    }

    /**
     * 刷新生日
     */
    public void updateBirthday(String newOne){
        userInfo.setBirthday(newOne);
        if (!items.isEmpty()){
            // Index 2 is the birthday row in the order notifyChange builds.
            items.set(2, new MyInfoModel(ITEM_ID_BIRTHDAY,
                    getString(R.string.my_info_age),
                    userInfo.getBirthday(), "", R.color.colorAppGray500));
        }
        rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
    }

    /**
     * 刷新昵称
     */
    public void updateNickname(String newOne){
        userInfo.setNickname(newOne);
        if (!items.isEmpty()){
            // Index 1 is the nickname row in the order notifyChange builds.
            items.set(1, new MyInfoModel(ITEM_ID_NICKNAME,
                    getString(R.string.my_info_nickname),
                    userInfo.getNickname(), "", R.color.colorAppGray500));
        }
        rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
    }

    @Override
    public void click(RecyclerView.ViewHolder viewHolder, int index, Object bindModel) {
        // Uses the same id-to-type mapping as the layout, so the callback always matches the row's
        // look; with no listener set, taps are ignored.
        int type = viewType(index, bindModel);

        if (listener != null){
            switch (type){
                case TYPE_HEADER:
                    listener.onAvatarClick();
                    break;
                case TYPE_NICKNAME:
                    listener.onNicknameClick();
                    break;
                case TYPE_BIRTHDAY:
                    listener.onBirthdayClick();
                    break;
            }
        }
    }

    /**
     * Callbacks for the host screen; onBackClick fires just before this delegate finishes the
     * activity.
     */
    public interface MyInfoClickListener{
        void onBackClick();
        void onAvatarClick();
        void onNicknameClick();
        void onBirthdayClick();
    }

    public void setListener(MyInfoClickListener listener) {
        this.listener = listener;
    }

}
