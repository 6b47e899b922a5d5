/*
 * OkHttp interceptor that lets a response through only when it is HTTP-successful and its parsed
 * head carries return code "00000000". Every other case ends in a ServerException whose code tells
 * the cases apart: the server's own code, a fixed code for a body without a head, or the HTTP
 * status code. The body is peeked from a cloned buffer, so a passing response stays readable
 * downstream.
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
 * 描述:校验响应状态和返回码，失败时抛出ServerException
 */

public class ResponseCheckInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Only a 2xx status reaches body parsing; others go straight to the final branch.
        if(response.isSuccessful()){
            BufferedSource source = response.body().source();
            // Buffers the full body so the clone below holds all of it.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            String jsonResult = buffer.clone().readString(Charset.forName("UTF-8"));
            BaseNetworkModel serverResponse = new GsonBuilder().create().fromJson(jsonResult, BaseNetworkModel.class );
            // The success code passes the original response on unchanged.
            if(serverResponse!=null&&serverResponse.getHead()!=null&&"00000000".equals(serverResponse.getHead().getReturnCode())){
                return response;
            }
            else if(serverResponse!=null&&serverResponse.getHead()!=null){
                throw new ServerException(serverResponse.getHead().getReturnCode(),serverResponse.getHead().getReturnMessage());
            }
            else{
                // Reached when the body parses to null or has no head.
                throw new ServerException("00000001","错误返回格式");
            }
        }
        else{
            // The body is closed before throwing so the connection is released; the status becomes
            // the error code, so 503 gives "503".
            response.close();
            throw new ServerException(String.valueOf(response.code()),"服务器正在维护");
        }
    }
}
