package com.telvotra.aipb.frame;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telvotra.aipb.api.ApiService2;
import com.telvotra.aipb.network.interceptor.ResponseCheckInterceptor;
import com.telvotra.aipb.network.interceptor.TokenInterceptor;
import com.telvotra.aipb.view.common.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建访问应用服务器的Retrofit
 */
public class ApiRequest {
    //服务器地址,可用系统属性aipb.server指定
    public static String baseUrl = System.getProperty("aipb.server", "http://127.0.0.1:8086/aipb/");

    public static ApiService2 getApiService(Context context) {
        return createAppServerHttpRequest(context).create(ApiService2.class);
    }

    public static Retrofit createAppServerHttpRequest(Context context) {
        return createAppServerHttpRequest(context, null);
    }

    public static Retrofit createAppServerHttpRequest(Context context, LoadingDialog dialog) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor());
        if (dialog != null) {
            //显示加载框
            builder.addInterceptor(new ChanInterCepter(dialog, new Handler(Looper.getMainLooper()), context));
        }
        builder.addInterceptor(new ResponseCheckInterceptor());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static <T> Observable<T> compose(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
