/*
 * Horizontal row built in code: a transparent EditText that takes all spare width, followed by a
 * gray "×" that empties the field when tapped. A TextWatcher shows the × only while the field
 * holds text, so tapping it also hides it again. The XML attrs go only to the LinearLayout, and
 * callers reach the input through getEditText.
 */
package com.telvotra.aipb.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 输入框 + 清空按钮(有内容时显示)
 */
public class EditTextWithClear extends LinearLayout {

    private final EditText editText;

    public EditTextWithClear(Context context) {
        this(context, null);
    }

    public EditTextWithClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Width 0 with weight 1 gives the EditText all the space the × does not use.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        final TextView clear = new TextView(context);
        clear.setText("×");
        clear.setTextSize(20);
        clear.setTextColor(Color.GRAY);
        // Padding is in raw pixels, so its visual size differs between screen densities.
        clear.setPadding(20, 0, 20, 0);
        // Hidden at first because the field starts empty.
        clear.setVisibility(GONE);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        addView(clear);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for typing, pasting and setText alike, so text set by code also shows or
                // hides the ×.
                clear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }
}
