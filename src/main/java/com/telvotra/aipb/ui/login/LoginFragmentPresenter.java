/*
 * Drives the login screen through two routes: a password login that validates the form and posts
 * it, and a third-party login that runs UMShareAPI authorization and posts the returned profile as
 * an authorized login. The view delegate forwards its button events through LoginListener to this
 * presenter. Form input is read from EditText views into the single loginModel through the RxValue
 * built in init, so init must run before checkAndLogin. Both routes end in saveUserAndGoHome,
 * which stores the user and token and replaces this screen with the home activity. Network calls
 * run on the io scheduler and deliver results on the main thread.
 */
package com.telvotra.aipb.ui.login;

import android.content.Intent;
import android.widget.EditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.telvotra.aipb.api.ApiService2;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.user.ReqLoginModel;
import com.telvotra.aipb.bean.network.user.ReqOtherLoginModel;
import com.telvotra.aipb.bean.network.user.ResUserInfoModel;
import com.telvotra.aipb.frame.BaseFragmentPresenter;
import com.telvotra.aipb.frame.MLogger;
import com.telvotra.aipb.ui.ForgetPwdActivity;
import com.telvotra.aipb.ui.home.HomeActivityV3;
import com.telvotra.aipb.util.ConstantUtil;
import com.telvotra.aipb.view.common.LoadingDialog;
import com.telvotra.aipb.view.common.ToastDialog;
import com.telvotra.rxvalue.RxValue;
import com.kymjs.frame.databind.DataBinder;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginFragmentPresenter extends BaseFragmentPresenter<LoginFragmentViewDelegate> implements LoginListener{


    /**
     * Single request object for every password attempt, filled by formValue and sent by login for
     * as long as the presenter lives.
     */
    private ReqLoginModel loginModel =new ReqLoginModel();
    /**
     * Binds loginModel to the EditText views under the root view; it is created in init and read
     * in checkAndLogin.
     */
    private RxValue<ReqLoginModel> formValue;

    @Override
    protected Class getDelegateClass() {
        return LoginFragmentViewDelegate.class;
    }

    @Override
    public DataBinder getDataBinder() {
        return new LoginDataBinder();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Registers this presenter as the delegate's LoginListener, so the view's button callbacks
        // reach onLogin, onQqLogin and the other handlers below.
        this.viewDelegate.setListener(this);
    }



    /**
     * Progress dialog for the third-party flow; each thirdPartyLogin call creates a new one, which
     * only its UMAuthListener callbacks show or dismiss.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void init() {

        // Uses the host activity as context and EditText as the view type to read from, and writes
        // the values into loginModel.
        formValue=RxValue.create(getActivity()).withFillObj(this.loginModel).viewType(EditText.class);

    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onWeChatLogin() {

        // Only the WEIXIN route checks that the client app is installed; when it is not, a toast
        // is shown and no authorization starts, while QQ and SINA go straight to thirdPartyLogin.
        boolean isInstalled = UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN);
        if(isInstalled) {
            thirdPartyLogin(SHARE_MEDIA.WEIXIN);
        } else{
            ToastDialog.showToast(getActivity(),"请先安装微信客户端");
        }
    }

    @Override
    public void onQqLogin() {
        thirdPartyLogin(SHARE_MEDIA.QQ);
    }

    @Override
    public void onSinaLogin() {
        thirdPartyLogin(SHARE_MEDIA.SINA);
    }

    @Override
    public void onLogin() {
        checkAndLogin();
    }

    @Override
    public void onForgetPassword() {
        openForgetPwd();
    }

    /**
     * Sends loginModel as checkAndLogin filled it; it is reached only after checkLogin returns -1,
     * and the push device token is added to the request just before sending.
     */
    private void login(){

        ApiService2 apiService2 = getUserService();
        loginModel.setNotifyToken(ConstantUtil.getUMPushDeviceToken(getActivity()));
        ObjectSubscriber subscriber = new ObjectSubscriber(getActivity()) {
            @Override
            public void onNext(Object o) {
                handleResult((ResResultsModel<ResUserInfoModel>) o);
            }

            public void handleResult(ResResultsModel<ResUserInfoModel> userInfo) {
                // Lets ObjectSubscriber handle the response first, then treats element 0 of the
                // results as the signed-in user.
                super.onNext(userInfo);
                ResUserInfoModel resUserInfoModel = userInfo.getResults().get(0);
                saveUserAndGoHome(resUserInfoModel);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

        };
        // The request runs on the io scheduler, while the subscriber, and so saveUserAndGoHome
        // with its startActivity and finish calls, runs on the main thread.
        apiService2.login(loginModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Shared end of both login routes: stores the user object and its token through ConstantUtil
     * with the application context, then opens HomeActivityV3 and finishes the host activity so
     * Back does not return to login.
     */
    private void saveUserAndGoHome(ResUserInfoModel resUserInfoModel) {
        ConstantUtil.setUserInfo( getActivity().getApplicationContext(),resUserInfoModel);

        ConstantUtil.setAipbToken(getActivity().getApplicationContext(),  resUserInfoModel.getToken());

        startActivity(new Intent(getHostActivity(),HomeActivityV3.class));
        getActivity().finish();
    }


    void openForgetPwd(){
        startActivity(new Intent(getActivity(), ForgetPwdActivity.class));
    }



    /**
     * Reads the views into loginModel first so checkLogin sees the current input. A return of -1
     * means the form passed; any other value is a string resource id that getString turns into the
     * message shown by showError, and no request is sent.
     */
    void checkAndLogin(){
        formValue.getData(viewDelegate.getRootView());
        int msgid= loginModel.checkLogin();
        if(msgid==-1){
            login();
        } else {
          getIDelegate().showError(getString(msgid));
        }
    }

    void thirdPartyLogin(SHARE_MEDIA share_media){

        // A null platform returns at once, before any dialog is created.
        if (share_media == null) {
            return;
        }
        loadingDialog=new LoadingDialog(getActivity());

        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                loadingDialog.show();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                loadingDialog.dismiss();
                MLogger.d("onComplete");
                // When the data map is null the flow ends here, after the dialog has already been
                // dismissed.
                if (data != null) {
                    String iconurl = data.get("iconurl");
                    String name = data.get("name");
                    String accessToken = data.get("accessToken");
                    String refreshToken = data.get("refreshtoken");
                    String uid = null;
                    String source = null;
                    // Maps the platform to the source value sent to the server and chooses its
                    // user id key: QQ and WEIXIN provide openid, SINA provides uid.
                    if (platform == SHARE_MEDIA.QQ) {
                        source = "qq";
                        uid = data.get("openid");
                    } else if (platform == SHARE_MEDIA.SINA) {
                        source = "sina";
                        uid = data.get("uid");
                    } else if (platform == SHARE_MEDIA.WEIXIN) {
                        source = "wx";
                        uid = data.get("openid");
                    }
                    // source stays null for any other platform, so no server request is made.
                    if(!StringUtils.isEmpty(source)){
                        ReqOtherLoginModel otherLoginModel = new ReqOtherLoginModel();
                        otherLoginModel.setAvatarUrl(iconurl);
                        otherLoginModel.setNickname(name);
                        otherLoginModel.setSource(source);
                        otherLoginModel.setSourceKey(uid);
                        otherLoginModel.setAccessToken(accessToken);
                        otherLoginModel.setNotifyToken(ConstantUtil.getUMPushDeviceToken(getActivity().getApplication()));
                        // The refresh token is set only when the map holds a non-empty one.
                        if(!StringUtils.isEmpty(refreshToken)){
                            otherLoginModel.setRefreshToken(refreshToken);
                        }
                        ApiService2 userService = getUserService();
                        userService.authorLogin(otherLoginModel)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ObjectSubscriber(getActivity()) {
                                    @Override
                                    public void onNext(Object o) {

                                        handleResult((ResResultsModel<ResUserInfoModel>) o);
                                    }

                                    @Override
                                    public void onStart() {
                                        super.onStart();
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }

                                    public void handleResult(ResResultsModel<ResUserInfoModel> userInfo) {
                                        // Lets ObjectSubscriber handle the response, then saves
                                        // the first element of obj's results only when obj and its
                                        // result list are non-null and the list is non-empty.
                                        super.onNext(userInfo);
                                        if(obj!=null&& ((ResResultsModel) obj).getResults()!=null&& !((ResResultsModel) obj).getResults().isEmpty()){
                                            ResUserInfoModel resUserInfoModel = (ResUserInfoModel) ((ResResultsModel) obj).getResults().get(0);
                                            saveUserAndGoHome(resUserInfoModel);
                                        }


                                    }
                                });
                    }

                }

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // The dialog is dismissed only if it is still showing, and the error message is
                // then shown as a long toast.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLongToastSafe(getActivity(), t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                // Cancelling only closes the dialog; nothing is sent to the server.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                MLogger.d("=====> cancel wx login");
            }
        });
    }
}
