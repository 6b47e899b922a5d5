/*
 * OkHttp interceptor that repeats a request while the response status is outside 2xx, for up to
 * maxRetry extra attempts. A maxRetry of zero or less means a single attempt. An IOException from
 * proceed is not retried and propagates.
 */
package com.telvotra.aipb.frame;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class RetryIntercepter implements Interceptor {

    public int maxRetry;//最大重试次数

    public RetryIntercepter(int maxRetry) {
        this.maxRetry = maxRetry;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        int retryNum = 0;//假如设置为3次重试的话，则最大可能请求4次（默认1次+3次重试）
        Request request = chain.request();
        Response response = chain.proceed(request);

        while (!response.isSuccessful() && retryNum < maxRetry) {
            retryNum++;
            MLogger.d("retryNum=" + retryNum);
            // Each unsuccessful response is closed before the next attempt, so its body and
            // connection are released.
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }
}
