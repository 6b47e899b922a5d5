package com.telvotra.aipb.bean.order;

import com.google.gson.annotations.SerializedName;
import com.telvotra.aipb.bean.network.BaseTransModel;

import java.util.ArrayList;
import java.util.List;

public class ResOrderPayModel extends BaseTransModel {
    private List<ResultsBean> results = new ArrayList<>();

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * 微信支付参数
     */
    public static class ResultsBean {
        private String money;
        private String appId;
        private String partnerId;
        private String prepayId;
        @SerializedName("package")
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public String getMoney() {
            return money;
        }

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
