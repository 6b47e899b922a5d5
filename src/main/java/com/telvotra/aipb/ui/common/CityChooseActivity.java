/*
 * Shows a pull-to-refresh list of areas for one level of the area tree and lets the user drill
 * down by opening another instance of this screen one level deeper. Province picks open the city
 * level. City picks open either the district level or the profile edit screen, depending on
 * whether "params" came in the intent. District and town picks end the chain by returning a
 * result. As each child screen returns, the parent adds its own selected item to the result and
 * passes it up. The "out" string grows as a space-joined path of names, and "outModels" grows as a
 * list of item models.
 */
package com.telvotra.aipb.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.api.ApiService2;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.network.address.ReqAddressArealistModel;
import com.telvotra.aipb.bean.network.common.ResCityModel;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.ui.mine.UpdateMyInfoActivity;
import com.telvotra.aipb.util.RxValueUtil;
import com.telvotra.aipb.util.ViewUtil;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueList;
import com.telvotra.rxvalue.adapter.RVSimpleViewHolder;
import com.kymjs.frame.databind.DataBinder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the delegate and forwards activity results to it, because the child screens that are
 * started for a result report back to the activity.
 */
public class CityChooseActivity extends BaseActivityPresenter<CityChooseActivity.CityChooseDelegate> {
    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needed because startActivityForResult is called on the presenter activity, so results
        // arrive here and not in the delegate.
        getIDelegate().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected Class<CityChooseDelegate> getDelegateClass() {
        return CityChooseDelegate.class;
    }

    /**
     * Holds all of the screen's state: the current level, the parent id to query, the loaded list,
     * and the position tapped last.
     */
    public static class CityChooseDelegate extends BaseDelegate {
        @BindView(R.id.cities)
        RecyclerView cities;
        private RxValue rxValue;
        private RxValueList rxValueList;
        @BindView(R.id.refreshLayout)
        SwipeRefreshLayout refreshLayout;
        @BindView(R.id.subTitle)
        TextView subTitle;
        @BindView(R.id.toolBarRightBtn)
        TextView toolBarRightBtn;
        @BindView(R.id.toolBarTitle)
        TextView toolBarTitle;
        @BindView(R.id.topToolBar)
        FrameLayout topToolBar;
        private String subTitleText = "";
        /**
         * Sent to the server as areaId for every level except province.
         */
        private String parentId = null;//大于1级时有效
        /**
         * Read from the "level" extra; an instance started without that extra shows provinces.
         */
        private int level = LEVEL_PROVINCE;//当前要获取的级别
        public static final int LEVEL_PROVINCE = 0;
        public static final int LEVEL_CITY = 1;
        public static final int LEVEL_TOWN = 2;
        public static final int LEVEL_DISTRICT = 3;
        /**
         * The two request codes tell handleActivityResult which return shape to expect: a child
         * picker result or a profile edit result.
         */
        public static final int REQUEST_UPDATE_INFO = 100;
        public static final int REQUEST_CHOOSE_CITY = 101;
        /**
         * Present only when a caller passed "params". At city level it sends the user to the
         * profile edit screen instead of the district level.
         */
        private UpdateMyInfoActivity.EditInfoParams params;

        @Override
        public int getRootLayoutId() {
            return R.layout.activity_city_choose;
        }

        /**
         * Backs the adapter. It is filled in place, not replaced, because the same list instance
         * is handed to the RxValue fill map.
         */
        private List<ResCityModel.ItemModel> cityModels = new ArrayList<>();

