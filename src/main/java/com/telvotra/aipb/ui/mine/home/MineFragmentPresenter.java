/*
 * Implements every action of MineFragmentDelegate and keeps its rows in step with the childList
 * held by ChildSelectPresenter. A network load of children ends in onChildrenLoaded, which redraws
 * the rows and then fetches the user details for the header. Menu taps open other activities.
 * Their results come back through onActivityResult, which patches childList, redraws, and posts a
 * ChildChangeAction on RxBus. In the other direction, a ChildChangeFromHabitAction arriving on
 * RxBus triggers a redraw from the cached list; that subscription is made in init and dropped in
 * onDestroy.
 */
package com.telvotra.aipb.ui.mine.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import io.reactivex.schedulers.Schedulers;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.utils.ToastUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.network.BaseTransModel;
import com.telvotra.aipb.bean.network.common.ReqChildModel;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.mine.ResChildrenListModel;
import com.telvotra.aipb.bean.network.user.ResUserInfoModel;
import com.telvotra.aipb.bean.rxbus.ChildChangeAction;
import com.telvotra.aipb.bean.rxbus.ChildChangeFromHabitAction;
import com.telvotra.aipb.frame.ApiRequest;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.frame.MLogger;
import com.telvotra.aipb.ui.home.ChildSelectPresenter;
import com.telvotra.aipb.ui.mine.HotLineActivity;
import com.telvotra.aipb.ui.mine.MyAccountActivity;
import com.telvotra.aipb.ui.mine.MyInfoActivity;
import com.telvotra.aipb.ui.mine.child.AddChildActivity;
import com.telvotra.aipb.ui.mine.invite.InviteActivity;
import com.telvotra.aipb.ui.setting.account_pwd.SettingActivity;
import com.telvotra.aipb.util.ConstantUtil;
import com.telvotra.aipb.util.ViewUtil;
import com.telvotra.aipb.view.common.AppAskDialog;
import com.telvotra.aipb.view.common.LoadingDialog;
import com.telvotra.aipb.view.common.ShareDialog;
import com.telvotra.aipb.view.common.ToastDialog;
import com.kymjs.frame.databind.DataBinder;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFragmentPresenter extends ChildSelectPresenter<MineFragmentDelegate> implements MineFragmentDelegate.MineActionListener{
    @Override
    protected Class<MineFragmentDelegate> getDelegateClass() {
        return MineFragmentDelegate.class;
    }

    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the subscription made in subscribeChildChanges, so no bus events reach this
        // presenter after it is destroyed.
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void init() {
        super.init();
        // Must happen before any tap can reach this class, because the delegate ignores taps while
        // its listener is null.
        getIDelegate().setListener(this);
        subscribeChildChanges();
    }

    @Override
    public void onChildrenLoaded(List<ResChildrenListModel> childResults) {
        getIDelegate().setChildren(childResults);
        loadUserInfo();
    }

    @Override
    protected void lazyLoad() {
        // A non-empty cached childList is reused without a network call; only an empty one
        // triggers loadChildren.
        if(isChildListEmpty()){
            loadChildren();
        }else{
            refreshChildList();
        }

    }

    @Override
    protected void onLoadError(Throwable throwable) {
        super.onLoadError(throwable);
        viewDelegate.stopRefreshing();
    }

    //不访问网络刷新子女列表
    private void refreshChildList(){
        getIDelegate().setChildren(childList);
    }

    @Override
    public void onDeleteChild(final ResChildrenListModel child, final MineFragmentDelegate.DeleteCallback callback) {
        // Colours the button at index 0, the delete option, so it differs from cancel.
        final Map<Integer, Integer> colorMap = new HashMap<>();
        colorMap.put(0, getResources().getColor(R.color.colorAppGreen100));
        ViewUtil.showDialog(getActivity(), getString(R.string.common_delete_tip), null, new String[]{getString(R.string.common_delete), getString(R.string.common_cancel)}, colorMap, new AppAskDialog.AppAskDialogClickListener() {
            @Override
            public void click(DialogInterface dialog, View view, int which) {
                // Button 0 deletes; any other choice, including cancel, reports failure to the
                // callback. The dialog is dismissed either way.
                switch (which) {
                    case 0:
                        deleteChild(child, callback);
                        break;
                    default:
                        callback.onFailure();
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    private void deleteChild(final ResChildrenListModel child, final MineFragmentDelegate.DeleteCallback callback) {
        // The request runs on the io scheduler and its result comes back on the main thread, where
        // the toast and the list changes happen.
        getUserService().deletechild(new ReqChildModel(child.getId()))
                .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new ObjectSubscriber<BaseTransModel>(getHostActivity()) {
                @Override
                public void onNext(BaseTransModel baseTransModel) {
                    super.onNext(baseTransModel);
                    // On success, the server's return message is shown and the callback is told
                    // before the child is removed locally.
                    ToastDialog.showToast(getHostActivity(), baseTransModel.getHead().getReturnMessage());
                    callback.onSuccess();
                    removeChild(child);
                }

                @Override
                public void onError(Throwable throwable) {
                    // On failure, childList is left unchanged and onLoadError stops the spinner.
                    super.onError(throwable);
                    callback.onFailure();
                    onLoadError(throwable);
                }
            });
    }

    /**
     * Removal uses List.remove, which finds the entry through the child model's equals. A DELETE
     * event is then posted, and the rows are redrawn, switching to the placeholder row once no
     * child is left.
     */
    private void removeChild(ResChildrenListModel child) {
        childList.remove(child);
        postChildChange(child);
        if(isChildListEmpty()){
            getIDelegate().showEmptyChildState();
        }else{
            getIDelegate().setChildren(childList);
        }
    }

    private void postChildChange(ResChildrenListModel child) {
        MLogger.d(child);
        ChildChangeAction action = new ChildChangeAction();
        action.setAction(ChildChangeAction.DELETE);
        action.setObject(child);
        postEvent(action);
    }

    private boolean isChildListEmpty(){
        return childList.isEmpty();
    }

    @Override
    public void onAddChild(MineFragmentDelegate.AddChildCallback addChildCallback) {
        Intent intent = new Intent(getHostActivity(), AddChildActivity.class);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onAvatarClick() {
        Intent intent = new Intent(getHostActivity(), MyInfoActivity.class);
        // Request codes 1, 2, 3 and 5 pick the matching branch in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onEditChild(ResChildrenListModel resChildrenListModel) {
        // Opens the same activity as adding, told apart by the "child" extra; the edited child
        // comes back under request code 3.
        Intent intent = new Intent(getHostActivity(), AddChildActivity.class);
        intent.putExtra("child", resChildrenListModel);
        startActivityForResult(intent, 3);
    }

    @Override
    public void onAccountClick() {
        Intent intent = new Intent(getHostActivity(), MyAccountActivity.class);
        startActivity(intent);
    }

    @Override
    public void onInviteClick() {
        Intent intent = new Intent(getHostActivity(), InviteActivity.class);
        startActivity(intent);
    }

    @Override
    public void onShareClick() {
        // The share dialog closes as soon as sharing starts, and a loading dialog covers the wait.
        // A result, an error or a cancel each shows a toast and closes it.
        final ShareDialog shareDialog = new ShareDialog(getHostActivity(), getHostActivity());
        final LoadingDialog loadingDialog = new LoadingDialog(getHostActivity());
        shareDialog.setUmShareListener(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

                shareDialog.dismiss();

                loadingDialog.show();
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.showLongToast(getContext(), "分享成功");
                loadingDialog.dismiss();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtils.showLongToast(getContext(), throwable.getMessage());
                loadingDialog.dismiss();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.showLongToast(getContext(), "分享取消");
                loadingDialog.dismiss();
            }
        });
        shareDialog.show();
    }

    @Override
    public void onContactClick() {
        Intent intent = new Intent(getHostActivity(), HotLineActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSettingsClick() {
        Intent intent = new Intent(getHostActivity(), SettingActivity.class);
        startActivityForResult(intent,5);
    }

    @Override
    public void onRefresh() {
        loadChildren();
    }

    private void loadUserInfo(){
        // Null is passed here where the delete request passes the host activity.
        ApiRequest.compose(getUserService().getUserDetails()).subscribe(new ObjectSubscriber<ResResultsModel<ResUserInfoModel>>(null){
            @Override
            public void onNext(ResResultsModel<ResUserInfoModel> resUserInfoModelResResultsModel) {
                super.onNext(resUserInfoModelResResultsModel);
                handleUserInfo(resUserInfoModelResResultsModel);
            }

            private void handleUserInfo(ResResultsModel<ResUserInfoModel> result) {
                // Only the first entry of the results list is used, and a null entry leaves the
                // header and the stored info as they were. A present entry is saved through
                // ConstantUtil first, so later row rebuilds, which read the stored info, keep it.
                ResUserInfoModel myInfo = result.getResults().get(0);
                if(null != myInfo) {
                    ConstantUtil.setUserInfo(getActivity(), myInfo);
                    getIDelegate().setUserInfo(myInfo);
                    getIDelegate().stopRefreshing();
                }
            }

            @Override
            public void onCompleted() {
                // Also stops the spinner when the stream completes, whether or not onNext ran.
                super.onCompleted();
                getIDelegate().stopRefreshing();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                onLoadError(throwable);
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a screen closed without success changes
        // nothing.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The profile screen may return no user info, in which case the header stays
                    // as it is.
                    ResUserInfoModel userInfo = (ResUserInfoModel) data.getSerializableExtra("userInfo");
                    if (userInfo != null) {
                        getIDelegate().setUserInfo(userInfo);

                    }
                    break;
                case 2:
                    // Both add and edit send the child back under the "child" extra. Add puts it
                    // first in the list, edit replaces the entry with the same id, and each posts
                    // the matching ChildChangeAction.
                    ResChildrenListModel child = (ResChildrenListModel) data.getSerializableExtra("child");
                    addChildToList(child);

                    ChildChangeAction action2 = new ChildChangeAction();
                    action2.setAction(ChildChangeAction.ADD);
                    action2.setObject(child);
                    postEvent(action2);
                    break;
                case 3:
                    ResChildrenListModel child1 = (ResChildrenListModel) data.getSerializableExtra("child");
                    updateChildInList(child1);

                    ChildChangeAction action = new ChildChangeAction();
                    action.setAction(ChildChangeAction.MODIFY);
                    action.setObject(child1);
                    postEvent(action);
                    break;
                case 5:
                    // After settings, the header is reloaded from the info stored through
                    // ConstantUtil rather than from the returned intent.
                    viewDelegate.setUserInfo(ConstantUtil.getUserInfo(getActivity()));
                    break;
            }
        }
    }

    private void addChildToList(ResChildrenListModel child){
        // Index 0 puts the new child first, ahead of the existing children and the trailing add
        // tile.
        childList.add(0, child);
        getIDelegate().setChildren(childList);
    }

    private void updateChildInList(ResChildrenListModel child) {
        int index = 0;
        // Matches on getId() with equals and stops at the first match.
        for(int i = 0, size = childList.size(); i < size; i++) {
            if(child.getId().equals(childList.get(i).getId())) {
                index = i;
                break;
            }
        }
        childList.set(index, child);
        getIDelegate().setChildren(childList);
    }

    private void postEvent(ChildChangeAction action) {
        RxBus.getDefault().post(action);
    }

    private void subscribeChildChanges() {
        // A change announced by ChildChangeFromHabitAction only needs a redraw from the cached
        // childList, not a new network load.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<ChildChangeFromHabitAction>() {
            @Override
            public void onEvent(ChildChangeFromHabitAction childChangeAction) {
                handleHabitChange(childChangeAction);
            }

            private void handleHabitChange(ChildChangeFromHabitAction childChangeAction) {
                refreshChildList();
            }
        });
    }
}
