/*
 * Turns a broadcast into a WeChat pay request. The "data" extra holds a JSON pay order, which Gson
 * parses into PayOrder. Its fields are copied into a PayReq, which is sent through an IWXAPI
 * created and registered under the order's own appId. When sendReq returns false, a long toast
 * with wx_pay_error_tip is shown. The outcome of the payment itself is not handled in this
 * receiver.
 */
package com.telvotra.aipb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayBroadCast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // If the extra is absent, Gson returns null for a null string. The first getter call below
        // then throws a NullPointerException.
        String data = intent.getStringExtra("data");
        PayOrder payOrder = new GsonBuilder().create().fromJson(data, PayOrder.class);
        PayReq request = new PayReq();
        // Seven of the parsed fields go into the request. reserved and reserved2 are parsed but
        // never copied.
        request.appId = payOrder.getAppId();
        request.partnerId = payOrder.getPartnerId();
        request.prepayId = payOrder.getPrepayId();
        request.packageValue = payOrder.getPackageValue();
        request.nonceStr = payOrder.getNonceStr();
        request.timeStamp = payOrder.getTimeStamp();
        request.sign = payOrder.getSign();
        // The API object is created and registered with the appId carried by the order, so the
        // same id is used for registration and for the request.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, payOrder.getAppId());
        iwxapi.registerApp(payOrder.getAppId());
        // The toast reports only that sendReq returned false, meaning the request was not handed
        // off. It says nothing about payment success.
        if (!iwxapi.sendReq(request))
            ToastUtils.showLongToast(context, R.string.wx_pay_error_tip);
    }

    /**
     * Pay parameters parsed from the JSON in the "data" extra.
     */
    class PayOrder {

        private String timeStamp;
        private String sign;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String reserved;
        /**
         * The JSON key is "package", which is a Java keyword, so it is mapped onto packageValue.
         */
        @SerializedName("package")
        private String packageValue;
        private String appId;
        private String reserved2;

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getReserved() {
            return reserved;
        }

        public void setReserved(String reserved) {
            this.reserved = reserved;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getReserved2() {
            return reserved2;
        }

        public void setReserved2(String reserved2) {
            this.reserved2 = reserved2;
        }
    }
}
