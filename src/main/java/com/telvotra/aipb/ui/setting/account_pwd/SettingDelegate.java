/*
 * Runs the settings screen: each entry of a string-array resource is split on colons into a
 * SettingModel, and the models are shown in a RecyclerView through RxValueList, with a layout and
 * view type chosen per row. Two fields hold the notify and vibrate switch state. They are seeded
 * from the locally stored setting, replaced by the server copy in fetchSettings, and sent back to
 * the server and the local store on every toggle. The clear-cache row opens a bottom dialog that
 * wipes cached data on a background thread and then recomputes the image disk cache size on the UI
 * thread. Other text rows open activities, and the center row logs out.
 */
package com.telvotra.aipb.ui.setting.account_pwd;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.CleanUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.api.ApiService2;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.mine.SettingModel;
import com.telvotra.aipb.bean.network.BaseTransModel;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.home.HomeHabitModel;
import com.telvotra.aipb.bean.network.mine.ReqSettingSaveModel;
import com.telvotra.aipb.bean.network.user.ResUserInfoModel;
import com.telvotra.aipb.frame.ACache;
import com.telvotra.aipb.frame.ApiRequest;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.ui.LoginActivity;
import com.telvotra.aipb.ui.mine.AboutUsActivity;
import com.telvotra.aipb.ui.mine.FeedbackActivity;
import com.telvotra.aipb.util.ConstantUtil;
import com.telvotra.aipb.util.RxValueUtil;
import com.telvotra.aipb.util.ViewUtil;
import com.telvotra.aipb.view.common.BottomAlertDialog;
import com.telvotra.aipb.view.common.ToastDialog;
import com.telvotra.rxvalue.CustomFillAction;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueBuilder;
import com.telvotra.rxvalue.RxValueList;
import com.telvotra.rxvalue.adapter.RVSimpleViewHolder;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import it.beppi.tristatetogglebutton_library.TriStateToggleButton;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

public class SettingDelegate extends BaseDelegate implements RxValueList.OnViewTypeListener {

    @BindView(R.id.setting)
    RecyclerView settingRecyclerView;
    @BindView(R.id.toolBarRightBtn)
    TextView toolBarRightBtn;
    @BindView(R.id.toolBarTitle)
    TextView toolBarTitle;
    @BindView(R.id.topToolBar)
    FrameLayout topToolBar;
    /**
     * Row order here fixes the positions that viewType uses, so reordering the string array
     * changes which rows get type 3.
     */
    List<SettingModel> settingModels = new ArrayList<>();
    RxValue rxValue;
    /**
     * Set only while a cache clean is running; setCacheText dismisses it and resets it to null
     * once the new size is shown.
     */
    private ToastDialog cleaningToast;
    RxValueList settingList;
    /**
     * Points at the text view of the last clear-cache row that was bound or clicked; clearCache
     * writes the new size into it.
     */
    private TextView cacheSizeText;
    private BottomAlertDialog clearCacheDialog;
    /**
     * Both switches default to on when no setting has been stored yet.
     */
    private boolean notifyEnabled = true;
    private boolean vibrateEnabled = true;

