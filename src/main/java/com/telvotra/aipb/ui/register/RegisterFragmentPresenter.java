/*
 * Runs the register screen's logic: it reads the form's EditText values into a ReqRegisterModel
 * through RxValue, validates them, and sends either an SMS captcha request or the register request
 * on the io scheduler, with results handled on the main thread. canSendCaptcha gates repeat
 * captcha requests and the resend countdown, and disposable holds the latest subscription so
 * onDestroy can stop it. A successful registration stores the returned user info and token and
 * moves on to HomeActivityV3.
 */
package com.telvotra.aipb.ui.register;

import android.content.Intent;
import android.widget.EditText;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.network.BaseTransModel;
import com.telvotra.aipb.bean.network.common.ReqSendMsgModel;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.user.ReqRegisterModel;
import com.telvotra.aipb.bean.network.user.ResUserInfoModel;
import com.telvotra.aipb.api.ApiService2;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.frame.ApiRequest;
import com.telvotra.aipb.frame.BaseFragmentPresenter;
import com.telvotra.aipb.ui.home.HomeActivityV3;
import com.telvotra.aipb.util.ConstantUtil;
import com.telvotra.aipb.view.common.ToastDialog;
import com.telvotra.rxvalue.RxValue;
import com.kymjs.frame.databind.DataBinder;

import java.util.concurrent.TimeUnit;

public class RegisterFragmentPresenter extends BaseFragmentPresenter<RegisterFragmentDelegate> {

    @Override
    protected Class getDelegateClass() {
        return RegisterFragmentDelegate.class;
    }

    @Override
    public DataBinder getDataBinder() {
        return new RegisterDataBinder();
    }

    /**
     * Filled from the form by rxValue and reused for every submit and captcha attempt, so its
     * values persist between attempts.
     */
    private ReqRegisterModel registerModel = new ReqRegisterModel();
    private RxValue rxValue;


    @Override
    protected void init() {
        super.init();
        // Input reaches registerModel only through getData calls on this RxValue, which is
        // restricted to EditText views; both submitRegister and sendCaptcha call it before
        // validating.
        rxValue = RxValue.create(getActivity()).withFillObj(registerModel).viewType(EditText.class);
        getIDelegate().setPresenter(this);
    }

    @Override
    protected void lazyLoad() {
    }

    public void submitRegister() {
        // Refreshes registerModel from the fragment's root view before checking, so edits made
        // since the last attempt are seen.
        rxValue.getData(getView());

        // A result of -1 means checkRegister passed; any other value is shown through
        // ToastDialog.showToast and nothing is sent.
        int check = registerModel.checkRegister();
        if (check != -1) {
            ToastDialog.showToast(getActivity(), check);
            return;
        }

        //do registering.
        ApiRequest.createAppServerHttpRequest(getActivity()).create(ApiService2.class)
                .register(registerModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObjectSubscriber<ResResultsModel<ResUserInfoModel>>(getActivity()) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Registration counts as successful only when the response's results list
                        // is non-empty; its first entry supplies both the saved user info and the
                        // app token. Finishing after starting HomeActivityV3 keeps the register
                        // screen off the back stack.
                        if (obj.getResults() != null && !obj.getResults().isEmpty()) {
                            //register succ!.
                            ConstantUtil.setUserInfo(getActivity(), obj.getResults().get(0));
                            ConstantUtil.setAipbToken(getActivity(), obj.getResults().get(0).getToken());
                            Intent intent = new Intent(getActivity(), HomeActivityV3.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void onFetchCaptchaClicked() {
        // The flag is cleared before sendCaptcha runs, so taps during validation and the network
        // call are ignored; sendCaptcha reopens it on a validation failure or request error.
        if (canSendCaptcha) {
            canSendCaptcha = false;
            sendCaptcha();
        }
    }

    /**
     * Package-private and written by the request callbacks and the countdown; true means a tap may
     * start a new captcha request.
     */
    boolean canSendCaptcha = true;

    /**
     * Holds whichever subscription began last, first the captcha request and then the countdown,
     * since each onSubscribe overwrites it.
     */
    private Disposable disposable;

    private void sendCaptcha() {
        rxValue.getData(getView());

        int check = registerModel.checkSendMsg();
        if (check != -1) {
            ToastDialog.showToast(getActivity(), check);
            canSendCaptcha = true;
            return;
        }

        //do sending.
        ApiRequest.createAppServerHttpRequest(getActivity()).create(com.telvotra.aipb.api.ApiService.class)
                .sendMsg(ReqSendMsgModel.createForRegister(registerModel.getPhoneNum()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObjectSubscriber<BaseTransModel>(getActivity()) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The flag is reset on completion and then set false again when the
                        // countdown subscribes.
                        canSendCaptcha = true;
                        startCountdown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        canSendCaptcha = true;
                    }
                });
    }

    private void startCountdown() {
        Observable.interval(1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60 - aLong - 1;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        canSendCaptcha = false;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        RegisterFragmentPresenter.this.disposable = disposable;
                    }

                    @Override
                    public void onNext(Long value) {
                        showCountdown(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // After the final tick the label switches to the re-fetch text and captcha
                        // taps are accepted again.
                        canSendCaptcha = true;
                        getIDelegate().setFetchCaptchaButtonText(getString(R.string.register_re_fetch_captcha));
                    }

                    public void showCountdown(Long aLong) {
                        // Builds labels of the form (59s) from the remaining count.
                        StringBuffer b = new StringBuffer();
                        b.append("(").append(aLong).append("s)");
                        viewDelegate.setFetchCaptchaButtonText(b.toString());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the latest subscription is disposed; any earlier one already replaced in disposable
        // is not touched.
        if (disposable != null) {
            disposable.dispose();
        }
    }


}
