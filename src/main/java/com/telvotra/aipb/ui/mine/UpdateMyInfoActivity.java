package com.telvotra.aipb.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.view.EditTextWithClear;
import com.kymjs.frame.databind.DataBinder;

import java.io.Serializable;

/**
 * Generic one-field edit screen, set up from EditInfoParams and returning the edited text as the
 * activity result.
 */
public class UpdateMyInfoActivity extends BaseActivityPresenter<UpdateMyInfoActivity.UpdateMyInfoDelegate> {

    /**
     * Same key for the incoming params and the returned result.
     */
    public static final String EXTRA_PARAMS = "params";

    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    protected void init() {

    }

    @Override
    protected Class<UpdateMyInfoDelegate> getDelegateClass() {
        return UpdateMyInfoDelegate.class;
    }

    public static class UpdateMyInfoDelegate extends BaseDelegate {


        private EditInfoParams params;
        @BindView(R.id.toolBarRightBtn)
        TextView toolBarRightBtn;
        @BindView(R.id.toolBarTitle)
        TextView toolBarTitle;
        @BindView(R.id.myInfoEditText)
        EditTextWithClear myInfoEditText;

        @Override
        protected void init() {
            toolBarRightBtn.setText(R.string.common_save);
            // Callers must pass an EditInfoParams under EXTRA_PARAMS; without it params is null
            // and the next line throws.
            params = (EditInfoParams) getActPresenter().getIntent().getSerializableExtra(EXTRA_PARAMS);

            // -1 means no resource id, so a title resource wins over title text and no title is
            // set when neither is given.
            if (params.getTitleResId() != -1) {
                toolBarTitle.setText(params.getTitleResId());
            } else if (!StringUtils.isEmpty(params.getTitleText())) {
                toolBarTitle.setText(params.getTitleText());
            }

            // An empty content leaves the field blank so the hint stays visible.
            if (!StringUtils.isEmpty(params.getContent())) {
                myInfoEditText.getEditText().setText(params.getContent());
            }

            if (params.getHintResId() != -1) {
                myInfoEditText.getEditText().setHint(params.getHintResId());
            }

            myInfoEditText.getEditText().setInputType(params.getInputType());


        }

        @Override
        public int getRootLayoutId() {
            return R.layout.activity_update_my_info;
        }

        @OnClick(R.id.toolBarBackButton)
        public void onViewClicked() {
            finish();
        }

        /**
         * Returns the same params object with resultValue set, so the caller gets fieldKey and the
         * other settings back as well.
         */
        @OnClick(R.id.toolBarRightBtn)
        void saveClick() {
            Intent intent = new Intent();
            params.setResultValue(myInfoEditText.getEditText().getText().toString());
            intent.putExtra(EXTRA_PARAMS, params);
            getActPresenter().setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Passed through Intent extras, so every field must stay serializable.
     */
    public static class EditInfoParams implements Serializable {
        private String fieldKey;
        private String titleText;
        /**
         * -1 marks an id as unset; init checks for it before using the id.
         */
        private int titleResId = -1;
        private int hintResId = -1;
        /**
         * Plain text input unless the caller sets another InputType.
         */
        private int inputType = InputType.TYPE_CLASS_TEXT;
        private String content = "";
        private String resultValue = "";

        public String getFieldKey() {
            return fieldKey;
        }

        public void setFieldKey(String fieldKey) {
            this.fieldKey = fieldKey;
        }

        public String getTitleText() {
            return titleText;
        }

        public void setTitleText(String titleText) {
            this.titleText = titleText;
        }

        public int getTitleResId() {
            return titleResId;
        }

        public void setTitleResId(int titleResId) {
            this.titleResId = titleResId;
        }

        public int getHintResId() {
            return hintResId;
        }

        public void setHintResId(int hintResId) {
            this.hintResId = hintResId;
        }

        public int getInputType() {
            return inputType;
        }

        public void setInputType(int inputType) {
            this.inputType = inputType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getResultValue() {
            return resultValue;
        }

        public void setResultValue(String resultValue) {
            this.resultValue = resultValue;
        }
    }

}
