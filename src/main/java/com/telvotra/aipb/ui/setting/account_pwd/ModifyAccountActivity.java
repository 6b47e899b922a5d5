/*
 * Saves a new account name. The delegate reports a save with the typed text, and this presenter
 * loads the stored user info and sets the name on it. It then sends an update request. On success
 * it stores the returned user and closes with RESULT_OK.
 */
package com.telvotra.aipb.ui.setting.account_pwd;

import android.app.Activity;

import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.user.ReqUpdateUserModel;
import com.telvotra.aipb.bean.network.user.ResUserInfoModel;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.frame.ApiRequest;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.util.ConstantUtil;
import com.kymjs.frame.databind.DataBinder;

public class ModifyAccountActivity extends BaseActivityPresenter<ModifyAccountDelegate> implements ModifyAccountDelegate.SaveListener {

    @Override
    protected Class<ModifyAccountDelegate> getDelegateClass() {
        return ModifyAccountDelegate.class;
    }

    @Override
    protected void init() {
        // Registers this activity as the delegate's SaveListener, so the toolbar's save button
        // reaches save.
        viewDelegate.setListener(this);
    }

    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    public void save(String name) {
        updateAccount(name);
    }

    /**
     * The name is passed through unchanged into the stored user info before the request is built.
     */
    private void updateAccount(String name){
        ResUserInfoModel userInfo = ConstantUtil.getUserInfo(this);
        userInfo.setUsername(name);
        ReqUpdateUserModel request = new ReqUpdateUserModel(userInfo);
        ApiRequest.compose(getUserService().updateUserDetails(request)).subscribe(new ObjectSubscriber(this){
            @Override
            public void onNext(Object o) {
                // The result is cast to ResResultsModel and handed to handleResult, which first
                // lets the base subscriber see the response.
                handleResult((ResResultsModel) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
            public void handleResult(ResResultsModel<ResUserInfoModel> response){
                super.onNext(response);
                // The first element of the results becomes the stored user, so a successful
                // response must carry at least one result. RESULT_OK is set before finish so the
                // calling screen receives it.
                ConstantUtil.setUserInfo(instance, response.getResults().get(0));
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }
}
