/*
 * Feedback form: the delegate caps input at MAX_FEEDBACK_LENGTH characters and enables submit only
 * while the field has text. On submit, it sends the text through sendFeedBack on the user service,
 * off the main thread. When the request completes, it clears the field, shows a thanks toast and
 * finishes; the toolbar back button finishes without sending.
 */
package com.telvotra.aipb.ui.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.network.BaseTransModel;
import com.telvotra.aipb.bean.network.mine.ReqFeedbackModel;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.view.common.LimitTextView;
import com.telvotra.aipb.view.common.ToastDialog;
import com.kymjs.frame.databind.DataBinder;

import mehdi.sakout.fancybuttons.FancyButton;

public class FeedbackActivity extends BaseActivityPresenter<FeedbackActivity.FeedbackDelegate> {
    /**
     * Character cap handed to the LimitTextView in the delegate's init.
     */
    private static final int MAX_FEEDBACK_LENGTH=200;

    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    protected void init() {

    }

    @Override
    protected Class<FeedbackDelegate> getDelegateClass() {
        return FeedbackDelegate.class;
    }

    public static class FeedbackDelegate extends BaseDelegate {
        @BindView(R.id.toolBarRightBtn)
        TextView toolBarRightBtn;
        @BindView(R.id.toolBarTitle)
        TextView toolBarTitle;
        @BindView(R.id.topToolBar)
        FrameLayout topToolBar;
        @BindView(R.id.limitTextView)
        LimitTextView limitTextView;
        @BindView(R.id.submit)
        FancyButton submit;


        @Override
        public int getRootLayoutId() {
            return R.layout.activity_feedback;
        }

        @Override
        protected void init() {
            toolBarTitle.setText(R.string.feedback_title);
            limitTextView.getEditText().setHint(R.string.feedback_placeholder);
            limitTextView.setMaxLength(MAX_FEEDBACK_LENGTH);
            limitTextView.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Re-checks the button after every edit, so clearing the field disables submit
                    // again.
                    updateSubmitState();
                }
            });
            // Sets the button state for the field's current text before any edit happens.
            updateSubmitState();
        }
        private void updateSubmitState() {
            // Only null or zero-length text counts as empty here, so a single space already
            // enables submit.
            if (StringUtils.isEmpty(limitTextView.getEditText().getText())) {
                submit.setEnabled(false);
            } else {
                submit.setEnabled(true);
            }
        }

        @OnClick(R.id.submit)
        void submitClick() {
            // Checks the text again on click and shows a toast instead of sending when it is
            // empty.
            if (!StringUtils.isEmpty(limitTextView.getEditText().getText())) {
                String content = limitTextView.getEditText().getText().toString();
                getActPresenter().getUserService().sendFeedBack(new ReqFeedbackModel(content)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObjectSubscriber<BaseTransModel>(getActPresenter()) {
                    @Override
                    public void onCompleted() {
                        limitTextView.getEditText().setText("");
                        ToastDialog.showToast(getActPresenter(), "感谢您的宝贵意见");
                    	finish();
                    }
                });

            } else {
                ToastDialog.showToast(getActPresenter(), R.string.common_content_not_empty);
            }
        }

        @OnClick(R.id.toolBarBackButton)
        public void onViewClicked() {
            finish();
        }
    }
}
