/*
 * Drives the habit tab: it decides which child is shown, fetches that child's main info from the
 * user service, and pushes the matching MainInfoModel to the delegate through notifyModelChanged.
 * The delegate reports taps and pull-to-refresh back through HabitActionListener, which this class
 * implements and registers in init. The inherited childList and selectedChild are the shared state
 * that every path reads and changes: lazy loading, refresh, activity results and RxBus
 * child-change events all end in onChildrenLoaded or loadChildInfo. init must run before any event
 * arrives so the listener and the bus subscription exist, and onDestroy removes the subscription.
 */
package com.telvotra.aipb.ui.habit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.rxbus.RxBus;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.network.common.ReqChildModel;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.home.MainInfoModel;
import com.telvotra.aipb.bean.network.mine.ResChildrenListModel;
import com.telvotra.aipb.bean.rxbus.ChildChangeAction;
import com.telvotra.aipb.bean.rxbus.ChildChangeFromHabitAction;
import com.telvotra.aipb.frame.ApiRequest;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.frame.MLogger;
import com.telvotra.aipb.ui.habit.insist.InsistActivity;
import com.telvotra.aipb.ui.home.ChildSelectPresenter;
import com.telvotra.aipb.ui.menu.GoodHabitActivity;
import com.telvotra.aipb.ui.mine.child.AddChildActivity;
import com.telvotra.aipb.view.common.ToastDialog;
import com.telvotra.aipb.view.home.SeatCheckDialogFragment;
import com.kymjs.frame.databind.DataBinder;

import java.util.List;

