/*
 * Shows one child's good-habit list with pull-to-refresh and star scoring. init reads childId from
 * the launching intent into pageModel and loads the list with a progress dialog; refreshes and
 * successful star changes reload it without one. Each load builds a list whose first entry is a
 * map holding the completion text and level title, followed by the habit items, and hands it to
 * the delegate. The toolbar button and the completion-ratio click open the history and progress
 * screens, passing childId when it is known.
 */
package com.telvotra.aipb.ui.menu;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.network.BaseTransModel;
import com.telvotra.aipb.bean.network.common.ReqChildPageModel;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.menu.GoodHabitModel;
import com.telvotra.aipb.bean.network.menu.ReqHabitSetStarModel;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.ui.habit.goodhabit.GoodHabitActDelegate;
import com.telvotra.aipb.ui.habit.goodhabit.progress.HabitCompleteProgressActivity;
import com.telvotra.aipb.util.RxValueUtil;
import com.kymjs.frame.databind.DataBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodHabitActivity extends BaseActivityPresenter<GoodHabitActDelegate>  implements SwipeRefreshLayout.OnRefreshListener, GoodHabitActDelegate.OnHabitActionListener {

    /**
     * Paging request holding childId; it is reset to the start page when each load begins.
     */
    private ReqChildPageModel pageModel;

    @Override
    protected void init() {

        getIDelegate().setOnRefreshListener(this);
        getIDelegate().setListener(this);
        String childId = getIntent().getStringExtra("childId");
        pageModel = new ReqChildPageModel(childId);
        // The constructor already receives childId; the setter runs again only for a non-null id.
        if (childId !=null) {
            pageModel.setChildId(childId);
        }
        loadHabits(true);
    }

    @Override
    protected void setStatuBar() {
        super.setStatuBar();
    }






    /**
     * Sends a new star count for one habit. childId is read from the intent again, and without it
     * nothing is sent. On success the list reloads without a progress dialog and RESULT_OK is set
     * for the launching activity.
     */
    private void setStar(GoodHabitModel.StarItem starItem){
        String childId = getIntent().getStringExtra("childId");
        if (childId !=null) {
            ReqHabitSetStarModel starModel = new ReqHabitSetStarModel(childId,starItem.getId());
            starModel.setStarNum(starItem.getStarNum());
            getUserService().habitSetStar(starModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObjectSubscriber(this) {

                        @Override
                        public void onNext(Object o) {
                            handleResult((BaseTransModel) o);
                        }

                        // This override does not call super, so the base class's start handling is
                        // skipped for star requests.
                        @Override
                        public void onStart() {
                        }

                        public void handleResult(BaseTransModel detailModel) {
                            super.onNext(detailModel);
                            loadHabits(false);
                            setResult(RESULT_OK);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * showProgress is returned from showProgressDialog, so the first load from init shows a dialog
     * and refreshes do not.
     */
    private void loadHabits(final boolean showProgress) {
        getUserService().getGoodHabitList(pageModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObjectSubscriber(this) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResResultsModel<GoodHabitModel>) o);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Every load starts from the first page, and setDataList below replaces
                        // the whole list.
                        pageModel.resetPageToStart();
                    }

                    @Override
                    public boolean showProgressDialog() {
                        return showProgress;
                    }

                    public void handleResult(ResResultsModel<GoodHabitModel> results) {
                        // A start-page response advances the page by one; because onStart resets
                        // it, the counter sits at start plus one after each load.
                        if (pageModel.equalStartPage())
                            pageModel.addPage();

                        // Only result 0 is used; a completion of 80 is formatted through %d%% into
                        // a label ending in 80%, and its level becomes the primary title.
                        Map<String, Object> fillObjMap = RxValueUtil.createFillObjMap("completeRatio", String.format("完成度: %d%%", results.getResults().get(0).getCompletion()));
                        fillObjMap.put("primaryTitle", results.getResults().get(0).getLevel());
                        List list=new ArrayList();
                        list.add(fillObjMap);
                        // The header map sits at index 0, followed by the nested habit items of
                        // result 0.
                        list.addAll(results.getResults().get(0).getResults());
                        getIDelegate().setDataList(list);
                        getIDelegate().stopRefreshing();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The refresh indicator also stops on failure, so the swipe spinner is not
                        // left running.
                        getIDelegate().stopRefreshing();

                    }
                });

    }

    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    protected Class getDelegateClass() {
        return GoodHabitActDelegate.class;
    }

    @Override
    public void onToolBarRightBtnClick() {
        Intent intent = new Intent(this, GoodHabitHistoryActivity.class);
        // childId comes from pageModel, so history opens for the same child; when it is null the
        // extra is left out.
        String childId = pageModel.getChildId();
        if (childId != null) {
            intent.putExtra("childId",childId);
        }
        startActivity(intent);
    }

    @Override
    public void onCompleteRatioClick() {
        // The progress screen opens only when a child id is known.
        if(pageModel.getChildId()!=null){
            startActivity(new Intent(this, HabitCompleteProgressActivity.class).putExtra("childId",pageModel.getChildId()));
        }
    }

    @Override
    public void onStarScoreChanged(GoodHabitModel.StarItem habit) {
        setStar(habit);
    }

    @Override
    public void onRefresh() {
        loadHabits(false);
    }
}
