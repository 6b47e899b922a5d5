/*
 * Text input with a live count of remaining characters shown under it. An EditText sits above a
 * right-aligned counter TextView. An InputFilter caps the length at maxLength, and onTextChanged
 * recomputes the counter and turns it red at zero. setMaxLength changes the limit later and
 * truncates text already entered. The view hides the soft keyboard when it leaves the window, so
 * it needs an Activity context.
 */
package com.telvotra.aipb.view.common;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.KeyboardUtils;
import com.telvotra.aipb.R;

public class LimitTextView extends RelativeLayout implements TextWatcher {


    /**
     * Character limit shared by the length filter and the counter; defaults to 200.
     */
    private int maxLength = 200;


    private EditText editText;
    private TextView limitTextView;

    public LimitTextView(Context context) {
        super(context);
        init();
    }

    public LimitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LimitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The cast requires the view's context to be an Activity; any other context throws here.
        KeyboardUtils.hideSoftInput((Activity) getContext());
        super.onDetachedFromWindow();
    }

    private void init() {
        editText = new EditText(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Refers to the counter's id, which is assigned below; RelativeLayout resolves the rule at
        // layout time, so the editor ends up above the counter.
        params.addRule(RelativeLayout.ABOVE, R.id.limit_text_view_tip);
        editText.setLayoutParams(params);
        editText.setGravity(Gravity.TOP);
        editText.setTextSize(16);
        editText.setPadding(6, 6, 6, 6);
        editText.setTextColor(getResources().getColor(R.color.colorAppBlack));
        editText.setBackgroundColor(getResources().getColor(R.color.colorClear));
        editText.setHintTextColor(getResources().getColor(R.color.hint));
        limitTextView = new TextView(getContext());
        limitTextView.setId(R.id.limit_text_view_tip);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        limitTextView.setLayoutParams(textParams);
        limitTextView.setTextSize(14);
        // Starts at the full limit because the editor is empty.
        limitTextView.setText(maxLength + "");
        limitTextView.setPadding(0, 6, 14, 6);
        limitTextView.setTextColor(getResources().getColor(R.color.colorAppGray500));
        limitTextView.setGravity(Gravity.RIGHT);
        addView(editText);
        addView(limitTextView);
        editText.addTextChangedListener(this);
        // The filter rejects input beyond maxLength, so typing cannot push the counter below zero.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * maxLength is assigned before truncating, so the onTextChanged fired by setText already
     * counts against the new limit; e.g. 150 characters under a new limit of 100 keeps the first
     * 100.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (editText.getText().length() > this.maxLength) {
            String str = editText.getText().toString().substring(0, maxLength);
            editText.setText(str);
        }
        limitTextView.setText(maxLength + "");
        // Replaces the old filter so later input obeys the new limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public TextView getLimitTextView() {
        return limitTextView;
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example with a limit of 200: 195 characters leave 5, shown in gray, and 200 characters
        // leave 0, shown in red.
        int remaining = maxLength - editText.getText().length();
        if (remaining <= 0) {
            limitTextView.setTextColor(getResources().getColor(R.color.colorRed500));
        } else {
            limitTextView.setTextColor(getResources().getColor(R.color.colorAppGray500));
        }
        limitTextView.setText(remaining + "");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
