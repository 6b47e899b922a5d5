/*
 * Base RxJava observer that owns a loading dialog and turns request errors into user feedback.
 * Building it with an Activity creates the dialog and runs onStart at once. onStart either reports
 * a lost connection through onError or shows the dialog when showProgressDialog allows it.
 * Completion and errors both dismiss the dialog. Errors are then toasted on the top activity from
 * ActivityStack, and a ServerException flagged as an expired token also clears the stored user
 * info and token and opens LoginActivity. Subclasses supply onNext, onCompleted and
 * showProgressDialog.
 */
package com.telvotra.aipb.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.reactivex.Observer;

import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.telvotra.aipb.SplashActivity;
import com.telvotra.aipb.frame.AipbApplication;
import com.telvotra.aipb.frame.NetworkException;
import com.telvotra.aipb.frame.ServerException;
import com.telvotra.aipb.ui.LoginActivity;
import com.telvotra.aipb.util.ActivityStack;
import com.telvotra.aipb.util.ConstantUtil;
import com.telvotra.aipb.view.common.LoadingDialog;
import com.google.gson.JsonSyntaxException;

import java.net.SocketException;
import java.net.SocketTimeoutException;

public abstract class BaseSubscriber<T> implements Observer<T> {

    /**
     * Stays null when built with the no-arg constructor or a null context.
     */
    public Context context;
    /**
     * Created only for Activity contexts and null otherwise, so every use checks it first.
     */
    LoadingDialog dialog;

    public BaseSubscriber() {
        this(null);
    }

    /**
     * With a null or non-Activity context, no dialog is made and onStart is not run here, so the
     * network check is skipped. onStart, and through it showProgressDialog, runs while the
     * subclass constructor has not yet assigned its own fields.
     */
    public BaseSubscriber(Context context) {
        if (context != null) {
            this.context = context;
            if (context instanceof Activity) {
                dialog = new LoadingDialog(context);
                onStart();
            }
        }
    }

    @Override
    public void onComplete() {
        hideProgress();
        onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        hideProgress();
        // With no activity on the stack there is no screen for a toast or for starting login, so
        // the error is dropped once the dialog is dismissed.
        if(ActivityStack.getmActivityStack().isEmpty()){
            return;
        }
        Activity context = ActivityStack.getScreenManager().getTopActivity();

        if (context != null) {
            if(e instanceof ServerException) {
                ServerException serverException = (ServerException) e;
                // On SplashActivity or LoginActivity nothing happens. On any other screen the
                // saved user info and token are cleared, and LoginActivity starts with
                // isCloseOther true and FLAG_ACTIVITY_NEW_TASK before the message is toasted.
                if (serverException.isTokenExpire()) {
                    if (context instanceof SplashActivity) {

                    } else if (context instanceof LoginActivity) {

                    } else {
                        ConstantUtil.setUserInfo(context, null);
                        ConstantUtil.setAipbToken(context, null);
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("isCloseOther", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        ToastUtils.showShortToast(context, e.getMessage());
                    }
                } else if (serverException.isOtherPlatformError()) {
                    // Third-party platform errors get a bracketed tag in front of the server
                    // message.
                    ToastUtils.showShortToast(context, "[三方平台]" + e.getMessage());
                } else {
                    ToastUtils.showShortToast(context, e.getMessage());
                }
            }else if (e instanceof JsonSyntaxException) {

                // This branch and each one after it, including the fallback, shows the same short
                // toast of e.getMessage().
                ToastUtils.showShortToast(context, e.getMessage());
            }else if (e instanceof  SocketTimeoutException) {
                ToastUtils.showShortToast(context, e.getMessage());
            }else if (e instanceof  SocketException) {
                ToastUtils.showShortToast(context, e.getMessage());
            }else if (e instanceof  NetworkException) {
                ToastUtils.showShortToast(context, e.getMessage());
            }else {
                ToastUtils.showShortToast(context, e.getMessage());
            }
        }
    }

    /**
     * Connectivity is checked on the application context. When offline, a NetworkException goes
     * through onError, so the dialog is not shown and the disconnected message is toasted instead.
     */
    public void onStart() {
        if (!NetworkUtils.isConnected(AipbApplication.getApplication())) {
            onError(new NetworkException("", "网络已断开"));
            return;
        }
        showProgress();
    }


    /**
     * 是否需要显示加载进度的对话框
     */
    public abstract boolean showProgressDialog();

    /**
     * Needs both a dialog, which exists only for an Activity context, and the subclass's consent.
     */
    private  void showProgress(){
        if(dialog != null) {
            if(showProgressDialog()) {
                dialog.show();
            }
        }
    }

    /**
     * Does nothing when no dialog was created. It runs first in both onComplete and onError.
     */
    public void hideProgress(){
        if(dialog != null)dialog.dismiss();
    }

    /**
     * Package-private and abstract, so only classes in this package can implement it. onComplete
     * calls it after dismissing the dialog.
     */
    abstract void onCompleted();

    @Override
    public abstract void onNext(T t);

}
