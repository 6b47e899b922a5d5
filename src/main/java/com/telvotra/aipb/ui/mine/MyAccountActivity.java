/*
 * Shows the user's star balance and a recharge entry that is gated by an agreement checkbox.
 * MyAccountDelegate sets the toolbar texts and the agreed state in init, and it reloads the
 * balance each time the screen resumes. A non-empty result stores the exchange rate and shows the
 * star number. Recharge opens RechargeActivity with that rate only while agreed is true, and
 * otherwise shows a toast. The toolbar's right button opens the recharge record, and the protocol
 * link opens a web view.
 */
package com.telvotra.aipb.ui.mine;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvotra.aipb.R;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.mine.ResAccountStarModel;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.ui.common.ProtocolWebViewActivity;
import com.telvotra.aipb.ui.mine.account.RechargeActivity;
import com.telvotra.aipb.view.common.ToastDialog;
import com.kymjs.frame.databind.DataBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mehdi.sakout.fancybuttons.FancyButton;

public class MyAccountActivity extends BaseActivityPresenter<MyAccountActivity.MyAccountDelegate> {

    @Override
    protected void init() {

    }

    @Override
    protected Class<MyAccountDelegate> getDelegateClass() {
        return MyAccountDelegate.class;
    }

    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    public static class MyAccountDelegate extends BaseDelegate {

        @BindView(R.id.toolBarRightBtn)
        TextView toolBarRightBtn;
        @BindView(R.id.toolBarTitle)
        TextView toolBarTitle;
        @BindView(R.id.topToolBar)
        FrameLayout topToolBar;
        @BindView(R.id.starIcon)
        ImageView starIcon;
        @BindView(R.id.myStarLabel)
        TextView myStarLabel;
        @BindView(R.id.starNumber)
        TextView starNumber;
        @BindView(R.id.rechargeButton)
        FancyButton rechargeButton;
        @BindView(R.id.agree)
        LinearLayout agree;
        @BindView(R.id.isAgree)
        ImageView isAgree;
        @BindView(R.id.protocol)
        TextView protocol;

        /**
         * Starts true and init sets it true again. The green icon marks the agreed state, and
         * agreeClick flips it.
         */
        private boolean agreed = true;
        /**
         * Stays -1 until a balance result arrives, and it is passed unchanged to RechargeActivity.
         * A recharge tap before loading finishes therefore sends -1.
         */
        private int rate = -1;

        @Override
        protected void init() {
            toolBarTitle.setText(R.string.my_account_title);
            toolBarRightBtn.setText(R.string.recharge_record_title);
            isAgree.setImageResource(R.mipmap.choose_notselected_green_icon_);
            agreed = true;
        }

        /**
         * Reloads on every resume, so the balance is fetched again whenever the screen returns to
         * the foreground.
         */
        @Override
        public void onResume() {
            super.onResume();
            loadAccountStar();
        }

        private void loadAccountStar(){
            getActPresenter().getUserService().getAccountStar()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObjectSubscriber<ResResultsModel<ResAccountStarModel>>(getActPresenter()) {

                        @Override
                        public void onNext(ResResultsModel<ResAccountStarModel> result) {
                            showAccountStar(result);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        // The body is empty and super is not called, so the base completion
                        // handling does not run; the work happens in onNext.
                        @Override
                        public void onCompleted() {

                        }

                        public void showAccountStar(ResResultsModel<ResAccountStarModel> obj) {
                            super.onNext(obj);
                            // The progress display is hidden as soon as a result arrives.
                            hideProgress();
                            // An empty result list leaves both rate and the star number unchanged.
                            ResAccountStarModel model = obj.getResults().isEmpty() ? null : obj.getResults().get(0);
                            if(model!=null){
                                rate = model.getRate();
                                starNumber.setText(model.getStarNumber());
                            }
                        }
                    });
        }

        @OnClick(R.id.agree)
        void agreeClick(){
            // Flips the state and swaps the icon to match: the green icon means agreed, and the
            // other icon means not agreed.
            if(agreed==true){
                agreed = false;
                isAgree.setImageResource(R.mipmap.choose_notselected_icon_);
            } else {
                agreed = true;
                isAgree.setImageResource(R.mipmap.choose_notselected_green_icon_);
            }
        }

        @OnClick(R.id.rechargeButton)
        void rechargeClick(){
            // Example: the first agree tap sets agreed to false, so recharge shows the toast; a
            // second tap sets it back to true, so recharge opens RechargeActivity.
            if(agreed){
                Intent intent = new Intent(getActPresenter(), RechargeActivity.class);
                intent.putExtra("rate",rate);
                getActPresenter().startActivity(intent);
            } else {
                ToastDialog.showToast(getActPresenter(),R.string.common_agree_protocol);
            }
        }

        @OnClick(R.id.toolBarRightBtn)
        void toolBarRightBtnClick(){
            Intent intent = new Intent(getActPresenter(),RechargeRecordActivity.class);
            getActPresenter().startActivity(intent);
        }

        @OnClick(R.id.protocol)
        void protocolClick(){
            //充值协议，从网页获取
            Intent intent = new Intent(getActPresenter(), ProtocolWebViewActivity.class);
            // The protocol page address is fixed here and passed to the web view as the "url"
            // extra.
            intent.putExtra("url","http://www.app-host.example:8094/recharge.html");
            getActPresenter().startActivity(intent);
        }

        @Override
        public int getRootLayoutId() {
            return R.layout.activity_my_account;
        }

        @OnClick(R.id.toolBarBackButton)
        public void onViewClicked() {
            finish();
        }

    }
}
