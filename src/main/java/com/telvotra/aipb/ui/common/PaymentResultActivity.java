/*
 * Shows the outcome of a recharge payment using the "errCode" intent extra and the amount stored
 * in the app's disk cache. An errCode of 0 shows the success icon, text and a complete button. Any
 * other value, including a missing extra, shows the failure state with a try-again button. Either
 * button only closes the screen.
 */
package com.telvotra.aipb.ui.common;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvotra.aipb.R;
import com.telvotra.aipb.frame.ACache;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.frame.MLogger;
import com.kymjs.frame.databind.DataBinder;

import mehdi.sakout.fancybuttons.FancyButton;

public class PaymentResultActivity extends BaseActivityPresenter<PaymentResultActivity.PaymentDelegate> {
    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    protected Class<PaymentDelegate> getDelegateClass() {
        return PaymentDelegate.class;
    }

    @Override
    protected void init() {

    }

    public static class PaymentDelegate extends BaseDelegate {
        @BindView(R.id.toolBarTitle)
        TextView toolBarTitle;
        @BindView(R.id.resultIcon)
        ImageView resultIcon;
        @BindView(R.id.resultText)
        TextView resultText;
        @BindView(R.id.resultBtn)
        FancyButton resultBtn;
        @BindView(R.id.money)
        TextView price;

        @Override
        public int getRootLayoutId() {
            return R.layout.activity_payment_result;
        }

        @Override
        protected void init() {
            toolBarTitle.setText(R.string.recharge_detail_title);
            Intent i = getActivity().getIntent();
            // The default of -1 means a missing extra falls into the failure branch; only an exact
            // 0 counts as success.
            int code = i.getIntExtra("errCode", -1);
            if (code == 0) {
                MLogger.d(code);
                resultIcon.setImageResource(R.mipmap.success_big_);
                resultText.setText(R.string.recharge_success);
                resultBtn.setText(getString(R.string.common_complete));
            } else {
                MLogger.d(code);
                resultIcon.setImageResource(R.mipmap.payment_fail);
                resultText.setText(R.string.recharge_fail);
                resultBtn.setText(getString(R.string.common_try_again));
            }
            // Reads the amount from the cache under the key "_price@key". If that entry is absent,
            // the price view keeps its layout text.
            String money = ACache.get(getActivity()).getAsString("_price@key");
            // The yen sign is added in code, so the cached value is expected to be the bare
            // number.
            if (money != null)
                price.setText("¥" + money);
        }


        @OnClick(R.id.resultBtn)
        void resultBtnClick() {
            this.finish();
        }
    }
}
