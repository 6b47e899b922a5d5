/*
 * Shows the splash layout, checks storage permissions, then opens either the login screen or the
 * home screen and finishes itself. The choice depends on whether a saved user object exists in
 * ACache. init starts the permission check. If both storage permissions are already held, it
 * navigates at once. Otherwise it requests three permissions and calls navigateNext for each
 * result emitted. The back key is swallowed, so this screen can only be left through that
 * navigation.
 */
package com.telvotra.aipb;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;

import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.frame.ACache;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.ui.LoginActivity;
import com.telvotra.aipb.ui.home.HomeActivityV3;
import com.kymjs.frame.databind.DataBinder;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class SplashActivity extends BaseActivityPresenter<SplashActivity.SplashDelegate> {
    @Override
    protected void init() {
        requestPermissions();
    }

    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    /**
     * The isFinishing guard matters because requestEach emits one result per permission, so this
     * can run up to three times. After the first call's finish(), later calls return without
     * starting a second activity.
     */
    void navigateNext() {
        if (isFinishing()) {
            return;
        }
        Intent intent;
        // A null object under "aipbUserSave" sends the user to login. Any stored object sends them
        // to HomeActivityV3.
        Object savedUser = ACache.get(this).getAsObject("aipbUserSave");
        if (savedUser == null) {
            intent = new Intent(SplashActivity.this, LoginActivity.class);
        } else {
            intent = new Intent(SplashActivity.this, HomeActivityV3.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * The fast path checks only the two storage permissions. READ_PHONE_STATE is requested only
     * when either of those is missing, and it is then requested together with both storage
     * permissions.
     */
    void requestPermissions(){
        RxPermissions rxPermissions = new RxPermissions(this);
        boolean sdRights = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        if(sdRights){
           navigateNext();
        }else{
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE)
                    .subscribe(new ObjectSubscriber(){
                        @Override
                        public void onNext(Object object) {
                            handlePermission((Permission) object);
                        }

                        public void handlePermission(Permission permission){
                            // Granted and denied results both navigate, so refusing a permission
                            // does not keep the user on the splash screen.
                            if(permission.granted){
                                navigateNext();
                            }else{
                                navigateNext();
                            }
                        }
                        @Override public void onError(Throwable e) {
                            super.onError(e);
                        }

                    });

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it neither finishes nor leaves the splash
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Supplies the activity_splash layout. getDelegateClass hands this class to the base
     * presenter.
     */
    public static class SplashDelegate extends BaseDelegate{
        @Override
        public int getRootLayoutId() {
            return R.layout.activity_splash;
        }
    }

    @Override
    protected Class<SplashDelegate> getDelegateClass() {
        return SplashDelegate.class;
    }
}
