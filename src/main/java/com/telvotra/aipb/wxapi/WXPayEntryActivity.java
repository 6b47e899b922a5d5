/*
 * Receives the WeChat payment result that reaches this activity through its launch intent and
 * shows the result page. onCreate gives the intent to the SDK's handleIntent with this activity as
 * handler, and the SDK then calls onResp, which forwards errCode to PaymentResultActivity and
 * closes this screen.
 */
package com.telvotra.aipb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telvotra.aipb.ui.common.PaymentResultActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调，转到支付结果页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER").handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        startActivity(new Intent(this, PaymentResultActivity.class).putExtra("errCode", resp.errCode));
        finish();
    }
}
