/*
 * Builds and drives a list screen made of a profile header, menu rows and dividers, plus an
 * optional row of children that is itself a horizontal list ending in an add tile. buildMenuItems
 * fills the models list. initRecyclerView binds that list once through RxValue and wires the
 * clicks. Later, setChildren, showEmptyChildState and setUserInfo rebuild or patch the same list
 * and tell the adapter to redraw. Each row's kind is the TYPE_ constant stored in its model. Every
 * user action, including swipe-to-refresh, goes to the MineActionListener, and the click handlers
 * do nothing while it is unset.
 */
package com.telvotra.aipb.ui.mine.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.ScreenUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.mine.AddModel;
import com.telvotra.aipb.bean.mine.MineModel;
import com.telvotra.aipb.bean.network.mine.ResChildrenListModel;
import com.telvotra.aipb.bean.network.user.ResUserInfoModel;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.util.ConstantUtil;
import com.telvotra.aipb.util.RxValueUtil;
import com.telvotra.aipb.util.ViewUtil;
import com.telvotra.aipb.view.DeleteImageView;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MineFragmentDelegate extends BaseDelegate {
    /**
     * View-type ids for both lists, chained so each is one more than the last (header 1 through
     * child add 8). The outer list maps only the first six to layouts; TYPE_CHILD_ITEM and
     * TYPE_CHILD_ADD are used only inside the nested child row.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CHILD_LIST = TYPE_HEADER + 1;
    public static final int TYPE_SLIM_DIVIDER = TYPE_CHILD_LIST + 1;
    public static final int TYPE_FAT_DIVIDER = TYPE_SLIM_DIVIDER + 1;
    public static final int TYPE_ME_ITEM = TYPE_FAT_DIVIDER + 1;
    public static final int TYPE_ADD_CHILD = TYPE_ME_ITEM + 1;
    public static final int TYPE_CHILD_ITEM = TYPE_ADD_CHILD + 1;
    public static final int TYPE_CHILD_ADD = TYPE_CHILD_ITEM + 1;

    /**
     * Assigned by MineFragmentDelegate_ViewBinding from the root layout; refreshLayout below is
     * assigned the same way.
     */
    @BindView(R.id.mineRecyclerView)
    RecyclerView mineRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Receives every click and refresh. It may be null, and each handler checks it before calling.
     */
    MineActionListener listener;

    /**
     * Backing rows of the outer list. It is changed in place with clear, add and set, never
     * replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<MineModel> models = new ArrayList<>();

    /**
     * Returns the live list rather than a copy, so changes made through it appear only after the
     * adapter is notified.
     */
    public List<MineModel> getModels() {
        return models;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        super.init();
        initUI();
    }

    /**
     * Assigned only in initRecyclerView. setChildren, setUserInfo and showEmptyChildState
     * dereference it, so they must not run before init.
     */
    RxValueList rxValueList;
    RxValueList.OnViewTypeListener viewTypeListener;

    private void initUI() {
        // The row type is read straight from the model's own type, so whatever TYPE_ value a
        // MineModel was built with decides its layout.
        viewTypeListener=new RxValueList.OnViewTypeListener() {
            @Override
            public int viewType(int position, Object t) {
                return getViewType(position, (MineModel)t);
            }

            public int getViewType(int position, MineModel t){
                return t.getType();
            }
        };
        buildMenuItems();
        initRecyclerView();
    }

    /**
     * Appends ten fixed rows in display order: the header at index 0, then menu items separated by
     * slim or fat dividers. It only appends, so any rebuild must clear models first. The header
     * always takes the user info stored through ConstantUtil, not a value passed earlier to
     * setUserInfo.
     */
    private void buildMenuItems() {
        models.add(new MineModel(R.mipmap.ic_launcher, getActivity().getString(R.string.mine_header), TYPE_HEADER).setObject(ConstantUtil.getUserInfo(getActivity())));
        models.add(new MineModel(R.mipmap.account_icon_, getActivity().getString(R.string.mine_account), TYPE_ME_ITEM));
        // Dividers carry no icon and an empty title, so the title-based click dispatch below
        // matches none of them.
        models.add(new MineModel(0, "", TYPE_SLIM_DIVIDER));
        models.add(new MineModel(R.mipmap.icon_mine_invite, getActivity().getString(R.string.mine_invite), TYPE_ME_ITEM));
        models.add(new MineModel(0, "", TYPE_FAT_DIVIDER));
        models.add(new MineModel(R.mipmap.share_icon_, getActivity().getString(R.string.mine_share), TYPE_ME_ITEM));
        models.add(new MineModel(0, "", TYPE_SLIM_DIVIDER));
        models.add(new MineModel(R.mipmap.service_icon_, getActivity().getString(R.string.mine_contact), TYPE_ME_ITEM));
        models.add(new MineModel(0, "", TYPE_FAT_DIVIDER));
        models.add(new MineModel(R.mipmap.set_icon_, getActivity().getString(R.string.mine_settings), TYPE_ME_ITEM));
    }

    RxValue rxValue;
    private void initRecyclerView() {
        ViewUtil.setSwipeRefreshColor(refreshLayout);
        mineRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The map key is the same name as the RecyclerView id R.id.mineRecyclerView; the nested
        // child list uses its own id name "recyclerview" the same way.
        rxValue = RxValue.create(getActivity()).withFillObj(
                RxValueUtil.createFillObjMap("mineRecyclerView",models)
        );

        rxValueList=RxValueUtil.getRecyclerViewRxValueList(rxValue);
        rxValueList.withMode(101)
                .itemLayout(TYPE_HEADER, R.layout.item_fragment_mine)
                .itemLayout(TYPE_CHILD_LIST, R.layout.childimage_list_item)
                .itemLayout(TYPE_SLIM_DIVIDER, R.layout.slim_item_divider)
                .itemLayout(TYPE_FAT_DIVIDER, R.layout.fat_item_divider)
                .itemLayout(TYPE_ME_ITEM, R.layout.list_item_me_item)
                .itemLayout(TYPE_ADD_CHILD, R.layout.add_child_item)
                .viewTypeSetting(viewTypeListener)
        .withBeforeFillItemView(new RxValueList.OnFillItemViewListener() {
            @Override
            public void action(RecyclerView.ViewHolder holder, int position, Object t) {
                // Row heights are fractions of the screen height, truncated by the int cast. On a
                // 1920-pixel screen, the child row gets (int)(1920*0.16)=307, the add-child row
                // (int)(1920*0.13)=249 and each menu row (int)(1920*0.07)=134. Header and divider
                // rows keep their layout's own height because no branch touches their params.
                int height=ScreenUtils.getScreenHeight(getFragPresenter().getActivity());
                ViewGroup.LayoutParams layoutParams=holder.itemView.getLayoutParams();
                int type=viewTypeListener.viewType(position,t);
                if(type==MineFragmentDelegate.TYPE_HEADER){
                }else if(type==MineFragmentDelegate.TYPE_CHILD_LIST){
                    layoutParams.height=(int)(height*0.16);
                }else if(type==MineFragmentDelegate.TYPE_ADD_CHILD){
                    layoutParams.height=(int)(height*0.13);
                }else if(type==MineFragmentDelegate.TYPE_ME_ITEM){
                    layoutParams.height=(int)(height*0.07);
                }
                holder.itemView.setLayoutParams(layoutParams);
            }
        })
        .withAfterFillItemView(new RxValueList.OnFillItemViewListener() {
            @Override
            public void action(RecyclerView.ViewHolder holder, int position, Object t) {
                // Header and menu rows are filled here from the model's object and icon id, while
                // the child-list row gets its own nested list setup.
                if(viewTypeListener.viewType(position,t)==MineFragmentDelegate.TYPE_HEADER){
                    bindHeaderItem(holder, position,t);
                }else if(viewTypeListener.viewType(position,t)==MineFragmentDelegate.TYPE_ME_ITEM){
                    MineModel mineModel= (MineModel) t;
                    ((ImageView)holder.itemView.findViewById(R.id.fontIcon)).setImageResource(mineModel.getFontIconId());
                }else if(viewTypeListener.viewType(position,t)==MineFragmentDelegate.TYPE_HEADER){

                }else if(viewTypeListener.viewType(position,t)==MineFragmentDelegate.TYPE_CHILD_LIST){
                    bindChildListItem(holder, position,t);
                }
            }
        }).addViewClick(R.id.avatarIcon, new RxValueList.OnViewClickListener() {
            @Override
            public void click(RecyclerView.ViewHolder holder, View view, Object t) {
                // Taps on the avatar inside the header go to onAvatarClick, separate from the row
                // click below.
                if(hasListener()){
                    listener.onAvatarClick();
                }
            }
        }).itemClick(new RxValueList.OnItemClickListener() {
            @Override
            public void click(RecyclerView.ViewHolder holder, int position, Object t) {

                // Rows are told apart by comparing their title with string resources, so each
                // clickable row's title must stay distinct. The add-child placeholder row carries
                // mine_childs_add, so tapping it starts the add flow.
                MineModel model=(MineModel)t;
                if(hasListener()){
                    String modelName=model.getTitle();
                    if(modelName.equals(getString(R.string.mine_account))){
                        listener.onAccountClick();
                    }else if(modelName.equals(getString(R.string.mine_childs_add))){
                        listener.onAddChild(new AddChildCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onChildAdded(ResChildrenListModel child) {

                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                    }else if(modelName.equals(getString(R.string.mine_invite))){
                        listener.onInviteClick();
                    }else if(modelName.equals(getString(R.string.mine_share))){
                        listener.onShareClick();
                    }else if(modelName.equals(getString(R.string.mine_contact))){
                        listener.onContactClick();
                    }else if(modelName.equals(getString(R.string.mine_settings))){
                        listener.onSettingsClick();
                    }
                }
            }
        });
        // Fills the views under the root from the configuration above, so it must come after all
        // of it.
        rxValue.fillView(getRootView());
        // Pulling only notifies the listener. The spinner keeps turning until stopRefreshing sets
        // refreshing to false.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(listener!=null) {
                    listener.onRefresh();
                }
            }
        });

    }

    /**
     * Reads the ResUserInfoModel stored as the header model's object. The account line is hidden
     * when the username is null or empty (TextUtils.isEmpty) and shown with a prefix otherwise.
     * Glide loads the avatar URL into the circle view.
     */
    private void bindHeaderItem(RecyclerView.ViewHolder holder, int position, Object t) {
        MineModel mineModel = (MineModel) t;
        ResUserInfoModel resUserInfoModel = (ResUserInfoModel) mineModel.getObject();

        //头像
        CircleImageView avatarIcon = (CircleImageView) holder.itemView.findViewById(R.id.avatarIcon);
        TextView userName = (TextView) holder.itemView.findViewById(R.id.userName);
        TextView account = (TextView) holder.itemView.findViewById(R.id.account);

        userName.setText(resUserInfoModel.getNickname());
        if(TextUtils.isEmpty(resUserInfoModel.getUsername())){
            account.setVisibility(View.GONE);
        }else{
            account.setVisibility(View.VISIBLE);
            account.setText("账号:"+resUserInfoModel.getUsername());
        }

        com.bumptech.glide.Glide.with(getActivity()).load(resUserInfoModel.getAvatarIconUrl())
                .into(avatarIcon);
    }

    /**
     * Sets up a fresh horizontal nested list each time the child row is bound. Its data is the
     * list kept in the model, which setChildren builds as the children followed by one AddModel.
     */
    private void bindChildListItem(RecyclerView.ViewHolder holder, int position, Object t) {
        MineModel mineModel = (MineModel) t;
        List<ResChildrenListModel> childItems = (List<ResChildrenListModel>) mineModel.getObject();

        RecyclerView recyclerView=((RecyclerView)holder.itemView.findViewById(R.id.recyclerview));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        // Anything that is neither an AddModel nor a child maps to type 0, which has no layout
        // registered in this nested list.
        RxValueList.OnViewTypeListener childViewTypeListener=new RxValueList.OnViewTypeListener() {
            @Override
            public int viewType(int position, Object t) {
                if(t instanceof AddModel){
                    return TYPE_CHILD_ADD;
                }else if(t instanceof ResChildrenListModel){
                    return TYPE_CHILD_ITEM;
                }
                return 0;
            }
        };
        // Uses the same binding pattern as the outer list, keyed by the nested view's id name
        // "recyclerview".
        RxValue childRxValue = RxValue.create(getActivity()).withFillObj(
                RxValueUtil.createFillObjMap("recyclerview",childItems)
        );
        RxValueList rxValueList=RxValueUtil.getRecyclerViewRxValueList(childRxValue);
        rxValueList.itemLayout(TYPE_CHILD_ITEM, R.layout.image_child)
                .itemLayout(TYPE_CHILD_ADD, R.layout.image_child_add)

                .withAfterFillItemView(new RxValueList.OnFillItemViewListener() {
                    @Override
                    public void action(RecyclerView.ViewHolder holder, int position, Object t) {
                        if(childViewTypeListener.viewType(position,t)==MineFragmentDelegate.TYPE_CHILD_ITEM){
                            final ResChildrenListModel child = (ResChildrenListModel) t;
                            // A child tile's delete and tap gestures come from DeleteImageView's
                            // own listener and are routed to onDeleteChild and onEditChild.
                            DeleteImageView avatarView = ((DeleteImageView) holder.itemView.findViewById(R.id.avatarUrl));

                            avatarView.setImageClickListener(new DeleteImageView.ImageClickListener() {
                                @Override
                                public void onDelete() {
                                    if(hasListener()){
                                        listener.onDeleteChild(child,new DeleteCallback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onFailure() {

                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onClick() {
                                    if(hasListener()){
                                        listener.onEditChild(child);
                                    }
                                }
                            });
                        }else if(childViewTypeListener.viewType(position,t)==MineFragmentDelegate.TYPE_CHILD_ADD){
                            // The add tile uses its whole item view as the click target and starts
                            // the same add flow as the placeholder row.
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(hasListener()){
                                        listener.onAddChild(new AddChildCallback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onChildAdded(ResChildrenListModel child) {

                                            }

                                            @Override
                                            public void onFailure() {

                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                }).viewTypeSetting(childViewTypeListener);
        // Fills only the views under this row's item view, so each bound child row sets up its own
        // nested list.
        childRxValue.fillView(holder.itemView);

    }

    /**
     * For a non-empty input, the children are copied into a new list with one trailing AddModel,
     * so three children give four tiles. The fixed rows are then rebuilt and the child-list row is
     * inserted at index 1, just below the header. An empty input goes to showEmptyChildState
     * instead. The caller's list is not modified.
     */
    public void setChildren(List<ResChildrenListModel> childList) {
        if(childList.isEmpty()){
            showEmptyChildState();
        }else{
            List childItems = new ArrayList<>(childList.size()+1);
            childItems.addAll(childList);
            childItems.add(new AddModel());
            models.clear();
            buildMenuItems();
            MineModel mineModel = new MineModel(TYPE_CHILD_LIST).setObject(childItems);
            models.add(1,mineModel);
            this.rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Replaces only the header row with a new model holding userInfo, and does nothing while
     * models is empty. The next full rebuild takes the stored user info instead.
     */
    public void setUserInfo(ResUserInfoModel userInfo) {
        //修改头像
        if(!models.isEmpty()) {
            models.set(0, new MineModel(R.mipmap.ic_launcher, getActivity().getString(R.string.mine_header), TYPE_HEADER).setObject(userInfo));
            this.rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The null check covers calls made before the views are bound or after unbind has cleared
     * them.
     */
    public void stopRefreshing() {
        if(refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }

    /**
     * Rebuilds the ten fixed rows and puts the add-child placeholder at index 1, giving eleven
     * rows.
     */
    public void showEmptyChildState() {
        models.clear();
        buildMenuItems();
        MineModel mineModel = new MineModel(0,getString(R.string.mine_childs_add),TYPE_ADD_CHILD);
        models.add(1,mineModel);
        this.rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
    }

    public MineActionListener getListener() {
        return listener;
    }

    public void setListener(MineActionListener listener) {
        this.listener = listener;
    }

    private boolean hasListener(){
        return listener!=null;
    }

    /**
     * Every user action on this screen goes through this interface, which MineFragmentPresenter
     * implements.
     */
    public interface MineActionListener{
        void onAvatarClick();
        void onEditChild(ResChildrenListModel resChildrenListModel);
        void onAccountClick();
        void onInviteClick();
        void onShareClick();
        void onContactClick();
        void onSettingsClick();

        void onAddChild(AddChildCallback addChildCallback);

        void onDeleteChild(ResChildrenListModel child, DeleteCallback callback);

        void onRefresh();
    }

    /**
     * Adds onChildAdded to the success and failure pair, so an add callback can also be passed
     * wherever a DeleteCallback is expected.
     */
    public interface AddChildCallback extends DeleteCallback{
        @Override
        void onSuccess();

        void onChildAdded(ResChildrenListModel addModel);
    }

    public interface DeleteCallback{
        void onSuccess();
        void onFailure();
    }

}
