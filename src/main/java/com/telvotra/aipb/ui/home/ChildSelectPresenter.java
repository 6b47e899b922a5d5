/*
 * Loads the user's children from the user service into one static list that every instance of any
 * subclass shares, and lets the user pick one from a popup. loadChildren replaces the list's
 * contents, picks the first entry whose selected flag is 1, then calls onChildrenLoaded.
 * showChildPopWindow hands the same list to the popup and stores the tapped entry before calling
 * onChildSelected. Subclasses react through the empty hooks onChildrenLoaded, onChildSelected and
 * onLoadError.
 */
package com.telvotra.aipb.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.mine.ResChildrenListModel;
import com.telvotra.aipb.frame.ApiRequest;
import com.telvotra.aipb.frame.BaseFragmentPresenter;
import com.telvotra.aipb.view.home.ChoiceChildPopWindow;
import com.telvotra.rxvalue.RxValueList;

import java.util.ArrayList;
import java.util.List;

public class ChildSelectPresenter<F extends com.kymjs.frame.view.IDelegate> extends BaseFragmentPresenter<F> {
    /**
     * Static and final: one list for the whole process, so clearing or refilling it from one
     * presenter changes what every other presenter sees.
     */
    public static final List<ResChildrenListModel> childList = new ArrayList<>();
    /**
     * Set either by a load, from the entry flagged 1, or by a popup tap; onDestroy does not reset
     * it, so it survives the list being cleared.
     */
    protected static ResChildrenListModel selectedChild;

    @Override
    protected void init() {
        super.init();
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the shared list for all instances, not just this one.
        childList.clear();
    }

    public void showChildPopWindow(View view) {
        ChoiceChildPopWindow popWindow = new ChoiceChildPopWindow(getActivity(), childList);
        popWindow.showPop(view);
        popWindow.setOnItemClickListener(new RxValueList.OnItemClickListener<ResChildrenListModel>() {

            @Override
            public void click(RecyclerView.ViewHolder holder, int position, ResChildrenListModel model) {
                onChildClicked(holder, position, model);
            }

            public void onChildClicked(RecyclerView.ViewHolder holder, int position, ResChildrenListModel model) {
                // Stored before the hook runs, so an override of onChildSelected already sees the
                // new selectedChild.
                selectedChild = model;
                onChildSelected(model);
            }
        });
    }

    public void onChildSelected(ResChildrenListModel model) {

    }

    @Override
    protected Class<F> getDelegateClass() {
        return null;
    }



    public void loadChildren() {
        ApiRequest.compose(getUserService().getChildrenList())
                .subscribe(new ObjectSubscriber(getActivity()) {

                    @Override
                    public void onNext(Object model) {
                        onChildrenResult((ResResultsModel<ResChildrenListModel>) model);
                    }

                    public void onChildrenResult(ResResultsModel<ResChildrenListModel> resModel) {
                        // Clearing first makes each load replace the old entries rather than
                        // append to them; ArrayList.addAll throws NullPointerException if
                        // getResults returns null.
                        childList.clear();
                        childList.addAll(resModel.getResults());

                        // Example: flags [0, 1, 1] select the second entry and stop there; if no
                        // entry has flag 1, selectedChild keeps its previous value.
                        if (childList != null && !childList.isEmpty()) {
                            int size = childList.size();
                            for (int i = 0; i < size; i++) {
                                if (childList.get(i).getSelected() == 1) {
                                    selectedChild = childList.get(i);
                                    break;
                                }
                            }
                        }

                        onChildrenLoaded(childList);
                    }

                    @Override
                    public boolean showProgressDialog() {
                        // The load runs without a progress dialog.
                        return false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the subclass hook.
                        super.onError(e);
                        onLoadError(e);
                    }
                });
    }

    public void onChildrenLoaded(List<ResChildrenListModel> childrenList) {

    }

    protected void onLoadError(Throwable e) {

    }
}
