/*
 * Generic observer that keeps the latest emitted item in the public obj field. Errors go through
 * the base handling, and the loading dialog is requested.
 */
package com.telvotra.aipb.api;

import android.content.Context;

import io.reactivex.disposables.Disposable;

public class ObjectSubscriber<T> extends BaseSubscriber<T> {



    public T obj;


    public ObjectSubscriber(Context context) {
        super(context);
    }

    /**
     * Passes a null context up the chain, so there is no dialog and no network check.
     */
    public ObjectSubscriber() {
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

        super.onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }


    @Override
    public void onNext(T t) {
          obj = t;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean showProgressDialog() {
        return true;
    }


}
