/*
 * OkHttp interceptor that rebuilds each request with the stored AipbToken header, when one exists,
 * and a version header of "v2" before sending it on.
 */
package com.telvotra.aipb.network.interceptor;

import com.telvotra.aipb.frame.AipbApplication;
import com.telvotra.aipb.util.ConstantUtil;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * 描述:为请求添加AipbToken和version请求头
 */

public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String aipbToken = ConstantUtil.getAipbToken(AipbApplication.getApplication());
        Request.Builder builder = request.newBuilder();
        if(aipbToken!=null){
            // header replaces any AipbToken already set; with no stored token, the request is sent
            // without one.
            builder.header("AipbToken",aipbToken);
        }
        // addHeader appends, so a request already carrying version ends up with two values.
        builder.addHeader("version","v2");
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }
}