    @Override
    protected void init() {
        toolBarTitle.setText(R.string.setting_title);

        // Reads the local copy first so the switches show something before the server answer in
        // fetchSettings arrives.
        ReqSettingSaveModel savedSetting = ConstantUtil.getSetting(getActPresenter());
        if (savedSetting != null) {
            notifyEnabled = savedSetting.isNotify();
            vibrateEnabled = savedSetting.isVibrate();
        }

        String[] settings = this.getResource().getStringArray(R.array.settingArray);
        for (String setting : settings) {
            // Each array entry must hold at least three colon-separated parts; fewer makes item[2]
            // throw ArrayIndexOutOfBoundsException during init.
            final String[] item = setting.split(":");
            SettingModel settingModel = new SettingModel(item[0], item[1], item[2]);
            settingModels.add(settingModel);
        }
        // Must run before fillView so the switch rows already carry the stored values when they
        // are first drawn.
        syncSwitches();

        //初始化列表
        ViewUtil.initCustom(settingRecyclerView, this.getActPresenter(), new int[]{
                        0,
                        1,
                        2,
                        3,
                },
                new int[]{
                        R.drawable.common_divide_left_gap,
                        R.drawable.common_no_divide,
                        R.drawable.common_divide_left_gap,
                        R.drawable.common_divide_large,
                }
        );
        // The models are registered under the key "setting", and the list built from this RxValue
        // renders them.
        rxValue = RxValue.create(this.getActPresenter())
                .withFillObj(RxValueUtil.createFillObjMap("setting", settingModels));
        // The type numbers given to itemLayout, and returned by viewType, are the same ones listed
        // in the initCustom arrays above; type 3 has no itemLayout call of its own.
        settingList = RxValueUtil.getRecyclerViewRxValueList(rxValue)
                .itemClick(new RxValueList.OnItemClickListener() {
                    @Override
                    public void click(RecyclerView.ViewHolder viewHolder, int pos, Object obj) {
                        handleItemClick(viewHolder, pos, (SettingModel) obj);
                    }
                }).itemLayout(R.layout.list_item_my_info)
                .itemLayout(0, R.layout.list_item_my_info)
                .itemLayout(1, R.layout.list_item_center_text)
                .itemLayout(2, R.layout.list_item_common_switch)
                .withBeforeFillItemView(new RxValueList.OnFillItemViewListener() {
                    @Override
                    public void action(RecyclerView.ViewHolder viewHolder, int pos, Object obj) {
                        final SettingModel model = (SettingModel) obj;
                        RVSimpleViewHolder rvSimpleViewHolder = (RVSimpleViewHolder) viewHolder;
                        // A recycled holder is bound again for each row, so the toggle listener is
                        // replaced on every bind and always captures the model of the row now
                        // shown.
                        if ("switch".equals(model.getType())) {
                            TriStateToggleButton switchBtn = (TriStateToggleButton) rvSimpleViewHolder.holderViews.get(R.id.switchBtn);
                            switchBtn.setOnToggleChanged(new TriStateToggleButton.OnToggleChanged() {
                                @Override
                                public void onToggle(TriStateToggleButton.ToggleStatus toggleStatus, boolean booleanToggleStatus, int toggleIntValue) {
                                    if ("vibrate".equals(model.getId())) {
                                        vibrateEnabled = booleanToggleStatus;
                                    } else if ("notify".equals(model.getId())) {
                                        notifyEnabled = booleanToggleStatus;
                                    }
                                    // Any toggle saves both flags together, so the server and
                                    // local store always get the full pair.
                                    saveSettings();
                                }
                            });
                        } else if ("text".equals(model.getType())) {
                            if ("clear_cache".equals(model.getId())) {
                                // Captures the size label the first time the row is bound, so the
                                // size can be shown without a click.
                                cacheSizeText = (TextView) rvSimpleViewHolder.holderViews.get(R.id.text);
                                cacheSizeText.setTextColor(getResource().getColor(R.color.colorAppGray400));
                                showCacheSizeDelayed(cacheSizeText);
                            }
                        } else if ("center".equals(model.getType())) {
                            TextView centerText = (TextView) rvSimpleViewHolder.holderViews.get(R.id.text);
                            centerText.setBackgroundColor(Color.WHITE);
                        }
                    }
                }).registerAction(TriStateToggleButton.class, new CustomFillAction() {
                    @Override
                    public void fill(Context context, Object viewObj, Object value, RxValueBuilder valueBuilder) {
                        TriStateToggleButton toggleBtn = (TriStateToggleButton) viewObj;
                        setToggleValue(context, toggleBtn, value, valueBuilder);
                    }

                    @Override
                    public Object read(Context context, Object viewObj, RxValueBuilder valueBuilder) {
                        TriStateToggleButton toggleBtn = (TriStateToggleButton) viewObj;
                        return getToggleValue(context, toggleBtn, valueBuilder);
                    }

                    public void setToggleValue(Context context, TriStateToggleButton toggleBtn, Object value, RxValueBuilder valueBuilder) {
                        // Values that are not Boolean are ignored and leave the button as it is.
                        if (value instanceof Boolean) {
                            toggleBtn.setToggleStatus((Boolean) value);
                        }
                    }

                    public Object getToggleValue(Context context, TriStateToggleButton toggleBtn, RxValueBuilder valueBuilder) {
                        // Only the on state reads as true; off and the middle state both read as
                        // false.
                        return toggleBtn.getToggleStatus() == TriStateToggleButton.ToggleStatus.on ? true : false;
                    }
                })
                .viewTypeSetting(this);
        rxValue.fillView(this.getActPresenter());

        //初始化清理缓存dlg
        clearCacheDialog = new BottomAlertDialog(getActPresenter(), R.array.clearCacheArray, new RxValueList.OnItemClickListener() {
            @Override
            public void click(RecyclerView.ViewHolder viewHolder, int pos, Object obj) {
                clearCacheDialog.dismiss();
                switch (pos) {
                    case 0:
                        cleaningToast = ToastDialog.showToast(getActPresenter(), R.string.setting_cleaning_cache);
                        // Glide's memory cache must be cleared on the main thread, so it is
                        // cleared here before the disk work moves to a background thread.
                        com.bumptech.glide.Glide.get(getActPresenter()).clearMemory();
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                clearCache();
                            }
                        }, "cleanCache", "");
                        break;
                    default:
                        break;
                }
            }
        });
        // Index 0 is the same item that starts the clean.
        clearCacheDialog.setRedText(0);
        // Runs last, after settingList exists, because the response handler calls
        // notifyDataSetChanged on its adapter.
        fetchSettings();
    }

    private void fetchSettings() {
        ApiRequest.compose(this.getActPresenter().getUserService().getSettingDetails())
                .subscribe(new ObjectSubscriber(getActPresenter()) {
                    @Override
                    public void onNext(Object obj) {
                        handleResults((ResResultsModel<ReqSettingSaveModel>) obj);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    // Takes only the first result; an empty result list makes get(0) throw
                    // IndexOutOfBoundsException. The server values overwrite the local store and
                    // both fields, then the switch models are updated and the list redrawn.
                    public void handleResults(ResResultsModel<ReqSettingSaveModel> resList) {
                        super.onNext(resList);
                        ReqSettingSaveModel setting = resList.getResults().get(0);
                        ConstantUtil.setSetting(getActPresenter(), setting);
                        vibrateEnabled = setting.isVibrate();
                        notifyEnabled = setting.isNotify();
                        syncSwitches();
                        settingList.getRecyclerViewAdapter().notifyDataSetChanged();
                    }
                });
    }

    //开关行显示当前的通知、震动设置
    private void syncSwitches() {
        for (SettingModel model : settingModels) {
            if ("notify".equals(model.getId())) {
                model.setSwitchBtn(notifyEnabled);
            } else if ("vibrate".equals(model.getId())) {
                model.setSwitchBtn(vibrateEnabled);
            }
        }
    }

    private void saveSettings() {
        // Builds a fresh ApiService2 for each save and moves the call onto the io scheduler, with
        // the result delivered on the main thread.
        ApiService2 apiService2 = ApiRequest.createAppServerHttpRequest(this.getActPresenter(), null).create(ApiService2.class);
        apiService2.saveSetting(new ReqSettingSaveModel(notifyEnabled, vibrateEnabled))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ObjectSubscriber(getActPresenter()) {
                    @Override
                    public void onNext(Object obj) {
                        handleSaveResult((BaseTransModel) obj);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    // Push is enabled or disabled and the vibrate mode set only after the server
                    // accepts the save; a failed request leaves the push settings as they were.
                    public void handleSaveResult(BaseTransModel res) {
                        super.onNext(res);
                        if (notifyEnabled) {
                            enablePush();
                        } else {
                            disablePush();
                        }
                        if (vibrateEnabled) {
                            PushAgent.getInstance(getActPresenter()).setNotificationPlayVibrate(2);
                        } else {
                            PushAgent.getInstance(getActPresenter()).setNotificationPlayVibrate(1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

        // Runs right after the request is subscribed, without waiting for a reply, so the local
        // store holds the new pair even when the server call fails.
        ConstantUtil.setSetting(getActPresenter(), new ReqSettingSaveModel(notifyEnabled, vibrateEnabled));
    }

    private void enablePush() {

        // Both callbacks are empty, so the result of enabling push is not checked.
        PushAgent.getInstance(getActPresenter()).enable(new IUmengCallback() {

            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

    private void disablePush() {
        PushAgent.getInstance(getActPresenter()).disable(new IUmengCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

    /**
     * Runs on the background executor. The seven stored values are read before the internal cache,
     * internal files and ACache are wiped, and written back afterward so they survive the wipe.
     */
    void clearCache() {
        ResUserInfoModel userInfoModel = ConstantUtil.getUserInfo(getActPresenter());
        List<HomeHabitModel.HomeHabitChildModel> children = ConstantUtil.getChildren(getActPresenter());
        HomeHabitModel.HomeHabitChildModel nowChild = ConstantUtil.getNowChild(getActPresenter());
        String aipbToken = ConstantUtil.getAipbToken(getActPresenter());
        ReqSettingSaveModel setting = ConstantUtil.getSetting(getActPresenter());
        String deviceToken = ConstantUtil.getUMPushDeviceToken(getActPresenter());
        String weatherKey = ConstantUtil.getWeatherKey(getActPresenter());
        CleanUtils.cleanInternalCache(getActPresenter());
        CleanUtils.cleanInternalFiles(getActPresenter());
        ACache.get(getActPresenter()).cleanCacheInstance();
        ConstantUtil.setUserInfo(getActPresenter(), userInfoModel);
        ConstantUtil.setChildren(getActPresenter(), children);
        ConstantUtil.setNowChild(getActPresenter(), nowChild);
        ConstantUtil.setAipbToken(getActPresenter(), aipbToken);
        ConstantUtil.setSetting(getActPresenter(), setting);
        ConstantUtil.setUMPushDeviceToken(getActPresenter(), deviceToken);
        ConstantUtil.setWeatherKey(getActPresenter(), weatherKey);

        // Glide's disk cache must be cleared off the main thread, which is why this runs here,
        // before the size is measured again.
        com.bumptech.glide.Glide.get(getActPresenter()).clearDiskCache();
        // Posts to the UI thread, so the new size is read only after the disk cache has been
        // cleared.
        showCacheSizeDelayed(cacheSizeText);
    }

    /**
     * When the size is shown at first bind no clean is running, so cleaningToast is null and only
     * the text is set.
     */
    void setCacheText(TextView cacheSizeText, String size) {
        if (cacheSizeText != null) {
            cacheSizeText.setText(size);
        }
        if (cleaningToast != null) {
            cleaningToast.dismiss();
            cleaningToast = null;
        }
    }

    public void handleItemClick(RecyclerView.ViewHolder viewHolder, int pos, SettingModel settingModel) {
        RVSimpleViewHolder simpleViewHolder = (RVSimpleViewHolder) viewHolder;
        if ("text".equals(settingModel.getType())) {
            Intent intent = null;
            // Ids not listed here leave intent null, so nothing is launched.
            switch (settingModel.getId()) {
                case "acount_pwd":
                    intent = new Intent(getActPresenter(), AccountPassWordActivity.class);
                    // Started for a result with request code 5; intent is then set to null so the
                    // shared startActivity below does not open the screen a second time.
                    getActPresenter().startActivityForResult(intent, 5);
                    intent = null;
                    break;
                case "about_us":
                    intent = new Intent(getActPresenter(), AboutUsActivity.class);
                    break;
                case "feedback":
                    intent = new Intent(getActPresenter(), FeedbackActivity.class);
                    break;
                case "clear_cache":
                    // Takes the label from the clicked holder, so the size shown after cleaning
                    // goes into the row that was tapped.
                    cacheSizeText = (TextView) simpleViewHolder.holderViews.get(R.id.text);
                    clearCacheDialog.show();
                    intent = null;
                    break;
            }

            if (intent != null) {
                getActPresenter().startActivity(intent);
            }
        } else if ("center".equals(settingModel.getType())) {
            //退出登录
            ConstantUtil.setUserInfo(getActPresenter(), null);
            // Clears the stored user info and token, then opens LoginActivity with isCloseOther
            // set and finishes this screen.
            ConstantUtil.setAipbToken(getActPresenter(), null);
            Intent intent = new Intent(getActPresenter(), LoginActivity.class);
            intent.putExtra("isCloseOther", true);
            getActPresenter().startActivity(intent);
            this.finish();
        }

    }

    private void showCacheSizeDelayed(final TextView textView) {
        // Runs the task on the UI thread with no delay, so the view can be updated even when the
        // caller is clearCache on a background thread; the directory walk also runs on the UI
        // thread.
        org.androidannotations.api.UiThreadExecutor.runTask("show", new Runnable() {
            @Override
            public void run() {
                String cacheSize = getCacheSize(getActPresenter());
                setCacheText(textView, cacheSize);
            }
        }, 0L);
    }

    /**
     * 获取缓存size
     */
    public String getCacheSize(Context context) {
        String cacheSize = "";
        try {
            // This path is Glide's default disk cache directory, so only image cache files are
            // counted. Any exception leaves the result as an empty string.
            String cachePah = context.getCacheDir() + "/image_manager_disk_cache";
            cacheSize = formatSize(getDirectorySize(new File(cachePah)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cacheSize;
    }

    /**
     * 获取目录size(字节)
     */
    private long getDirectorySize(File dir) throws Exception {
        long size = 0;
        try {
            // For a missing or unreadable directory, listFiles returns null and the loop throws;
            // the catch returns the total counted so far, which is 0 here.
            File[] flist = dir.listFiles();
            for (File file : flist) {
                if (file.isDirectory()) {
                    // Subdirectories are summed recursively, so nested files count toward the
                    // total.
                    size = size + getDirectorySize(file);
                } else {
                    size = size + file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 转换文件大小
     */
    private static String formatSize(double size) {
        // Divides by 1024 once per unit and stops at the first unit whose value is at least 1. For
        // example, 1536 bytes gives kiloByte 1.5 and megaByte about 0.0015, so the result is
        // "1.50KB".
        double kiloByte = size / 1024;
        String formattedSize = "";
        if (kiloByte < 1) {
            // Sizes under 1 KB keep the raw double format, so 512 bytes gives "512.0Byte".
            formattedSize = size + "Byte";
            return formattedSize;

        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Goes through Double.toString so that HALF_UP rounding works on the decimal form of
            // the value.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            formattedSize = result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            return formattedSize;

        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            formattedSize = result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
            return formattedSize;

        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            formattedSize = result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
            return formattedSize;

        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        formattedSize = result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        return formattedSize;

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_setting;
    }

    @OnClick(R.id.toolBarBackButton)
    public void onViewClicked() {
        this.finish();
    }

    /**
     * Switch rows get type 2 and the center row type 1, whatever their position. The second- and
     * third-from-last rows get type 3, and all other rows type 0. With 8 rows, positions 5 and 6
     * are type 3.
     */
    @Override
    public int viewType(int position, Object obj) {
        SettingModel settingModel = (SettingModel) obj;
        if ("switch".equals(settingModel.getType())) {
            return 2;
        } else if ("center".equals(settingModel.getType())) {
            return 1;
        } else if (position == settingModels.size() - 2 || position == settingModels.size() - 3) {
            return 3;
        }

        return 0;
    }
}
