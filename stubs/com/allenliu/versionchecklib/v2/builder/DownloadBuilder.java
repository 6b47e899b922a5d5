// Stand-in for CheckVersionLib (com.allenliu.versionchecklib): only the members this app calls.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.allenliu.versionchecklib.callback.APKDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** 弹框询问后下载 apk 到缓存目录（静默时直接下载，下载完成后再弹框询问安装），在主线程回调 listener */
public class DownloadBuilder {
    private static final String CHANNEL_ID = "version_download";
    private static final int NOTIFICATION_ID = 1;

    private final UIData uiData;
    private boolean silentDownload;
    private boolean forceRedownload;
    private boolean showDownloadingDialog = true;
    private boolean showNotification = true;
    private APKDownloadListener apkDownloadListener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ProgressDialog progressDialog;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notification;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setSilentDownload(boolean silentDownload) {
        this.silentDownload = silentDownload;
        return this;
    }

    /** false 时已下载过的 apk 直接使用 */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener apkDownloadListener) {
        this.apkDownloadListener = apkDownloadListener;
        return this;
    }

    public void executeMission(final Context context) {
        if (silentDownload) {
            download(context);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(uiData.title)
                .setMessage(uiData.content)
                .setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(context);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void download(Context context) {
        final File apk = new File(context.getCacheDir(), context.getPackageName() + ".apk");
        if (!forceRedownload && apk.exists()) {
            onFinish(context, apk);
            return;
        }
        if (showDownloadingDialog) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage("正在下载…");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        if (showNotification && !silentDownload) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                        new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
            }
            notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle(uiData.title)
                    .setContentText("正在下载…");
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
                if (progressDialog != null) {
                    progressDialog.setProgress(progress);
                }
                if (notification != null) {
                    notificationManager.notify(NOTIFICATION_ID, notification.setProgress(100, progress, false).build());
                }
                apkDownloadListener.onDownloading(progress);
            }
        });
    }

    /** apk 为 null 表示下载失败 */
    private void onFinish(final Context context, final File apk) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (notification != null) {
                    notificationManager.cancel(NOTIFICATION_ID);
                }
                if (apk != null) {
                    apkDownloadListener.onDownloadSuccess(apk);
                    if (silentDownload) {
                        showInstallDialog(context, apk);
                    }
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
