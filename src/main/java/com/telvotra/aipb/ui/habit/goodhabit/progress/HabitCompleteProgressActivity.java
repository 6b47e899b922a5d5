/*
 * Activity that owns the progress delegate. On init it reads the childId extra and, when one is
 * present, loads the good-habit list for that child through the user service. It then passes the
 * first result's item models to notifyModelChanged.
 */
package com.telvotra.aipb.ui.habit.goodhabit.progress;

import com.telvotra.aipb.bean.network.common.ReqChildPageModel;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.menu.GoodHabitModel;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.frame.ApiRequest;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.kymjs.frame.databind.DataBinder;

import java.util.List;

public class HabitCompleteProgressActivity extends BaseActivityPresenter<GoodHabitProgressActDelegate> {

    /**
     * Paging state shared by the request and its subscriber callbacks.
     */
    ReqChildPageModel requestModel;

    @Override
    protected Class getDelegateClass() {
        return GoodHabitProgressActDelegate.class;
    }

    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    protected void setStatuBar() {
        super.setStatuBar();
    }

    @Override
    protected void init() {
        String childId = getIntent().getStringExtra("childId");
        requestModel = new ReqChildPageModel(childId);
        // Without a childId extra, no request is sent and the screen stays empty.
        if(childId != null){
            requestModel.setChildId(childId);
            requestData(true);
        }
    }

    private void requestData(final boolean isShowProgress) {
        ApiRequest.compose(getUserService().getGoodHabitList(requestModel))
                .subscribe(new ObjectSubscriber(this){

                    @Override
                    public void onNext(Object o) {
                        // The response is cast unchecked to a results model of GoodHabitModel.
                        handleResults((ResResultsModel<GoodHabitModel>) o);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The page is reset to the start each time the subscription starts.
                        requestModel.resetPageToStart();
                    }

                    @Override
                    public boolean showProgressDialog() {
                        // init passes true, so the first load shows the progress dialog.
                        return isShowProgress;
                    }

                    public void handleResults(ResResultsModel<GoodHabitModel> data) {
                        // The page counter advances only while it is still at the start page, so
                        // one response moves it at most once.
                        if (requestModel.equalStartPage()) {
                            requestModel.addPage();
                        }
                        // Only the first element of getResults is read. An empty results list
                        // would throw IndexOutOfBoundsException.
                        List<GoodHabitModel.ItemModel> list = data.getResults().get(0).getResults();
                        notifyModelChanged(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
