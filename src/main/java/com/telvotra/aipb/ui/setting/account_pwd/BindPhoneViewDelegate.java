/*
 * Drives the bind-phone screen from inside the delegate: it reads the form into a ReqBindPhone
 * through RxValue, requests an SMS code, runs a resend countdown on the send button, and submits
 * the binding. canSendCode together with the button's enabled state gates resends, and disposable
 * holds the latest send or countdown subscription so onDestroy can stop it. After a successful
 * bind the stored user info is updated and the hosting activity finishes with RESULT_OK and the
 * number under the phoneNumber extra.
 */
package com.telvotra.aipb.ui.setting.account_pwd;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.network.BaseTransModel;
import com.telvotra.aipb.bean.network.common.ReqSendMsgModel;
import com.telvotra.aipb.bean.network.mine.ReqBindPhone;
import com.telvotra.aipb.bean.network.user.ResUserInfoModel;
import com.telvotra.aipb.api.ApiService;
import com.telvotra.aipb.api.ApiService2;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.frame.ApiRequest;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.MLogger;
import com.telvotra.aipb.util.ConstantUtil;
import com.telvotra.aipb.view.common.ToastDialog;
import com.telvotra.rxvalue.RxValue;

import java.util.concurrent.TimeUnit;

import mehdi.sakout.fancybuttons.FancyButton;

public class BindPhoneViewDelegate extends BaseDelegate {

    @BindView(R.id.toolBarTitle)
    TextView toolBarTitle;
    @BindView(R.id.topToolBar)
    FrameLayout topToolBar;
    @BindView(R.id.phoneNum)
    EditText phoneNum;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.validationCode)
    EditText validationCode;
    @BindView(R.id.sendMs)
    Button sendMs;
    @BindView(R.id.bind)
    FancyButton bind;
    @BindView(R.id.toolBarRightBtn)
    TextView toolBarRightBtn;
    private RxValue rxValue;

    @Override
    protected void init() {
        toolBarTitle.setText(R.string.bind_phone_title);
        // bindPhoneModel already exists here because field initializers run before any method; the
        // RxValue fills it from the activity's inputs.
        rxValue=RxValue.create(getActPresenter()).withFillObj(bindPhoneModel);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_bindphone;
    }

    @OnClick({R.id.sendMs, R.id.bind, R.id.delete, R.id.toolBarBackButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendMs:
                // canSendCode and the disabled sendMs together block a second request while one is
                // in flight or the countdown runs.
                if(canSendCode){
                    canSendCode=false;
                    sendMs.setEnabled(false);
                    sendVerificationCode();
                }
                break;
            case R.id.bind:
                submitBindPhone();
                break;
            case R.id.delete:
                // Only the phone field is cleared; the model picks up the change on its next read.
                phoneNum.setText("");
                break;
            case R.id.toolBarBackButton:
                finish();
                break;
        }
    }

    void submitBindPhone() {
        // Reads from the activity's decor view into bindPhoneModel before bindPhone() validates
        // it; -1 means valid, and any other value is shown as the toast message.
        rxValue.getData(getActPresenter().getWindow().getDecorView());
        int bindPhone = bindPhoneModel.bindPhone();
        if(bindPhone==-1) {
            //正确可发送
            ApiRequest.createAppServerHttpRequest(getActPresenter()).create(ApiService2.class)
                    .bandingPhone(bindPhoneModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObjectSubscriber(getActPresenter()){
                        @Override
                        public void onNext(Object o) {
                            // The subscriber is raw, so the response arrives as Object and is cast
                            // to BaseTransModel here.
                            onBindSuccess((BaseTransModel) o);
                        }

                        public void onBindSuccess(BaseTransModel base) {
                            // The base class's onNext runs first, then local state is updated.
                            super.onNext(base);
                            //绑定成功
                            ResUserInfoModel userInfo = ConstantUtil.getUserInfo(getActPresenter());
                            userInfo.setHasBindPhone("1");
                            userInfo.setPhoneNum(bindPhoneModel.getPhoneNum());
                            ConstantUtil.setUserInfo(getActPresenter(),userInfo);
                            ToastUtils.showLongToast(getActPresenter(),"绑定成功");
                            //通知上一级页面刷新

                            Intent intent=new Intent();
                            intent.putExtra("phoneNumber",bindPhoneModel.getPhoneNum());
                            // RESULT_OK with the phoneNumber extra is set before finishing, so a
                            // caller that started this screen for a result receives both.
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            BindPhoneViewDelegate.this.finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }else{
            //显示错误信息
            ToastDialog.showToast(getActPresenter(), bindPhone);}

    }


    /**
     * Holds the phone number and code read from the form; shared by submitBindPhone and
     * sendVerificationCode and kept across attempts.
     */
    private ReqBindPhone bindPhoneModel = new ReqBindPhone();

    private Disposable disposable;
    boolean canSendCode = true;

    void sendVerificationCode() {
        rxValue.getDataAsync(getActPresenter().getWindow().getDecorView());
        int verify = bindPhoneModel.verify();

        // On a validation failure the message is shown and both the flag and the button are
        // restored so the user can try again.
        if (verify != -1) {
            ToastDialog.showToast(getActPresenter(), verify);
            canSendCode = true;
            sendMs.setEnabled(true);
            return;
        }
        //do sending.
        ApiRequest.createAppServerHttpRequest(getActPresenter()).create(ApiService.class)
                .sendMsg(ReqSendMsgModel.createForBindPhone(bindPhoneModel.getPhoneNum()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObjectSubscriber(getActPresenter()) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        onSendSuccess((BaseTransModel) o);
                    }

                    public void onSendSuccess(BaseTransModel baseTransModel) {
                        super.onNext(baseTransModel);
                        // On success the gate is not reopened here; the button stays disabled
                        // through the countdown until it completes.
                        startCountdown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        canSendCode = true;
                        sendMs.setEnabled(true);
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
                        // Re-asserts the closed gate and the disabled button when the countdown
                        // subscribes.
                        canSendCode = false;
                        sendMs.setEnabled(false);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The countdown's subscription replaces the send request's in disposable,
                        // so leaving the screen stops the timer and its label updates.
                        BindPhoneViewDelegate.this.disposable = disposable;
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
                        // After the last tick the label changes to the re-fetch text and both the
                        // gate and the button reopen.
                        canSendCode = true;
                        sendMs.setEnabled(true);
                        setSendButtonText(getString(R.string.register_re_fetch_captcha));
                    }

                    public void showCountdown(Long aLong) {
                        // Logs each tick through MLogger before updating the label, giving (59s)
                        // on the first tick.
                        MLogger.d(aLong);
                        setSendButtonText("(" + aLong + "s)");
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Only the most recent subscription is disposed; an earlier one already replaced in
        // disposable is not touched.
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void setSendButtonText(String text) {
        sendMs.setText(text);
    }

}
