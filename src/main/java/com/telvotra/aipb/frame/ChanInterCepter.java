/*
 * OkHttp interceptor that shows a loading dialog around each call, adds the stored AipbToken
 * header and unwraps the server's response envelope. The whole body is buffered and checked for
 * the success return code. Any other code becomes a ServerException carrying the server's code and
 * message. On success, a single payload is written in place of the buffered body, so later readers
 * see only that object.
 */
package com.telvotra.aipb.frame;

import android.content.Context;
import android.os.Handler;

import com.telvotra.aipb.bean.network.BaseNetworkModel;
import com.telvotra.aipb.bean.network.BaseTransModel;
import com.telvotra.aipb.util.ConstantUtil;
import com.telvotra.aipb.view.common.LoadingDialog;
import com.google.gson.GsonBuilder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.BufferedSource;

public class ChanInterCepter implements Interceptor {
    private LoadingDialog dialog;
    private Handler sHandler;
    private Context context;

    public ChanInterCepter(LoadingDialog dialog, Handler sHandler, Context context) {
        this.dialog = dialog;
        this.sHandler = sHandler;
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (dialog != null) {
            // Dialog calls are posted to the given Handler because intercept runs on whatever
            // thread executes the call, which need not be the handler's thread.
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    dialog.show();
                }
            });
        }
        Request request = chain.request(); //拦截请求
        String token = ConstantUtil.getAipbToken(context);
        if (token != null) {

            request = request.newBuilder().header("AipbToken", token).build();
        }

        Response response;
        BufferedSource source;
        Buffer buffer;
        try {
            response = chain.proceed(request); //做其他事，添加其他参数都可以在此处，之后返回response即可
            source = response.body().source();
            // Requesting Long.MAX_VALUE bytes reads the entire body into the source's buffer, so
            // it can be inspected and rewritten below.
            source.request(Long.MAX_VALUE);
            buffer = source.buffer();
        } finally {
            // Dismissal sits in finally, so the dialog is closed even when proceed throws.
            if (dialog != null) {
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
            }
        }
        // Reading a clone leaves the buffered bytes in place for whoever reads the response next.
        String json = buffer.clone().readString(Charset.forName("UTF-8"));
        BaseNetworkModel model = new GsonBuilder().create().fromJson(json, BaseNetworkModel.class);
        if (model == null||model.getHead()==null ||!"00000000".equals(model.getHead().getReturnCode())) {
            if(model!=null&&model.getHead()!=null) {
                throw new ServerException(model.getHead().getReturnCode(), model.getHead().getReturnMessage());
            }
            // A body that parses to null, such as an empty one, or that has no head is reported
            // with code 00000001.
            throw new ServerException("00000001", "错误返回格式");
        }
        Object obj = model.getFirst();
        if (obj != null) {
            if ((!model.isMany())) {
                if (obj instanceof BaseTransModel) {
                    ((BaseTransModel) obj).setHead(model.getHead());
                }
                String body = new GsonBuilder().create().toJson(obj);
                source.buffer().clear();
                source.buffer().write(body.getBytes());
            }
        }
        return response;


    }
}
