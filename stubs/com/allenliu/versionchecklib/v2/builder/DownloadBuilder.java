// Stand-in for CheckVersionLib (com.allenliu.versionchecklib): only the members this app calls.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.callback.APKDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 静默下载 apk 到缓存目录，下载完成后弹框询问安装，在主线程回调 listener。
 * 应用只用静默下载、不要下载中的弹框，非静默的询问框、进度框和通知栏都不做。
 */
public class DownloadBuilder {
    private final UIData uiData;
    private boolean forceRedownload;
    private APKDownloadListener apkDownloadListener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    /**
     * The flag is ignored here. In CheckVersionLib, false makes the library ask the user before it
     * downloads.
     */
    public DownloadBuilder setSilentDownload(boolean silentDownload) {
        return this;
    }

    /** false 时已下载过的 apk 直接使用 */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    /**
     * Ignored here. In CheckVersionLib, true shows a progress dialog during the download.
     */
    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        return this;
    }

    /**
     * Ignored here. In CheckVersionLib, true shows the download in the notification bar.
     */
    public DownloadBuilder setShowNotification(boolean showNotification) {
        return this;
    }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener apkDownloadListener) {
        this.apkDownloadListener = apkDownloadListener;
        return this;
    }

    public void executeMission(final Context context) {
        final File apk = new File(context.getCacheDir(), context.getPackageName() + ".apk");
        if (!forceRedownload && apk.exists()) {
            onFinish(context, apk);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File tmp = new File(apk.getPath() + ".tmp");
                try {
                    Response response = new OkHttpClient().newCall(
                            new Request.Builder().url(uiData.downloadUrl).build()).execute();
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        long total = response.body().contentLength();
                        InputStream in = response.body().byteStream();
                        OutputStream out = new FileOutputStream(tmp);
                        try {
                            byte[] buffer = new byte[8192];
                            long done = 0;
                            int lastProgress = -1;
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                                done += n;
                                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    onProgress(progress);
                                }
                            }
                        } finally {
                            out.close();
                        }
                    } finally {
                        response.close();
                    }
                    if (!tmp.renameTo(apk)) {
                        throw new IOException("rename failed: " + apk);
                    }
                    onFinish(context, apk);
                } catch (IOException e) {
                    tmp.delete();
                    onFinish(context, null);
                }
            }
        }).start();
    }

    private void onProgress(final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                apkDownloadListener.onDownloading(progress);
            }
        });
    }

    /** apk 为 null 表示下载失败 */
    private void onFinish(final Context context, final File apk) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (apk != null) {
                    apkDownloadListener.onDownloadSuccess(apk);
                    showInstallDialog(context, apk);
                } else {
                    apkDownloadListener.onDownloadFail();
                }
            }
        });
    }

    private void showInstallDialog(final Context context, final File apk) {
        new AlertDialog.Builder(context)
                .setTitle(uiData.title)
                .setMessage(uiData.content)
                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
