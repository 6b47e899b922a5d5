/*
 * Presenter for the insist screen: it loads sign lists for the "childId" intent extra, passes the
 * results to InsistActDelegate, and implements the delegate's action listener. One ReqChildModel
 * carries the range type, child id and page across calls. Range switches and sign-in reset it to
 * page 1 and clear the list before loading. Sign-in posts the habit id from the last loaded model
 * and then reloads the list.
 */
package com.telvotra.aipb.ui.habit.insist;

import android.content.Intent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.network.BaseTransModel;
import com.telvotra.aipb.bean.network.common.ReqChildIdModel;
import com.telvotra.aipb.bean.network.common.ReqChildModel;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.menu.ResInsistModel;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.view.common.ShareDialog;
import com.telvotra.aipb.view.common.ToastDialog;
import com.kymjs.frame.databind.DataBinder;

public class InsistActivity extends BaseActivityPresenter<InsistActDelegate> implements InsistActDelegate.InsistActionListener {
    ResInsistModel insistModel;
    /**
     * Shared by every load, so the page it holds keeps advancing across responses until it is set
     * back to 1.
     */
    protected ReqChildModel request = new ReqChildModel();

    @Override
    protected void init() {
        // Loads the "all" range first and then registers for clicks; until setListener runs, the
        // delegate ignores clicks.
        loadAll();
        getIDelegate().setListener(this);
    }

    @Override
    protected void setStatuBar() {
    }

    /**
     * Sets the same type on the delegate (row labels) and on the request (what is fetched), so the
     * two stay in step.
     */
    void loadAll() {
        getIDelegate().clearSignItems();
        getIDelegate().setType(InsistActDelegate.TYPE_ALL);
        request.setType(InsistActDelegate.TYPE_ALL);
        loadSignList();
    }

    void loadToday() {
        getIDelegate().clearSignItems();
        getIDelegate().setType(InsistActDelegate.TYPE_TODAY);
        request.setType(InsistActDelegate.TYPE_TODAY);
        loadSignList();
    }

    void loadSignList() {

        // Without this extra no request is made, and the list keeps whatever it showed before.
        String childrenId = getIntent().getStringExtra("childId");
        if (childrenId != null) {
            request.setChildId(childrenId);
            getUserService()
                    .getInsistList(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObjectSubscriber(instance) {
                        @Override
                        public void onNext(Object o) {
                            handleResults((ResResultsModel<ResInsistModel>) o);
                        }

                        public void handleResults(ResResultsModel<ResInsistModel> results) {
                            // Only the first element of results is used; an empty results list
                            // leaves the screen and the page unchanged.
                            super.onNext(results);
                            if (!results.getResults().isEmpty()) {
                                insistModel = results.getResults().get(0);
                                notifyModelChanged(insistModel);
                                // a full page means more entries may follow
                                if (insistModel.getSignList().size() >= 10) {
                                    // Example: 10 entries move the page on, so the next
                                    // loadSignList asks for the next page; 7 entries leave it
                                    // where it is.
                                    request.addPage();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        }
    }

    /**
     * Does nothing until a list has loaded, because the habit id comes from insistModel.
     */
    void signIn() {
        if (insistModel != null) {
            String id = getIntent().getStringExtra("childId");
            getUserService()
                    .signByHabitID(new ReqChildIdModel(id, insistModel.getId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObjectSubscriber<BaseTransModel>(this) {
                        @Override
                        public void onCompleted() {
                            // On success the button is updated directly and the cached model is
                            // marked signed. The list is then cleared and reloaded from page 1
                            // with the request's current range.
                            super.onCompleted();
                            getIDelegate().setSignText("已签到");
                            insistModel.setIsSign("1");
                            getIDelegate().setSignClickable(false);
                            ToastDialog.showToast(InsistActivity.this, "签到成功 +1");
                            getIDelegate().clearSignItems();
                            request.setPage(1);
                            loadSignList();
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        }
    }

    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    protected Class getDelegateClass() {
        return InsistActDelegate.class;
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onOpenHistory() {
        // Passes the same childId extra on to the history screen.
        Intent intent = new Intent(this, InsistHistoryActivity.class);
        String childId = getIntent().getStringExtra("childId");
        intent.putExtra("childId", childId);
        startActivity(intent);
    }

    @Override
    public void onSelectSignRange() {
        // The page is reset before loading, so switching range does not continue the previous
        // range's paging.
        request.setPage(1);
        loadAll();
    }

    @Override
    public void onSelectTodayRange() {
        request.setPage(1);
        loadToday();
    }

    @Override
    public void onShare() {
        new ShareDialog(this, this).show();
    }

    @Override
    public void onSign() {
        signIn();
    }
}
