/*
 * A quantity picker with an EditText between a decrease and an increase button, inflated from
 * view_amount and sized from AmountView attributes. Button clicks move the amount between 1 and
 * the stock limit and write it into the field. Every text change, typed or set, passes through
 * afterTextChanged, which parses the text, caps it at the stock and updates amount. The change
 * listener is called only while the clickChange flag is set.
 */
package com.telvotra.aipb.view.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telvotra.aipb.R;

/**
 * 自定义数量增减加
 */

public class AmountView extends LinearLayout implements TextWatcher, View.OnClickListener {
    private static final String TAG = "AmountView";
    private LinearLayout btnDecrease;
    private LinearLayout btnIncrease;

    private EditText etAmount;

    private OnAmountChangeListener mListener;

    /**
     * Set by every click and cleared only when afterTextChanged reports a change, so a click at a
     * bound, which writes no text, leaves it set for the next text change.
     */
    private boolean clickChange;
    /**
     * Kept in step with the field by afterTextChanged; the buttons hold it between 1 and
     * goods_storage, while typed input is only capped from above.
     */
    private int amount = 1;
    /**
     * Stock ceiling; with the default of 1, the increase button does nothing until
     * setGoods_storage raises it.
     */
    private int goods_storage = 1;


    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (LinearLayout) findViewById(R.id.btnDecrease);
        btnIncrease = (LinearLayout) findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);

        //读取样式
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // Unset attributes fall back to WRAP_CONTENT for the buttons and 100 px for the field; a
        // text size of 0 keeps the layout's own size.
        int buttonWidth = ta.getDimensionPixelSize(R.styleable.AmountView_btnWidth, LayoutParams.WRAP_CONTENT);
        int amountWidth = ta.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 100);
        int textSize = ta.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        ta.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);

        ta.recycle();

        // Both buttons share one LayoutParams object, so they get the same width and fill the
        // view's height.
        LayoutParams btnParams = new LayoutParams(buttonWidth, LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(btnParams);
        btnIncrease.setLayoutParams(btnParams);

        LayoutParams tvParams = new LayoutParams(amountWidth, LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(tvParams);
        if (textSize != 0) etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }


    /**
     * @param number 商品的库存
     */
    public void setGoods_storage(int number) {
        // Only the ceiling changes here; the current amount is not clamped to it until the text
        // next changes.
        goods_storage = number;
    }
    /**
     * The text goes through afterTextChanged like typed input, so amount is parsed and capped, but
     * the listener hears of it only if clickChange is still set.
     */
    public void initViwCount(String s) {
        etAmount.setText(s);
    }

    @Override
    public void onClick(View v) {
        // Raised before setText, so the afterTextChanged call that setText triggers at once knows
        // the change came from a button.
        clickChange = true;
        switch (v.getId()) {
            case R.id.btnDecrease:
                // Decrease stops at 1; from 1 a click writes no text.
                if (amount > 1) {
                    amount = amount - 1;
                    etAmount.setText(amount + "");
                }
                break;
            case R.id.btnIncrease:
                // Increase stops at the stock: with goods_storage 5 and amount 5, nothing changes.
                if (amount < goods_storage) {
                    amount = amount + 1;
                    etAmount.setText(amount + "");
                }
                break;
        }
        etAmount.clearFocus();
    }

    /**
     * 数量改变事件
     */
    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An emptied field is ignored, and amount keeps its last value.
        if (!s.toString().isEmpty()) {
            amount = Integer.valueOf(s.toString());
            // Example: the stock is 5 and 8 is typed. amount becomes 8 and the field is rewritten
            // to 5. That setText re-enters this method, which sets amount to 5 and notifies if
            // clickChange is set.
            if (amount > goods_storage) {
                etAmount.setText(goods_storage + "");
            } else {
                // A value of 0 is stored but never reported. The flag is cleared only when a
                // report goes out, so one click yields at most one callback.
                if (clickChange && amount != 0) {
                    clickChange = false;
                    if (mListener != null) {
                        mListener.onAmountChange(AmountView.this, amount);
                    }
                }
            }
        }
    }

}
