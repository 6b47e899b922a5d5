/*
 * OkHttp interceptor that parses each response body as BaseNetworkModel and stops the call with a
 * ServerException when no data is present. It checks the body whatever the HTTP status, peeking at
 * it without consuming it so the response passed on can still be read.
 */
package com.telvotra.aipb.network.interceptor;

import com.telvotra.aipb.bean.network.BaseNetworkModel;
import com.telvotra.aipb.frame.ServerException;
import com.google.gson.GsonBuilder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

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
        Request request = chain.request();
        Response response = chain.proceed(request);
        BufferedSource source = response.body().source();
        // Asking for Long.MAX_VALUE bytes buffers the whole body; reading from a clone leaves the
        // original buffer intact for later readers.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        String jsonResult = buffer.clone().readString(Charset.forName("UTF-8"));
        BaseNetworkModel serverResponse = new GsonBuilder().create().fromJson(jsonResult, BaseNetworkModel.class );
        // A body that parses to null, such as an empty one, or a model without a first part counts
        // as no data and gets a fixed code and message.
        if(serverResponse==null||serverResponse.getFirst()==null){
            throw new ServerException("00000002","暂时没有查询到数据");
        }
        else{
            return response;
        }
    }
}
