// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** true 当且仅当全部权限都已授予 */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(new Predicate<Permission>() {
            @Override
            public boolean test(Permission permission) {
                return permission.granted;
            }
        }).toObservable();
    }

    /** 每个权限发出一个 Permission；已授予的立即发出，其余向系统申请后发出 */
    public Observable<Permission> requestEach(String... permissions) {
        // Grants are checked and the system request is started as soon as this method is called,
        // not on subscription as in RxPermissions.
        List<Permission> granted = new ArrayList<>();
        List<String> asked = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                granted.add(new Permission(permission, true, false));
            } else {
                asked.add(permission);
            }
        }
        Observable<Permission> result = Observable.fromIterable(granted);
        if (!asked.isEmpty()) {
            result = result.concatWith(getFragment().request(asked.toArray(new String[asked.size()])));
        }
        return result;
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}
