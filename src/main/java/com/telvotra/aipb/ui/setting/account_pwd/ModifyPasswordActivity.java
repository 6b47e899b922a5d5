/*
 * Password-change screen. The delegate fills a ReqModifyPassword and hands it to submit, which
 * checks it and shows a toast if the check fails. Otherwise it sends the change request, and on
 * success shows the server's message and closes.
 */
package com.telvotra.aipb.ui.setting.account_pwd;

import com.telvotra.aipb.bean.network.BaseTransModel;
import com.telvotra.aipb.bean.network.user.ReqModifyPassword;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.frame.ApiRequest;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.view.common.ToastDialog;
import com.kymjs.frame.databind.DataBinder;

public class ModifyPasswordActivity extends BaseActivityPresenter<ModifyPasswordFragmentDelegate> implements ModifyPasswordFragmentDelegate.PasswordListener {

    @Override
    protected Class<ModifyPasswordFragmentDelegate> getDelegateClass() {
        return ModifyPasswordFragmentDelegate.class;
    }

    @Override
    protected void init() {
        // Registers this activity so the delegate's submit and showError calls arrive here.
        getIDelegate().setListener(this);
    }

    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    public void onTextInput(String text) {
    }

    @Override
    public void submit(ReqModifyPassword request) {
        // getCheckValue yields -1 when the request passes, and any other value is shown as a
        // string resource. For example, -1 sends the request, while any other code stops at the
        // toast.
        int code = request.getCheckValue();
        if (code != -1){
            showError(code);
        }else {
            ApiRequest.compose(getUserService().reviseOldPwd(request)).subscribe(new ObjectSubscriber(this) {
                @Override
                public void onNext(Object o) {
                    handleResult((BaseTransModel) o);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                public void handleResult(BaseTransModel response) {
                    super.onNext(response);
                    // The toast text is the response head's return message, and finish follows
                    // straight after.
                    ToastDialog.showToast(instance, response.getHead().getReturnMessage());
                    finish();
                }
            });
        }
    }

    @Override
    public void showError(int resId) {
        ToastDialog.showToast(this, resId, 1000L);
    }
}
