/*
 * Drives the password-reset screen: the user requests an SMS captcha for a phone number, then
 * submits the reset, and on success the activity logs in with the new password and opens the home
 * screen. Input is read from the form's EditText fields into one shared request model through
 * rxValue and validated by that model before any network call. A countdown on the captcha button,
 * guarded by canFetchCaptcha, blocks repeat requests. The nested delegate owns the views and
 * routes button clicks to the private methods here.
 */
package com.telvotra.aipb.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvotra.aipb.R;
import com.telvotra.aipb.api.ApiService;
import com.telvotra.aipb.api.ApiService2;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.network.BaseTransModel;
import com.telvotra.aipb.bean.network.common.ReqSendMsgModel;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.user.ReqForgetPwdModel;
import com.telvotra.aipb.bean.network.user.ReqLoginModel;
import com.telvotra.aipb.bean.network.user.ResUserInfoModel;
import com.telvotra.aipb.frame.ApiRequest;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.ui.home.HomeActivityV3;
import com.telvotra.aipb.util.ConstantUtil;
import com.telvotra.aipb.util.StatusBarUtil;
import com.telvotra.aipb.view.common.ToastDialog;
import com.telvotra.rxvalue.RxValue;
import com.kymjs.frame.databind.DataBinder;

import java.util.concurrent.TimeUnit;

public class ForgetPwdActivity extends BaseActivityPresenter<ForgetPwdActivity.ForgetPasswordDelegate> {
    private RxValue rxValue;
    /**
     * Cleared only when a countdown subscribes, and set again when it completes or a captcha
     * request fails; while false, fetchCaptcha does nothing.
     */
    private boolean canFetchCaptcha = true;
    /**
     * Holds whichever subscription was stored last: first the captcha request, then the countdown
     * that replaces it. onDestroy disposes this one.
     */
    Disposable disposable;
    /**
     * Filled from the form by rxValue and used for both the captcha request and the reset request,
     * so both read the same phone number.
     */
    private ReqForgetPwdModel forgetPwdModel;
    private ReqLoginModel loginModel;

    public ForgetPwdActivity() {
        this.forgetPwdModel = new ReqForgetPwdModel();
        this.loginModel = new ReqLoginModel();
    }

    public void setContentView(View contentView) {
        super.setContentView(contentView);
        // Makes the status bar translucent with alpha 0, using the delegate's header as the view
        // to offset below it.
        StatusBarUtil.setTranslucentForImageView(this, 0, this.getIDelegate().header);
    }

    protected void init() {
        // Must run before either request method, because it makes forgetPwdModel the object that
        // getData fills from EditText views.
        this.rxValue = RxValue.create(this).withFillObj(this.forgetPwdModel).viewType(EditText.class);
    }

    private void submitReset() {
        this.rxValue.getData(this.getWindow().getDecorView());
        // checkFindPwd returns -1 when the fields pass and otherwise a message resource id, which
        // is shown as a toast with no request sent.
        int errorId = this.forgetPwdModel.checkFindPwd();
        if (errorId != -1) {
            ToastDialog.showToast(ForgetPwdActivity.this, errorId);
        } else {
            ApiService2 apiService = ApiRequest.createAppServerHttpRequest(this).create(ApiService2.class);
            // The reset response body is not read; completion alone triggers a login with the same
            // phone number and the new password.
            ApiRequest.compose(apiService.retrievePwd(this.forgetPwdModel)).subscribe(new ObjectSubscriber<BaseTransModel>(this) {
                public void onCompleted() {
                    super.onCompleted();
                    ForgetPwdActivity.this.login();
                }
            });
        }

    }

