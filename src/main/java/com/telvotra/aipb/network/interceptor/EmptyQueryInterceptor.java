package com.telvotra.aipb.network.interceptor;

import com.telvotra.aipb.bean.network.BaseNetworkModel;
import com.telvotra.aipb.frame.ServerException;
import com.d.a.g;

import d.Interceptor;
import d.Request;
import d.Response;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 描述:响应中没有数据时抛出ServerException
 */

public class EmptyQueryInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.a();
        Response response = chain.a(request);
        BufferedSource source = response.h().source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        String jsonResult = buffer.clone().readString(Charset.forName("UTF-8"));
        BaseNetworkModel serverResponse = new g().j().a(jsonResult, BaseNetworkModel.class );
        if(serverResponse.getFirst()==null){
            throw new ServerException("00000002","暂时没有查询到数据");
        }
        else{
            return response;
        }
    }
}