public class HabitFragment extends ChildSelectPresenter<HabitFragmentDelegate> implements
        HabitFragmentDelegate.HabitActionListener {

    /**
     * HabitFragmentDelegate is the view type whose HabitActionListener this presenter implements.
     */
    @Override
    protected Class getDelegateClass() {
        return HabitFragmentDelegate.class;
    }

    @Override
    public DataBinder getDataBinder() {
        return  new DataBinderImpl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe call in subscribeChildChanges; without it the bus would keep
        // calling into a destroyed fragment.
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void lazyLoad() {
        // The list is fetched only when nothing is cached; otherwise the cached list is reused,
        // and only the selected child's info is requested again.
        if (childList.isEmpty()) {
            loadChildren();
        } else {
            onChildrenLoaded(childList);
        }

    }

    /**
     * Switch to empty state
     */
    private void resetToEmpty() {
        // Acts only when no children remain: it clears the selection and the name, and pushes a
        // blank MainInfoModel that, unlike showEmptyChild, is not init'd.
        if (childList.isEmpty()) {
            selectedChild = null;
            getIDelegate().clearChildName();
            notifyModelChanged(new MainInfoModel());
        }
    }

    @Override
    public void onChildrenLoaded(List<ResChildrenListModel> childList) {
        // After the base handling, the name arrow is set by count: 2 children show it and 1 hides
        // it. Then selectedChild, as it stands after the super call, is loaded. A null list stops
        // after super.
        super.onChildrenLoaded(childList);
        if (childList != null) {
            if (childList.size() > 1) {
                showChildSwitcher();
            } else {
                hideChildSwitcher();
            }

            loadChildInfo(selectedChild);
        }
    }


    private void showChildSwitcher() {
        viewDelegate.showDownArrow();
    }


    private void hideChildSwitcher() {
        viewDelegate.hideDownArrow();
    }


    @Override
    protected void init() {
        super.init();
        // The listener is set before subscribing so delegate callbacks work as soon as events can
        // arrive.
        getIDelegate().setListener(this);
        subscribeChildChanges();
    }

    @Override
    public void onChildSelected(ResChildrenListModel model) {
        // An empty list shows the placeholder header instead of requesting info for the given
        // model.
        if (childList.isEmpty()) {
            showEmptyChild();
        } else {
            loadChildInfo(model);
        }
    }

    private void hideRefresh () {
        viewDelegate.stopRefreshing();
    }

    @Override
    protected void onLoadError(Throwable error) {
        // Stops the spinner so a failed refresh does not keep spinning.
        super.onLoadError(error);
        viewDelegate.stopRefreshing();
    }

    @Override
    public void onGoodHabitClicked() {
        // Without a selected child nothing opens. Request code 7 is matched in onActivityResult,
        // which reloads the info on return.
        if (selectedChild != null) {
            Intent intent = new Intent(getActivity(), GoodHabitActivity.class);
            intent.putExtra("childId", selectedChild.getId());
            startActivityForResult(intent, 7);
        }
    }

    @Override
    public void onAddChildClicked() {
        Intent intent = new Intent(getActivity(), AddChildActivity.class);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onEditChildClicked() {
        Intent intent = new Intent(getActivity(), AddChildActivity.class);
        // Request code 3 is handled in onActivityResult, where the edited child replaces the
        // selection.
        intent.putExtra("child", selectedChild);
        startActivityForResult(intent, 3);
    }

    @Override
    public void onInsistClicked() {
        // startActivity is used without a request code, so returning from this screen does not
        // reload anything.
        if (selectedChild != null) {
            Intent intent = new Intent(getActivity(), InsistActivity.class);
            intent.putExtra("childId", selectedChild.getId());
            startActivity(intent);
        }
    }

    @Override
    public void onIdleAction() {

    }

    @Override
    public void onRefresh() {
        // Reloads the whole list, which flows into onChildrenLoaded and then loadChildInfo.
        loadChildren();
    }


    @Override
    public void onChildNameClicked(View v) {
        // With no children the tap leads to adding one, and with two or more it opens the picker;
        // with exactly one child the tap does nothing.
        if (childList.isEmpty()) {
            promptAddChild();

        } else if (childList.size() > 1) {
            showChildPopWindow( v );
        }
    }

    @Override
    public void onSeatCheckRequested(MainInfoModel infoModel) {
        // The delegate only calls this when the header model has a non-empty name.
        new SeatCheckDialogFragment(infoModel).show( getHostActivity().getSupportFragmentManager() );
    }


    private void promptAddChild() {
        // Uses request code 2, the same as onAddChildClicked, so case 2 in onActivityResult
        // handles the new child.
        ToastDialog.showToast(getHostActivity(), "请先添加孩子", 1000L);

        Intent intent = new Intent(getHostActivity(), AddChildActivity.class);
        startActivityForResult(intent, 2);
    }

    private void loadChildInfo(final ResChildrenListModel child) {
        // With no child there is nothing to request, but the spinner must still stop or a
        // pull-to-refresh would spin forever.
        if (child == null) {
            hideRefresh();
        } else {
            ReqChildModel childModel = new ReqChildModel(child.getId());
            // The response carries a list of MainInfoModel entries; updateSelectedModel picks out
            // the one for the selected child.
            ApiRequest.compose(getUserService().getMainInfo(childModel))
                    .subscribe(new ObjectSubscriber() {

                        @Override
                        public void onNext(Object resResultsModel) {
                            handleResult((ResResultsModel) resResultsModel );
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Routes failures to the fragment's onLoadError so the refresh spinner
                            // stops.
                            HabitFragment.this.onLoadError(e);
                        }

                        public void handleResult(ResResultsModel<MainInfoModel> model) {
                            // The base subscriber sees the result before the view is updated and
                            // the spinner stops.
                            super.onNext(model);
                            updateSelectedModel(model.getResults());
                            hideRefresh();
                        }
                    });
        }
    }

    /**
     * Shows the info of the selected child found in the results
     */
    private void updateSelectedModel(List<MainInfoModel> results) {
        // Picks the first result whose id equals the selected child's id, for example selected id
        // 8 with results [5, 8] shows the second entry. If nothing matches or no child is
        // selected, no model is pushed and the screen keeps its previous data.
        if (selectedChild != null) {
            for (MainInfoModel infoModel : results) {
                if (selectedChild.getId().equals(infoModel.getId())) {
                    infoModel.init();
                    notifyModelChanged(infoModel);
                    return;
                }
            }
        }
    }

    /**
     * Show empty
     */
    private void showEmptyChild() {
        // The model is init'd but has no name, so the delegate renders the no-child header.
        MainInfoModel infoModel = new MainInfoModel();
        infoModel.init();
        notifyModelChanged(infoModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; cancelled screens change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // Case 2 comes from adding a child: it is put into the local list and selected
                    // if needed, and a ChildChangeFromHabitAction is posted on the bus.
                    ResChildrenListModel model = (ResChildrenListModel) data.getSerializableExtra("child");
                    addChild(model);
                    ChildChangeAction changeAction = new ChildChangeAction();
                    changeAction.setAction(ChildChangeAction.ADD);
                    changeAction.setObject(model);
                    RxBus.getDefault().post(new ChildChangeFromHabitAction());
                    break;
                case 3:
                    // 当前孩子信息编辑
                    ResChildrenListModel child = (ResChildrenListModel) data.getSerializableExtra("child");
                    // The edited child replaces the selection only when a child was already
                    // selected; otherwise the result is ignored.
                    if (selectedChild != null) {
                        selectedChild = child;
                        loadChildInfo(selectedChild);
                    }
                    break;
                case 7:
                    // 好习惯添加好习惯
                    loadChildInfo(selectedChild);
                    break;
            }

        }
    }

    private void addChild(ResChildrenListModel model) {
        // A new child becomes the selection only when none exists. It is put at index 0, so with A
        // selected, adding B gives [B, A, …] and A stays shown.
        if (selectedChild == null) {
            selectedChild = model;
        }
        childList.add(0, model);
        loadChildInfo(selectedChild);
    }


    
    private void subscribeChildChanges() {

                // Listens for ChildChangeAction events on the default bus for the fragment's
                // lifetime until onDestroy unregisters it.
                RxBus.getDefault().subscribe(this, new RxBus.Callback<ChildChangeAction>() {
                    @Override
                    public void onEvent(ChildChangeAction o) {
                        handleChildChange(o);
                    }

                    public void handleChildChange(ChildChangeAction action) {
                        MLogger.d(action);
                        if (action != null) {
                            // A null action is ignored, and so is any action type other than ADD,
                            // DELETE and MODIFY.
                            int actionType = action.getAction();
                            ResChildrenListModel object = action.getObject();

                            // 1: added, 2: removed, 3: updated
                            switch (actionType) {
                                case ChildChangeAction.ADD:
                                    onChildAdded(object);
                                    break;
                                case ChildChangeAction.DELETE:
                                    onChildRemoved(object);
                                    break;
                                case ChildChangeAction.MODIFY:
                                    onChildUpdated(object);
                                    break;
                            }
                        }
                    }
                });


    }

    private void onChildAdded(ResChildrenListModel model) {
        MLogger.d(model);
        // With no selection, the new child becomes selected and onChildrenLoaded runs again on the
        // current list to fetch its info. Otherwise only the arrow is updated, and it is shown
        // when there are 2 or more children.
        if (selectedChild == null) {
            selectedChild = model;
            onChildrenLoaded(childList);
        } else {
            if (childList.size() > 1) {
                showChildSwitcher();
            }
        }
    }

    private void onChildRemoved(ResChildrenListModel model) {
        // Nothing happens when no child is selected. If the removed child was the selected one,
        // the first entry of childList takes over, or the screen resets when the list is empty.
        if (selectedChild != null) {

            if (selectedChild.getId().equals(model.getId()) ) {
                if (childList.size() > 0) {
                    if (childList.size() > 1) {
                        showChildSwitcher();
                    } else {
                        hideChildSwitcher();
                    }
                    selectedChild = childList.get(0);
                    onChildrenLoaded(childList);
                } else {
                    resetToEmpty();
                }
            } else {
                // Removing another child keeps the selection; only the arrow follows the remaining
                // count.
                if (childList.size() > 1) {
                    showChildSwitcher();
                } else {
                    hideChildSwitcher();
                }
            }

        }
    }

    private void onChildUpdated(ResChildrenListModel model) {
        // Only an update to the selected child triggers a reload; updates to other children are
        // ignored.
        if (selectedChild != null) {
            if (selectedChild.getId().equals(model.getId())) {
                onChildrenLoaded(childList);
            }
        }

    }
}
