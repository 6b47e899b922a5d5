/*
 * Builds a QR code that holds the phone's current Wi-Fi name and a typed password. On init it
 * checks that Wi-Fi is on and connected, showing a toast otherwise, and only then reads the
 * network name into wifiName. Tapping the bind button encodes the name and password on a
 * background thread, and the resulting bitmap is shown in qrImage on the UI thread.
 */
package com.telvotra.aipb.ui.mine.child;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.NetworkUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.RudenessScreenHelper;
import com.telvotra.aipb.view.common.ToastDialog;

import org.androidannotations.api.BackgroundExecutor;

public class BindDeviceV2Delegate extends BaseDelegate {
    @BindView(R.id.toolBarRightBtn) TextView toolBarRightBtn;
    @BindView(R.id.topToolBar) FrameLayout topToolBar;
    @BindView(R.id.toolBarTitle) TextView toolBarTitle;
    @BindView(R.id.wifiName) TextView wifiName;
    @BindView(R.id.wifiPassword) EditText wifiPassword;
    @BindView(R.id.qrImage) ImageView qrImage;

    private WifiManager wifiManager;
    StringBuffer stringBuffer = new StringBuffer();

    @Override public int getRootLayoutId() {
        return R.layout.activity_bind_device_v2;
    }

    @Override protected void init() {
        super.init();
        toolBarTitle.setText(R.string.bind_divice);
        // The checks run in order, Wi-Fi off first and then not connected; when either toast
        // shows, wifiName is not filled in.
        if (!NetworkUtils.getWifiEnabled(getActPresenter())){
            ToastDialog.showToast(getActPresenter(),"请在WIFI条件下绑定");
        }else if (!NetworkUtils.isWifiConnected(getActPresenter())){
            ToastDialog.showToast(getActPresenter(),"请先连接WIFI网络");
        }else {
            loadWifiName();
        }
    }

    private void loadWifiName(){
        wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            //必须要在wifi打开的状态下才能进行
            wifiManager.setWifiEnabled(true);
        }
        // getSSID can return the name wrapped in double quotes, and generateQrCode strips them
        // later.
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if (connectionInfo != null) {
            wifiName.setText(connectionInfo.getSSID());
        }
    }

    @OnClick({R.id.toolBarBackButton,R.id.bind, R.id.toolBarTitle })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBarTitle:
                break;
            case R.id.toolBarBackButton:
                finish();
                break;
            case R.id.bind:
                generateQrCode();
                break;
            default:
        }
    }

    private void generateQrCode() {
        //设备连网用的WIFI名称和密码
        final String content = "WIFI:S:" + wifiName.getText().toString().replaceAll("^\"|\"$", "") + ";P:" + wifiPassword.getText() + ";;";
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Encoding runs off the UI thread, and the side length is 380 converted through
                // pt2px.
                final Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(content, (int) RudenessScreenHelper.pt2px(getActPresenter(), 380));
                // ImageView may only be touched on the UI thread, so the bitmap is passed back
                // with zero delay under the task id image.
                org.androidannotations.api.UiThreadExecutor.runTask("image", new Runnable() {
                    @Override
                    public void run() {
                        qrImage.setImageBitmap(bitmap);
                    }
                }, 0L);
            }
        });

    }
}
