/*
 * Bottom-sheet dialog with two cyclic wheels: a count from 1 to 30 labelled with the caller's
 * label, and a reward time from 5 to 60 minutes. Title, preselected values and the confirm
 * listener are held in fields and applied only in initView during onCreate, so they must be set
 * before the dialog is first shown. setData and getData convert between those values and wheel
 * indices. The confirm button only runs the caller's listener, which can read getData.
 */
package com.telvotra.aipb.view.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.view.wheel.adapter.NumericWheelAdapter;
import com.telvotra.aipb.view.wheel.widget.WheelView;
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * 游戏时段选择器
 */
public class PlayTimePickerDialog extends AlertDialog {

    /**
     * Suffix shown after each number on the first wheel.
     */
    private String label = "";

    private TextView dialogTitle;

    /**
     * Stored by setTitle and copied into the title view only when the dialog is created.
     */
    private String title;

    private IconicsImageView cancel;
    private IconicsImageView sure;

    private WheelView needCase;
    private WheelView rewardTime;

    /**
     * Wheel positions to preselect; setData fills them, and initView applies them when they are in
     * range.
     */
    private int needCaseSelectedIndex = 0;
    private int rewardSelectedIndex = 0;

    private View.OnClickListener sureClickListener;

    public PlayTimePickerDialog(@NonNull Context context, String label) {
        super(context, R.style.appCustomDialog_share);
        this.label = label;
    }

    public PlayTimePickerDialog(@NonNull Context context, String label, View.OnClickListener sureClickListener) {
        super(context, R.style.appCustomDialog_share);
        this.sureClickListener = sureClickListener;
        this.label = label;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_play_time_picker);
        initView();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is 260dp tall and as wide as the screen, anchored at the bottom by the
        // gravity above.
        lp.height = ConvertUtils.dp2px(getContext(), 260);
        lp.width = ScreenUtils.getScreenWidth(getContext());
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.appShareDialogAnim);
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        dialogTitle = (TextView) findViewById(R.id.dialogTitle);
        if (!StringUtils.isEmpty(title)) {
            dialogTitle.setText(title);
        }
        needCase = (WheelView) findViewById(R.id.needCase);
        needCase.setVisibleItems(7);
        // Items run from 1 to 30, so index i stands for the value i + 1.
        NumericWheelAdapter caseAdapter = new NumericWheelAdapter(getContext(), 1, 30);
        caseAdapter.setLabel(label);
        caseAdapter.setTextColor(getContext().getResources().getColor(R.color.colorAppGray550));
        needCase.setViewAdapter(caseAdapter);
        needCase.setCyclic(true);
        rewardTime = (WheelView) findViewById(R.id.rewardTime);
        rewardTime.setVisibleItems(7);
        // getData reads this wheel's values back as (index + 1) * 5, that is 5 to 60 minutes.
        NumericWheelAdapter timeAdapter = new NumericWheelAdapter(getContext(), 5, 60, null, 5);
        timeAdapter.setLabel(" 分钟");
        timeAdapter.setTextColor(getContext().getResources().getColor(R.color.colorAppGray550));
        rewardTime.setViewAdapter(timeAdapter);
        rewardTime.setCyclic(true);


        cancel = (IconicsImageView) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure = (IconicsImageView) findViewById(R.id.makeSure);
        // Without a listener the confirm button does nothing; it does not dismiss the dialog by
        // itself.
        if (sureClickListener != null) {
            sure.setOnClickListener(sureClickListener);
        }

        // Out-of-range indices from setData are skipped, leaving the wheel at its default item.
        if (rewardSelectedIndex < rewardTime.getViewAdapter().getItemsCount() && rewardSelectedIndex > -1) {
            rewardTime.setCurrentItem(rewardSelectedIndex);
        }
        if (needCaseSelectedIndex < needCase.getViewAdapter().getItemsCount() && needCaseSelectedIndex > -1) {
            needCase.setCurrentItem(needCaseSelectedIndex);
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * A String argument resolves to this overload, which only stores the text for initView.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Needs the wheels, so it is only valid after onCreate; returns {count, minutes}, e.g. indices
     * 2 and 3 give {3, 20}.
     */
    public int[] getData() {
        int needCaseCount = needCase.getCurrentItem() + 1;
        int rewardTimeCount = (rewardTime.getCurrentItem() + 1) * 5;
        return new int[]{needCaseCount, rewardTimeCount};
    }

    /**
     * Expects {count, minutes}; e.g. {3, 20} selects indices 2 and 3, and minutes that are not a
     * multiple of 5 round down, so 22 also gives index 3.
     */
    public void setData(int[] values) {
        int needCase = values[0];
        int rewardTime = values[1];
        rewardTime = rewardTime / 5;
        needCase = needCase - 1;
        rewardTime = rewardTime - 1;
        this.needCaseSelectedIndex = needCase;
        this.rewardSelectedIndex = rewardTime;
    }

    public void setSureClickListener(View.OnClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
    }
}
