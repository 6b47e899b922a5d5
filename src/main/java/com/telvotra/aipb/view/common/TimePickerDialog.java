/*
 * Shows a bottom-anchored dialog with a cyclic wheel for choosing a duration in minutes, in steps
 * of five starting at five. setTime and getTime convert between minutes and wheel position, with
 * index i standing for (i + 1) * 5 minutes. The title, starting time and confirm listener are read
 * in initView during onCreate, so they must be set before the first show.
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

public class TimePickerDialog extends AlertDialog {

    private WheelView time;
    private IconicsImageView cancel;
    private IconicsImageView sure;
    private TextView dialogTitle;
    private int selectedIndex = 0;
    private String title;
    private View.OnClickListener sureClickListener;

    public TimePickerDialog(@NonNull Context context) {
        super(context, R.style.appCustomDialog_share);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_picker);

        initView();

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = ConvertUtils.dp2px(getContext(), 260);
        lp.width = ScreenUtils.getScreenWidth(getContext());
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.appShareDialogAnim);
        this.setCanceledOnTouchOutside(true);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private void initView() {
        dialogTitle = (TextView) findViewById(R.id.dialogTitle);
        if (!StringUtils.isEmpty(title)) {
            dialogTitle.setText(title);
        }

        time = (WheelView) findViewById(R.id.time);
        time.setVisibleItems(7);
        // The bounds check at the end of initView takes its item count from this adapter, so the
        // adapter has to be attached before that check runs.
        NumericWheelAdapter adapter = new NumericWheelAdapter(getContext(), 5, 60, null, 5);
        adapter.setLabel(" 分钟");
        adapter.setTextColor(getContext().getResources().getColor(R.color.colorAppGray500));
        time.setViewAdapter(adapter);
        // Cyclic, so scrolling past the last item wraps to the first.
        time.setCyclic(true);


        cancel = (IconicsImageView) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog.this.dismiss();
            }
        });
        sure = (IconicsImageView) findViewById(R.id.makeSure);
        // Without a listener set before onCreate the confirm button does nothing, and closing the
        // dialog is left to that listener.
        if (null != sureClickListener) {
            sure.setOnClickListener(sureClickListener);
        }

        // An out-of-range index, such as -1 from setTime(0), is ignored and the wheel keeps its
        // default position.
        if (selectedIndex < time.getViewAdapter().getItemsCount() && selectedIndex > -1) {
            time.setCurrentItem(selectedIndex);
        }

    }

    public void setSureClickListener(View.OnClickListener listener) {
        sureClickListener = listener;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Maps wheel index to minutes: index 0 gives 5 and index 11 gives 60. It reads the wheel, so
     * onCreate must have run.
     */
    public int getTime() {
        return (this.time.getCurrentItem() + 1) * 5;
    }

    public void setTime(int time) {
        // This is the inverse of getTime using integer division. 30 becomes index 5, and 32 also
        // becomes 5 (32 / 5 = 6, minus 1), so values that are not multiples of five round down.
        selectedIndex = (time / 5 - 1);
    }
}
