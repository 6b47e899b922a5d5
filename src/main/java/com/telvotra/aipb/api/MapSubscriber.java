/*
 * Observer for responses that arrive as a raw map. onNext keeps the map, and on completion
 * validateResponse looks for a head entry whose returnCode is exactly "00000000". It replaces the
 * base error handling with one long toast and asks for the loading dialog.
 */
package com.telvotra.aipb.api;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MapSubscriber extends BaseSubscriber {

    public Map<String,Object> resultMap;
    @Override
    public void onNext(Object o) {
        // Each item replaces the stored map, so only the last one is validated.
        setResultMap((Map<String, Object>) o);
    }

    public MapSubscriber(Context context) {
        super(context);
    }

    @Override
    public void onCompleted() {
        this.validateResponse();
    }

    @Override
    public void onError(Throwable e) {
        // Unlike the base class, this ignores the exception type and the activity stack. It toasts
        // on the stored context.
        hideProgress();
        ToastUtils.showLongToast(context, "调用异常");
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    public void setResultMap(Map<String,Object> resultMap){
        this.resultMap = resultMap;
    }

    public boolean hasKey(Map<String,Object> map,String key){
        return map.containsKey(key);
    }

    /**
     * Returns true only for a head map whose returnCode text equals 00000000; otherwise it toasts
     * returnMessage. A null map gives format error 0 and a missing head gives error 1. Any
     * exception, such as a missing returnCode or a head that is not a map, gives error 3.
     * onCompleted discards the result.
     */
    public boolean validateResponse(){
        boolean result = false;
        try {
            if (null != resultMap) {
                if(this.hasKey(resultMap,"head")){
                    Map<String,Object> head = (Map<String,Object>)resultMap.get("head");
                    if(!"00000000".equals(head.get("returnCode").toString())){
                        ToastUtils.showLongToast(context, head.get("returnMessage").toString());
                    }else{
                        result = true;
                    }
                }else{
                    ToastUtils.showLongToast(context, "报文格式异常[1]");
                }
            }else{
                ToastUtils.showLongToast(context, "报文格式异常[0]");
            }
        }catch (Exception ex){
            ToastUtils.showLongToast(context, "报文格式异常[3]");
        }

        return result;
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
