package com.telvotra.aipb.network.interceptor;

import com.telvotra.aipb.frame.AipbApplication;
import com.telvotra.aipb.util.ConstantUtil;

import d.Interceptor;
import d.Request;
import d.Response;

import java.io.IOException;

/**
 * 描述:为请求添加AipbToken和version请求头
 */

public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.a();
        String aipbToken = ConstantUtil.getAipbToken(AipbApplication.getApplication());
        Request.Builder builder = request.f();
        if(aipbToken!=null){
            builder.a("AipbToken",aipbToken);
        }
        builder.b("version","v2");
        Request newRequest = builder.d();
        return chain.a(newRequest);
    }
}
