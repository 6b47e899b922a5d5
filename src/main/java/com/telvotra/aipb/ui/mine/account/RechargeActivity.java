/*
 * Drives the recharge screen. On init it sets up the WeChat API handle, reads the rate extra and
 * loads the star packages from the user service, passing the results to notifyModelChanged. The
 * delegate reports user actions back through ActionListener. A tile click leaves exactly one
 * package selected. createOrder posts a recharge request, and the order the server returns is
 * turned into a WeChat PayReq. wxApi is created in init and is used later in onCompleted.
 */
package com.telvotra.aipb.ui.mine.account;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.api.ApiService2;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.mine.RechargeStarModel;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.mine.ReqRechargeModel;
import com.telvotra.aipb.bean.order.ResOrderPayModel;
import com.telvotra.aipb.frame.ACache;
import com.telvotra.aipb.frame.ApiRequest;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.ui.common.ProtocolWebViewActivity;
import com.telvotra.rxvalue.RxValueList;
import com.kymjs.frame.databind.DataBinder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class RechargeActivity extends BaseActivityPresenter<RechargeDelegate> implements RechargeDelegate.ActionListener, RxValueList.OnItemClickListener {
    /**
     * WeChat API handle created in init and used in onCompleted to hand the pay request to WeChat.
     */
    private IWXAPI wxApi;
    /**
     * Value of the "rate" intent extra; -1 means the extra was absent.
     */
    private int rate;

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Registers this activity as the delegate's ActionListener; the delegate ignores every
        // click while no listener is set.
        getIDelegate().setListener(this);

    }

    @Override
    protected void init() {
        wxApi = WXAPIFactory.createWXAPI(RechargeActivity.this, "WX_APP_ID_PLACEHOLDER");
        // A missing "rate" extra yields the default -1, which calls finish().
        rate = getIntent().getIntExtra("rate", -1);
        if (rate == -1) {
            finish();
        }
        loadRechargeStars();
    }

    /**
     * Builds a ReqRechargeModel from the chosen package. Amount and reActiveId are copied only
     * when non-empty, and null counts as empty through null2Length0. So a typed custom amount,
     * which has no reActiveId, sends only its amount. productId is always "1". The call runs on
     * the io scheduler and delivers results on the main thread, where the PayReq is built.
     */
    void createRechargeOrder(RechargeStarModel model) {
        ReqRechargeModel reqRechargeModel = new ReqRechargeModel();
        if (!StringUtils.isEmpty(StringUtils.null2Length0(model.getMoney()))) {
            reqRechargeModel.setAmount(model.getMoney());
        }
        if (!StringUtils.isEmpty(StringUtils.null2Length0(model.getReActiveId()))) {
            reqRechargeModel.setReActiveId(model.getReActiveId());
        }
        reqRechargeModel.setProductId("1");
        ApiRequest.createAppServerHttpRequest(this)
                .create(ApiService2.class)
                .recharge(reqRechargeModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObjectSubscriber<ResOrderPayModel>(this) {
                    @Override
                    public void onNext(ResOrderPayModel resOrderPayModel) {
                        super.onNext(resOrderPayModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        // start WeChat pay with the order returned by the server
                        ResOrderPayModel.ResultsBean bean = obj.getResults().get(0);
                        // Only the first result entry is used. Its money is cached under
                        // "_price@key" before the pay request is sent.
                        ACache.get(instance).put("_price@key",bean.getMoney());
                        // Each PayReq field is copied one-to-one from the server's order result.
                        PayReq req = new PayReq();
                        req.appId = bean.getAppId();
                        req.partnerId = bean.getPartnerId();
                        req.prepayId = bean.getPrepayId();
                        req.packageValue = bean.getPackageValue();
                        req.nonceStr = bean.getNonceStr();
                        req.timeStamp = bean.getTimeStamp();
                        req.sign = bean.getSign();
                        // sendReq reports whether the request could be handed to WeChat; on false
                        // the user gets a long error toast.
                        boolean flagWxPay = wxApi.sendReq(req);
                        if (!flagWxPay) {
                            ToastUtils.showLongToast(instance, R.string.wx_pay_error_tip);
                        }
                    }
                });
    }

    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    protected Class<RechargeDelegate> getDelegateClass() {
        return RechargeDelegate.class;
    }

    @Override
    public void close() {
        finish();
    }


    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onPayFinished() {

    }

    @Override
    public RxValueList.OnItemClickListener getItemClickListener() {
        return this;
    }

    @Override
    public void click(RecyclerView.ViewHolder vh, int position, Object obj) {
        // Clears any typed amount first so that payment uses this tile. The empty text this sets
        // is ignored by afterTextChanged, so the selection made below is not reset.
        viewDelegate.clearInput();
        RechargeStarModel model = (RechargeStarModel) obj;
        // The clicked model gets the selected text colour and every other model is unselected with
        // the normal colour. For example, clicking the third of six tiles leaves exactly one
        // selected. The full redraw lets the fill listener repaint all backgrounds.
        model.setSelect(true);
        model.setSelectColor(model.tetColorS);
        for (RechargeStarModel model1 : viewDelegate.starModels) {
            if (model != model1) {
                model1.setSelect(false);
                model1.setSelectColor(model.tetColorN);
            }
        }
        getIDelegate().recyclerList.getRecyclerViewAdapter().notifyDataSetChanged();
    }

    @Override
    public void setPayEnabled(boolean can) {
        getIDelegate().setPayEnabled(can);
    }

    @Override
    public void openProtocol() {
        // Opens the recharge agreement page in the protocol web view, passing its address in the
        // "url" extra.
        Intent intent = new Intent(this, ProtocolWebViewActivity.class);
        intent.putExtra("url", "http://www.app-host.example:8094/recharge.html");
        startActivity(intent);
    }

    @Override
    public void createOrder(RechargeStarModel obj) {
        createRechargeOrder(obj);
    }

    private void loadRechargeStars() {
        // Fetches the package list through ApiRequest.compose and hands the results to
        // notifyModelChanged for the view layer; errors go only to the base subscriber.
        ApiRequest.compose(getUserService().getRechargeStarInfo()).subscribe(new ObjectSubscriber<ResResultsModel<RechargeStarModel>>(instance) {
            @Override
            public void onNext(ResResultsModel<RechargeStarModel> model) {
                super.onNext(model);
                RechargeActivity.this.notifyModelChanged(model.getResults());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

}
