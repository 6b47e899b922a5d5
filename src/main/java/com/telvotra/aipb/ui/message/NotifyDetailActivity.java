package com.telvotra.aipb.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.kymjs.frame.databind.DataBinder;
import com.telvotra.aipb.R;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.network.common.ReqPageIdModel;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.home.NotifyDetailModel;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.DataBinderImpl;

/**
 * 消息详情
 */
public class NotifyDetailActivity extends BaseActivityPresenter<NotifyDetailActivity.NotifyDetailDelegate> {

    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    protected void init() {

    }

    @Override
    protected Class<NotifyDetailDelegate> getDelegateClass() {
        return NotifyDetailDelegate.class;
    }

    public static class NotifyDetailDelegate extends BaseDelegate {

        @Override
        public int getRootLayoutId() {
            return R.layout.activity_notify_detail;
        }

        @Override
        protected void init() {
            super.init();
            ((TextView) getRootView().findViewById(R.id.toolBarTitle)).setText("消息详情");
            getRootView().findViewById(R.id.toolBarBackButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            Intent intent = getActPresenter().getIntent();
            final TextView title = getRootView().findViewById(R.id.title);
            final TextView time = getRootView().findViewById(R.id.time);
            final TextView content = getRootView().findViewById(R.id.content);
            title.setText(intent.getStringExtra("notifyTitle"));
            getActPresenter().getUserService().getNotifyDetail(new ReqPageIdModel(intent.getStringExtra("notifyId")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObjectSubscriber<ResResultsModel<ResResultsModel<NotifyDetailModel>>>(getActPresenter()) {
                        @Override
                        public void onNext(ResResultsModel<ResResultsModel<NotifyDetailModel>> model) {
                            super.onNext(model);
                            NotifyDetailModel detail = model.getResults().get(0).getResults().get(0);
                            title.setText(detail.getTitle());
                            time.setText(detail.getTime());
                            content.setText(detail.getContent());
                            //已读，返回后刷新列表
                            getActPresenter().setResult(Activity.RESULT_OK);
                        }
                    });
        }
    }
}
