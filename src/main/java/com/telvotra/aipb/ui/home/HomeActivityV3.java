/*
 * Hosts the app's three tabs and checks for a newer app version on each creation. HomeDelegate
 * builds three fragments and three tab entries with matching indexes, hands them to
 * CommonTabLayout for the main_content container, and forwards tab taps through TabSelectListener
 * to this activity, which init registers. checkVersion sends the installed version code and name;
 * when the server's version code is higher, showUpdateDialog starts a silent download with a
 * notification and, once the download succeeds, requests the install permission and installs the
 * file. Back sends the user to the launcher rather than finishing, and every activity result is
 * also forwarded to UMShareAPI.
 */
package com.telvotra.aipb.ui.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import io.reactivex.functions.Consumer;

import butterknife.BindView;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.blankj.utilcode.utils.AppUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.update.ReqCheckVersion;
import com.telvotra.aipb.bean.network.update.VersionUpdateModel;
import com.telvotra.aipb.bean.other.TabEntity;
import com.telvotra.aipb.frame.ApiRequest;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.ui.habit.HabitFragment;
import com.telvotra.aipb.ui.message.MessageFragment;
import com.telvotra.aipb.ui.mine.home.MineFragmentPresenter;
import com.kymjs.frame.databind.DataBinder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;

public class HomeActivityV3 extends BaseActivityPresenter<HomeActivityV3.HomeDelegate> implements TabSelectListener {

    public static final int REQUEST_CODE = 200;

    public static class HomeDelegate extends BaseDelegate {

        @BindView(R.id.home_tablayout)
        CommonTabLayout commonTabLayout;


        /**
         * Capacity 3 matches the three tabs; initTabs appends to this field, so running it twice
         * would leave six fragments.
         */
        private ArrayList<Fragment> fragments = new ArrayList<>(3);
        /**
         * Titles, icons and selected icons are parallel arrays: index i of each describes tab i,
         * and the loop in initTabs runs over the titles' length, so the icon arrays must be at
         * least that long.
         */
        private String[] tabTitles = {"消息", "习惯", "我的"};
        private int[] tabIcons = {R.mipmap.xiaoxi_icon, R.mipmap.chengzhang_icon, R.mipmap.wode_icon};
        private int[] tabSelectedIcons = {R.mipmap.xiaoxi_selected_icon, R.mipmap.xiguan_selected_icon, R.mipmap.wode_selected_icon};

        /**
         * Stays null until the activity's init calls setListener; taps before then are dropped.
         */
        TabSelectListener listener;

        @Override
        public int getRootLayoutId() {
            return R.layout.activity_home;
        }

        @Override
        protected void init() {
            super.init();
            initTabs();
        }

        public void setListener(TabSelectListener listener) {
            this.listener = listener;
        }

        private void initTabs() {
            fragments.add(new MessageFragment());
            fragments.add(new HabitFragment());
            fragments.add(new MineFragmentPresenter());

            ArrayList<CustomTabEntity> tabList = new ArrayList<>(3);
            for (int i = 0; i < tabTitles.length; i++) {
                tabList.add(new TabEntity(tabTitles[i], tabIcons[i], tabSelectedIcons[i]));
            }

            // Fragment order must match tab order: position 0 shows MessageFragment, 1
            // HabitFragment, 2 MineFragmentPresenter.
            commonTabLayout.setTabData(tabList, getActPresenter(), R.id.main_content, fragments);
            commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    if (listener != null) {
                        listener.onTabSelected(position);
                    }
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        }
    }

    @Override
    protected Class<HomeDelegate> getDelegateClass() {
        return HomeDelegate.class;
    }

    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, so an activity recreated by a configuration change checks the
        // version again.
        checkVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void init() {
        // Without this registration, the delegate's listener stays null and tab selections never
        // reach onTabSelected.
        getIDelegate().setListener(this);
    }

    @Override
    public void onTabSelected(int position) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code, not only REQUEST_CODE, so the share SDK can handle its
        // own results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Send the user to the home screen instead of closing the activity
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            // Returning true consumes the back press; every other key falls through to the default
            // handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showUpdateDialog(VersionUpdateModel bean) {
        UIData uiData = UIData.create();
        uiData.setDownloadUrl(bean.getUrl());
        uiData.setContent(bean.getContent());
        uiData.setTitle("发现新版本");

        // downloadOnly takes the server's URL and release notes; the builder then downloads
        // silently, reuses an already-downloaded file, hides the progress dialog and shows a
        // notification.
        DownloadBuilder builder = AllenVersionChecker.getInstance().downloadOnly(uiData);
        builder.setSilentDownload(true);
        builder.setForceRedownload(false);
        builder.setShowDownloadingDialog(false);
        builder.setShowNotification(true);

        builder.setApkDownloadListener(new APKDownloadListener() {
            @Override
            public void onDownloadFail() {
            }

            @Override
            public void onDownloading(int i) {

            }

            @Override
            public void onDownloadSuccess(final File file) {
                // The install step runs once the permission request emits its result.
                new RxPermissions(instance)
                        .request(Manifest.permission.INSTALL_PACKAGES)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                AppUtils.installApp(instance, file);
                            }
                        });
            }
        });
        // Starts the configured download with this activity as its context.
        builder.executeMission(this);
    }

    private void checkVersion() {
        ReqCheckVersion req = new ReqCheckVersion();
        // Both the numeric version code and the version name are sent so the server can compare
        // them.
        req.setVersionCode(AppUtils.getAppVersionCode(this));
        req.setVersion(AppUtils.getAppVersionName(this));

        ApiRequest.compose(getUserService().checkVersion(req))
                .subscribe(new ObjectSubscriber() {
                    @Override
                    public void onNext(Object model) {
                        handleVersion((ResResultsModel<VersionUpdateModel>) model);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    public void handleVersion(ResResultsModel<VersionUpdateModel> model) {
                        super.onNext(model);
                        // Only the first result is used; an empty result list makes get(0) throw
                        // IndexOutOfBoundsException.
                        VersionUpdateModel updateModel = model.getResults().get(0);
                        int versionCode = AppUtils.getAppVersionCode(HomeActivityV3.this.instance);
                        // Example: server code 12 against installed 11 starts the download; 11
                        // against 11 does nothing.
                        if (updateModel.getVersionCode() > versionCode) {
                            // 需要更新
                            showUpdateDialog(updateModel);
                        }
                    }
                });
    }
}
