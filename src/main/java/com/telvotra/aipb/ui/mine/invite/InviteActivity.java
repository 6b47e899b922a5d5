/*
 * Drives the invite screen. On start it either shows the send-invite form directly or loads the
 * user's invites page by page. It is InviteDelegate's listener: send, delete and "invite other"
 * taps become user-service calls through ApiRequest.compose, and results go back to the delegate
 * through notifyModelChanged or setItems. pageRequest is the shared paging state; it advances
 * after a full page and is replaced after a delete. "Invite other" opens another instance of this
 * activity flagged to skip the list.
 */
package com.telvotra.aipb.ui.mine.invite;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.mine.InviteItemModel;
import com.telvotra.aipb.bean.mine.InviteSendModel;
import com.telvotra.aipb.bean.mine.InviteSuccessModel;
import com.telvotra.aipb.bean.network.BaseTransModel;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.other.ReqCommonPage;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.frame.ApiRequest;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.util.ViewUtil;
import com.telvotra.aipb.view.common.AppAskDialog;
import com.kymjs.frame.databind.DataBinder;

import java.util.HashMap;
import java.util.Map;

public class InviteActivity extends BaseActivityPresenter<InviteDelegate> implements InviteDelegate.InviteListener {
    /**
     * Paging state for listInvite; advanced after a page of 10 or more results, and replaced with
     * a new instance after a delete.
     */
    ReqCommonPage pageRequest = new ReqCommonPage();

    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    protected void init() {
        getIDelegate().setListener(this);
        // The boolean "data" extra is set by onInviteOtherClick; when true, the list request is
        // skipped and the send form is shown at once.
        if (getIntent().getBooleanExtra("data", false)){
            notifyModelChanged(new InviteSendModel());
        }else {
            loadInvites();
        }
    }

    @Override
    protected Class<InviteDelegate> getDelegateClass() {
        return InviteDelegate.class;
    }

    private void loadInvites(){
        ApiRequest.compose(getUserService().listInvite(pageRequest))
                .subscribe(new ObjectSubscriber(instance){
                    @Override
                    public void onNext(Object o) {
                        handleInvites((ResResultsModel<InviteItemModel>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    public void handleInvites(ResResultsModel<InviteItemModel> result){
                        // The base ObjectSubscriber handling runs on the result before it is
                        // inspected here.
                        super.onNext(result);
                        //没有邀请记录，显示发送的界面，否则显示列表
                        if (result.getResults().isEmpty()){
                            notifyModelChanged(new InviteSendModel());
                        }else {
                            // Only page 1 clears the delegate's list; later pages are appended
                            // below the rows already shown.
                            getIDelegate().setItems(result.getResults(), pageRequest.getPage() == 1);
                            // Exactly 10 or more results counts as a full page, so the next load
                            // asks for the following page; e.g. 10 results on page 1 moves to page
                            // 2, while 7 results leaves the page unchanged.
                            if (result.getResults().size() >= 10){
                                pageRequest.addPage();
                            }
                        }
                    }
                });
    }

    private void sendInvite(InviteSendModel sendModel){
        ApiRequest.compose(getUserService().sendInvite(sendModel))
                .subscribe(new ObjectSubscriber(instance){
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseTransModel) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    public void handleResult(BaseTransModel baseTransModel){
                        // Any successful response switches the screen to the success row; the
                        // returned BaseTransModel is not inspected.
                        notifyModelChanged(new InviteSuccessModel());
                    }
                });
    }

    private void deleteInvite(final InviteItemModel itemModel){
        ApiRequest.compose(getUserService().deletenvite(itemModel))
                .subscribe(new ObjectSubscriber(instance){
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseTransModel) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    public void handleResult(BaseTransModel baseTransModel){
                        // A fresh paging object makes the reload start from the first page, so
                        // setItems clears the list instead of appending.
                        pageRequest = new ReqCommonPage();
                        loadInvites();
                    }
                });
    }

    @Override
    public void onInviteClick(InviteSendModel sendModel) {
        sendInvite(sendModel);
    }

    @Override
    public void onDeleteClick(final InviteItemModel itemModel) {
        // Maps dialog button index to text color; only button 0 (Delete) gets the green color.
        Map<Integer, Integer> colorMap = new HashMap<>();
        colorMap.put(0, getResources().getColor(R.color.colorAppGreen100));
        ViewUtil.showDialog(instance,getString(R.string.common_delete_tip), null, new String[]{
                        getString(R.string.common_delete),
                        getString(R.string.common_cancel)},
                colorMap, new AppAskDialog.AppAskDialogClickListener() {
                    @Override
                    public void click(DialogInterface dialog, View view, int index) {
                        // Index 0 is Delete and index 1 is Cancel, following the array order
                        // above; the dialog is dismissed either way.
                        if (index == 0 ){
                            deleteInvite(itemModel);
                        }
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onInviteOtherClick() {
        // Starts a new instance with the "data" flag, which shows the send form on top of the
        // current list.
        startActivity(new Intent(this, InviteActivity.class).putExtra("data", true));
    }
}
