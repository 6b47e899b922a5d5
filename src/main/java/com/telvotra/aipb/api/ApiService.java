/*
 * Declares the Retrofit endpoints for the common API: image and bug-report uploads sent as
 * multipart parts, app initialisation, a test call and message sending sent as request bodies, and
 * a raw file download. Each method returns an RxJava Observable, so a request is made only when an
 * observer subscribes.
 */
package com.telvotra.aipb.api;

import io.reactivex.Observable;

import com.telvotra.aipb.bean.network.BaseTransModel;
import com.telvotra.aipb.bean.network.common.ImageInfoModel;
import com.telvotra.aipb.bean.network.common.ReqAppInitModel;
import com.telvotra.aipb.bean.network.common.ReqSendMsgModel;
import com.telvotra.aipb.bean.network.common.ReqTestModel;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.common.ResTestModel;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiService {

    @Multipart
    @POST("common/upload/image")
    Observable<ResResultsModel<ImageInfoModel>> uploadImage(@Part MultipartBody.Part file);

    @POST("common/app/init")
    Observable<BaseTransModel> initApp(@Body ReqAppInitModel reqAppInitModel);


    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    @Multipart
    @POST("common/bugReport")
    Observable<BaseTransModel> reportBug(@Part MultipartBody.Part file);

    @POST("common/test")
    Observable<ResTestModel> testRequest(@Body ReqTestModel reqTestModel);

    @POST("common/sendMsg")
    Observable<BaseTransModel> sendMsg(@Body ReqSendMsgModel reqSendMsgModel);

}
