/*
 * About screen whose delegate shows a title and the installed version name, and opens
 * FeedbackActivity when the feedback view is tapped. checkVersion sends the installed version code
 * and name to checkVersion on the user service. When the server reports a strictly higher code,
 * showUpdateDialog downloads that build in the background with AllenVersionChecker. After the
 * download succeeds, it requests INSTALL_PACKAGES through RxPermissions and installs the
 * downloaded file.
 */
package com.telvotra.aipb.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.blankj.utilcode.utils.AppUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.update.ReqCheckVersion;
import com.telvotra.aipb.bean.network.update.VersionUpdateModel;
import com.telvotra.aipb.frame.ApiRequest;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.kymjs.frame.databind.DataBinder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

public class AboutUsActivity extends BaseActivityPresenter<AboutUsActivity.AboutUsViewDelegate> {

    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    protected void init() {
    }

    /**
     * Starts a download-only task from the model's URL and content: silent, with no progress
     * dialog, a system notification, and no forced re-download.
     */
    private void showUpdateDialog(final VersionUpdateModel model) {
        UIData uiData = UIData.create();
        uiData.setDownloadUrl(model.getUrl());
        uiData.setContent(model.getContent());
        uiData.setTitle("发现新版本");

        DownloadBuilder downloadBuilder = com.allenliu.versionchecklib.v2.AllenVersionChecker.getInstance().downloadOnly(uiData);
        downloadBuilder.setSilentDownload(true);
        downloadBuilder.setForceRedownload(false);
        downloadBuilder.setShowDownloadingDialog(false);
        downloadBuilder.setShowNotification(true);
        downloadBuilder.setApkDownloadListener(new com.allenliu.versionchecklib.callback.APKDownloadListener() {
                    @Override
                    public void onDownloading(int cur) {

                    }
                    @Override
                    public void onDownloadFail() {

                    }
                    @Override
                    public void onDownloadSuccess(final File apkFile) {
                        // Install runs from the permission request's callback, after the download
                        // has finished.
                        new RxPermissions(instance).request(Manifest.permission.INSTALL_PACKAGES)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean)
                                            throws Exception {
                                        AppUtils.installApp(instance,apkFile);
                                    }
                                });
                    }
                });
        // Starts the download task with this activity as its context.
        downloadBuilder.executeMission(this);
    }



    //检测版本
    private void checkVersion() {
        ReqCheckVersion model = new ReqCheckVersion();
        // The server receives both the numeric code and the display name of the installed build.
        model.setVersionCode(AppUtils.getAppVersionCode(this));
        model.setVersion(AppUtils.getAppVersionName(this));
        ApiRequest.compose(getUserService().checkVersion(model)).subscribe(new ObjectSubscriber() {
            @Override
            public void onNext(Object o) {
                handleVersion((ResResultsModel<VersionUpdateModel>) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            public void handleVersion(ResResultsModel<VersionUpdateModel> model) {
                // Passes the response to the base subscriber before deciding on an update.
                super.onNext(model);
                // Uses only the first result; an update starts only on a strictly higher code, so
                // server 12 against installed 11 downloads, while 11 against 11 does nothing.
                VersionUpdateModel updateModel = model.getResults().get(0);
                int versionCode = AppUtils.getAppVersionCode(instance);
                if (updateModel.getVersionCode() > versionCode){
                    showUpdateDialog(updateModel);
                }
            }
        });
    }

    @Override
    protected Class<AboutUsViewDelegate> getDelegateClass() {
        return AboutUsViewDelegate.class;
    }

    /**
     * Holds the screen's views, which the binding class fills after the root layout is inflated.
     */
    public static class AboutUsViewDelegate extends BaseDelegate {
        @BindView(R.id.toolBarBackButton)
        LinearLayout toolBarBackButton;
        @BindView(R.id.toolBarRightBtn)
        TextView toolBarRightBtn;
        @BindView(R.id.toolBarTitle)
        TextView toolBarTitle;
        @BindView(R.id.topToolBar)
        FrameLayout topToolBar;
        @BindView(R.id.version)
        TextView version;
        @BindView(R.id.new_version)
        TextView newVersion;
        @BindView(R.id.feddback)
        TextView feddback;

        @Override
        public int getRootLayoutId() {
            return R.layout.activity_about_us;
        }

        @Override
        protected void init() {
            toolBarTitle.setText("关于e点儿");
            // Shows the installed build's version name when the screen opens.
            version.setText(AppUtils.getAppVersionName(getActPresenter()));
        }

        @Override
        public void notifyChange(com.kymjs.frame.model.IModel model) {
            // Expects a VersionUpdateModel, since any other model fails the cast, and replaces the
            // shown version with that model's version name.
            VersionUpdateModel versionUpdateModel = (VersionUpdateModel) model;
            version.setText(versionUpdateModel.getVersionName());
        }

        @OnClick(R.id.feddback)
        public void feedback() {
            // Opens the feedback screen from the hosting activity.
            Intent intent = new Intent(getActPresenter(),FeedbackActivity.class);
            getActPresenter().startActivity(intent);
        }
    }
}