        @Override
        protected void init() {
            toolBarTitle.setText(R.string.city_choose_title1);
            Intent intent = getActPresenter().getIntent();
            String title = intent.getStringExtra("title");
            subTitleText = intent.getStringExtra("subTitle");
            // Normalised to "" so that the format below never receives null.
            subTitleText = subTitleText == null ? "" : subTitleText;
            parentId = intent.getStringExtra("pid");
            level = intent.getIntExtra("level", LEVEL_PROVINCE);
            if (intent.hasExtra("params")) {
                params = (UpdateMyInfoActivity.EditInfoParams) intent.getSerializableExtra("params");
            }
            // An empty or missing "title" extra keeps the default title.
            if (StringUtils.isEmpty(title)) {
                toolBarTitle.setText(R.string.city_choose_title1);
            } else toolBarTitle.setText(title);
            // Each setText below replaces the one before it, so only the last formatted resId is
            // shown. For example, level CITY ends on subtitle2, DISTRICT on subtitle3, TOWN on
            // subtitle4, and PROVINCE keeps subtitle1.
            int resId = R.string.city_choose_subtitle1;
            if (level == LEVEL_CITY)
                resId = R.string.city_choose_subtitle2;
            subTitle.setText(String.format(getString(resId), subTitleText));
            if (level == LEVEL_DISTRICT) {
                resId = R.string.city_choose_subtitle3;
            }

            subTitle.setText(String.format(getString(resId), subTitleText));

            if (level == LEVEL_TOWN) {
                resId = R.string.city_choose_subtitle4;
            }
            subTitle.setText(String.format(getString(resId), subTitleText));

            ViewUtil.initNormalRecyclerView(cities, getActPresenter());

            // Registers cityModels under the name "cities" so that the list helper can find the
            // data for the RecyclerView.
            rxValue = RxValue.create(getActPresenter()).withFillObj(RxValueUtil.createFillObjMap("cities", cityModels));
            // Item clicks go to onCityClicked. After each row is filled, its check icon is set by
            // comparing its position with selectedPosition, so a full refresh moves the highlight.
            this.rxValueList = RxValueUtil.getRecyclerViewRxValueList(this.rxValue).itemClick(new RxValueList.OnItemClickListener() {
                @Override
                public void click(RecyclerView.ViewHolder holder, int position, Object itemData) {
                    onCityClicked(holder, position, (ResCityModel.ItemModel) itemData);
                }
            }).withAfterFillItemView(new RxValueList.OnFillItemViewListener() {
                @Override
                public void action(RecyclerView.ViewHolder holder, int position, Object itemData) {
                    RVSimpleViewHolder rvSimpleViewHolder = (RVSimpleViewHolder) holder;
                    ImageView view = (ImageView) rvSimpleViewHolder.holderViews.get(R.id.selected);
                    if (position == selectedPosition) {
                        view.setImageResource(R.mipmap.choose_notselected_green_icon_);
                    } else
                        view.setImageResource(R.mipmap.choose_notselected_icon_);
                }
            }).itemLayout(R.layout.list_item_city_choose);
            // Builds the bound views only after the list config above is complete, so the adapter
            // exists before loadCities can use it.
            rxValue.fillView(getActPresenter());

            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadCities();
                }
            });

            // The first load happens here, and later loads come from swipe-to-refresh. Both
            // replace the list contents.
            loadCities();
        }

        /**
         * Province level sends an empty id to ask for top-level areas. City, district and town
         * levels use the parent id from the intent. Any other level value sends no request.
         */
        private void loadCities() {
            if (level == LEVEL_PROVINCE) {//获取第一级
                requestCities("");
            } else if (level == LEVEL_CITY) {
                requestCities(parentId);
            } else if (level == LEVEL_DISTRICT) {
                requestCities(parentId);
            } else if (level == LEVEL_TOWN) {
                requestCities(parentId);
            }
        }


        /**
         * The request runs on the IO scheduler and the result is applied on the main thread,
         * because the adapter and refresh spinner must be touched on the UI thread.
         */
        private void requestCities(String parentId) {
            ApiService2 userService = this.getActPresenter().getUserService();
            ReqAddressArealistModel model = new ReqAddressArealistModel();
            model.areaId = parentId;
            userService.getAreas(model).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObjectSubscriber<ResCityModel>(this.getActPresenter()) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // Clearing and refilling the same list, then calling
                            // notifyDataSetChanged, keeps the adapter pointed at its data.
                            cityModels.clear();
                            cityModels.addAll(this.obj.getResults());
                            rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
                            // Stops the pull-to-refresh spinner once the data has been applied.
                            refreshLayout.setRefreshing(false);
                        }
                    });
        }

        /**
         * -1 means nothing is selected yet, so no row matches and every row shows the unselected
         * icon.
         */
        private int selectedPosition = -1;


        /**
         * The tapped position is stored before anything else, because handleActivityResult later
         * reads cityModels at that position to add this level's item to the returned path.
         */
        public void onCityClicked(RecyclerView.ViewHolder holder, int position, ResCityModel.ItemModel itemData) {
            selectedPosition = position;
            rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
            if (level == LEVEL_PROVINCE) {
                //按省分页
                Intent intent = new Intent(this.getActPresenter(), CityChooseActivity.class);
                intent.putExtra("title", getString(R.string.city_choose_title2));
                intent.putExtra("subTitle", itemData.getName());
                intent.putExtra("level", LEVEL_CITY);
                intent.putExtra("pid", itemData.getId());
                // params is passed down to the city level, where it decides between the profile
                // edit screen and the district level.
                if (this.params != null)
                    intent.putExtra("params", this.params);
                getActPresenter().startActivityForResult(intent, REQUEST_CHOOSE_CITY);
            } else if (level == LEVEL_CITY) {
                if (params != null) {
                    Intent intent = new Intent(this.getActPresenter(), UpdateMyInfoActivity.class);
                    intent.putExtra("params", params);
                    getActPresenter().startActivityForResult(intent, REQUEST_UPDATE_INFO);
                } else {
                    //按城市获取区/地区分页
                    Intent intent = new Intent(this.getActPresenter(), CityChooseActivity.class);
                    intent.putExtra("title", getString(R.string.city_choose_title2));
                    intent.putExtra("subTitle", itemData.getName());
                    intent.putExtra("level", LEVEL_DISTRICT);
                    intent.putExtra("pid", itemData.getId());
                    getActPresenter().startActivityForResult(intent, REQUEST_CHOOSE_CITY);
                }
            } else if (level == LEVEL_DISTRICT) {
                // District level is a leaf. It returns a one-item list and the area's own name,
                // and each parent level then adds to both.
                Intent i = new Intent();
                List<ResCityModel.ItemModel> list = new ArrayList<>();
                list.add(itemData);
                String out =  itemData.getName() ;
                i.putExtra("outModels", (Serializable) list);
                i.putExtra("out",out);
                getActPresenter().setResult(Activity.RESULT_OK, i);
                this.finish();
            } else if (level == LEVEL_TOWN) {
                // Town level returns the single item model, not a list, under "outModels".
                String out =  itemData.getName();
                Intent i = new Intent();
                i.putExtra("outModels",itemData);
                i.putExtra("out",out);
                getActPresenter().setResult(Activity.RESULT_OK, i);
                this.finish();
            }
        }

        /**
         * Both request codes are handled only on RESULT_OK, and anything else is ignored. For
         * REQUEST_CHOOSE_CITY, suppose the child returns out "D" and list [D]. At city level "C"
         * this becomes "C D" with [D, C], and at province "P" it becomes "P C D" with [D, C, P].
         * For REQUEST_UPDATE_INFO, the list restarts with only this level's item, and out is just
         * this level's name.
         */
        public void handleActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_CHOOSE_CITY || requestCode == REQUEST_UPDATE_INFO)
                if (resultCode == Activity.RESULT_OK) {
                    String last = cityModels.get(selectedPosition).getName();
                    String out = data.getStringExtra("out");
                    List<ResCityModel.ItemModel> list = null;
                    if (requestCode == REQUEST_CHOOSE_CITY) {
                        list = (List<ResCityModel.ItemModel>) data.getSerializableExtra("outModels");
                        last += " " + out;
                    } else if (requestCode == REQUEST_UPDATE_INFO)
                        list = new ArrayList<>();

                    list.add(cityModels.get(selectedPosition));
                    Intent i = new Intent();
                    i.putExtra("outModels", (Serializable) list);
                    i.putExtra("out", last);
                    // Passes any params that the profile edit screen returned on up through each
                    // picker level.
                    if (data.hasExtra("params"))
                        i.putExtra("params", data.getSerializableExtra("params"));
                    getActPresenter().setResult(Activity.RESULT_OK, i);
                    // Finishing right after setResult lets the previous screen receive the
                    // combined result, so a single leaf pick unwinds the whole chain of pickers.
                    this.finish();
                }
        }


        /**
         * Back closes only this level; no result is set here, so the caller's handleActivityResult
         * ignores it.
         */
        @OnClick(R.id.toolBarBackButton)
        public void onViewClicked() {
            this.finish();
        }
    }
}