    private void fetchCaptcha(final Button button) {
        if (this.canFetchCaptcha) {
            // Unlike submitReset, the form is read through the activity rather than its decor
            // view.
            this.rxValue.getData(this);
            int errorId = this.forgetPwdModel.checkSendMsg();
            if (errorId != -1) {
                ToastDialog.showToast(this, errorId);
                // Makes the button clickable again so the user can retry after correcting the
                // input.
                button.setClickable(true);
            } else {
                ApiService apiService = ApiRequest.createAppServerHttpRequest(this).create(ApiService.class);
                String phone = this.forgetPwdModel.getPhoneNum();
                ApiRequest.compose(apiService.sendMsg(ReqSendMsgModel.createForForgetPwd(phone))).subscribe(new ObjectSubscriber<BaseTransModel>(this) {
                    // Keeps the request's handle so onDestroy can cancel a captcha send that is
                    // still pending.
                    public void onSubscribe(Disposable d) {
                        ForgetPwdActivity.this.disposable = d;
                    }

                    public void onCompleted() {
                        super.onCompleted();
                        // The countdown starts only after the send succeeds, so a failed send
                        // never locks the button.
                        ForgetPwdActivity.this.startCountdown(button);
                    }

                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed send lifts any block on fetching and makes the button clickable
                        // again.
                        ForgetPwdActivity.this.canFetchCaptcha = true;
                        button.setClickable(true);
                    }
                });
            }
        }

    }

    private void login() {
        final ApiService2 userService = this.getUserService();
        // Login reuses the phone and password just submitted for the reset, together with the
        // device's push token.
        this.loginModel.setPhoneNum(this.forgetPwdModel.getPhoneNum());
        this.loginModel.setPassword(this.forgetPwdModel.getPassword());
        this.loginModel.setNotifyToken(ConstantUtil.getUMPushDeviceToken(this));
        // The call runs on the IO scheduler and its results arrive on the main thread, where the
        // activity and its views can be touched.
        userService.login(this.loginModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObjectSubscriber<ResResultsModel<ResUserInfoModel>>(this) {
            public void onNext(ResResultsModel<ResUserInfoModel> model) {
                super.onNext(model);
                if (model != null) {
                    // Only the first entry of the results list is saved; a null model skips saving
                    // and navigation.
                    ForgetPwdActivity.this.saveUserAndEnter(model.getResults().get(0));
                }

            }

            public void onError(Throwable e) {
                super.onError(e);
            }

            public void onStart() {
                super.onStart();
            }
        });
    }

    private void saveUserAndEnter(ResUserInfoModel model) {
        ConstantUtil.setUserInfo(this.getApplicationContext(), model);
        ConstantUtil.setAipbToken(this.getApplicationContext(), model.getToken());
        this.startActivity(new Intent(this, HomeActivityV3.class));
        // Finishing removes the reset screen, so going back from home does not return to it.
        this.finish();
    }

    // Ticks once a second and shows the remaining seconds on the captcha button
    private void startCountdown(final Button captchaBtn) {
        // interval emits 0, 1, 2, … once per second, and take(61) keeps 61 ticks. Each tick n maps
        // to 59 − n, so one second after subscribing the button shows "(59s)". onComplete fires
        // after the 61st tick, about 61 seconds in.
        Observable.interval(1L, TimeUnit.SECONDS).take(61L).map(new Function<Long, Long>() {
            public Long apply(Long along) throws Exception {
                return Long.valueOf(60L - along.longValue() - 1L);
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            // Runs at subscription, before the first tick, so a second tap during the first second
            // is already blocked.
            public void accept(Disposable disposable) throws Exception {
                ForgetPwdActivity.this.canFetchCaptcha = false;
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            public void onSubscribe(Disposable d) {
                ForgetPwdActivity.this.disposable = d;
            }

            public void onNext(Long aLong) {
                // The delegate may be gone when a late tick arrives, so the text is set only while
                // it exists.
                if (ForgetPwdActivity.this.viewDelegate != null) {
                    ForgetPwdActivity.this.viewDelegate.setCaptchaText("(" + aLong + "s)");
                }

            }

            public void onError(Throwable e) {
            }

            public void onComplete() {
                // Fetching is allowed again, and the countdown label is replaced by the re-fetch
                // text.
                ForgetPwdActivity.this.canFetchCaptcha = true;
                if (ForgetPwdActivity.this.viewDelegate != null) {
                    ForgetPwdActivity.this.getIDelegate().setCaptchaText(ForgetPwdActivity.this.getString(R.string.register_re_fetch_captcha));
                }

            }
        });
    }

    protected void onDestroy() {
        super.onDestroy();
        // Null until a captcha request or countdown has subscribed.
        if (this.disposable != null) {
            this.disposable.dispose();
        }

    }

    protected Class getDelegateClass() {
        return ForgetPwdActivity.ForgetPasswordDelegate.class;
    }

    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    /**
     * Holds the reset screen's views, which the generated binding class fills in, and routes their
     * clicks back to the activity.
     */
    public static class ForgetPasswordDelegate extends BaseDelegate {
        public ForgetPasswordDelegate() {
        }

        @OnClick({R.id.fetchCaptchaButton})
        void fetchCaptchaButtonClick() {
            // The cast assumes the presenter is a ForgetPwdActivity. The bound button is passed
            // along so fetchCaptcha can re-enable it after a failure.
            ForgetPwdActivity p = (ForgetPwdActivity) this.getActPresenter();
            p.fetchCaptcha(this.verifyBtn);
        }

        @OnClick({R.id.back})
        void back() {
            this.getActPresenter().finish();
        }

        @BindView(R.id.header)
        FrameLayout header;
        @BindView(R.id.fetchCaptchaButton)
        Button verifyBtn;

        @OnClick({R.id.findPwdBtn})
        void findPwdBtnClick() {
            ForgetPwdActivity p = (ForgetPwdActivity) this.getActPresenter();
            p.submitReset();
        }

        public void setCaptchaText(String text) {
            // verifyBtn must already be bound; the countdown checks the delegate for null before
            // calling this.
            this.verifyBtn.setText(text);
        }

        public int getRootLayoutId() {
            return R.layout.activity_find_password;
        }
    }
}
