/*
 * Shows three WheelViews for year, month and day in a bottom sheet and builds a Date from their
 * positions. initView builds the wheels during onCreate from startYear, endYear, title and
 * selectedDate, so those must be set before the dialog is first shown. Whenever year or month
 * changes, updateDays rebuilds the day wheel so it never offers a day the month lacks. The confirm
 * listener reads the result through getDate.
 */
package com.telvotra.aipb.view.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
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

import java.util.Calendar;
import java.util.Date;

/**
 * 年月日选择器
 */
public class DatePickerDialog extends AppCompatDialog {

    private WheelView year;
    private WheelView month;
    private WheelView day;
    private int startYear;
    private int endYear;
    private String title;
    private Date selectedDate = new Date();
    private View.OnClickListener sureClickListener;

    public DatePickerDialog(Context context, View.OnClickListener sureClickListener) {
        // Years run from 1950 to the current year.
        this(context, 1950, Calendar.getInstance().get(Calendar.YEAR));
        // Only this constructor takes a confirm listener; with the other one it must come through
        // setSureClickListener before onCreate.
        this.sureClickListener = sureClickListener;
    }

    public DatePickerDialog(Context context, int startYear, int endYear) {
        super(context, R.style.appCustomDialog_share);
        this.startYear = startYear;
        this.endYear = endYear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_picker);

        initView();

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The sheet is a fixed 260 dp tall and as wide as the screen.
        lp.height = ConvertUtils.dp2px(getContext(), 260);
        lp.width = ScreenUtils.getScreenWidth(getContext());
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.appShareDialogAnim);
        this.setCanceledOnTouchOutside(true);
    }

    private void initView() {
        TextView dialogTitle = (TextView) findViewById(R.id.dialogTitle);
        if (!StringUtils.isEmpty(title)) {
            dialogTitle.setText(title);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);

        year = initWheel(R.id.year, startYear, endYear, "年", false);
        month = initWheel(R.id.month, 1, 12, "月", true);
        day = initWheel(R.id.day, 1, 31, "日", true);
        // Wheel indexes are offsets from each range's start: the year index is year minus
        // startYear, Calendar's 0-based MONTH maps straight onto 1..12, and the day index is
        // DAY_OF_MONTH minus 1. The year wheel is not cyclic, so a year outside startYear..endYear
        // is ignored and the wheel stays at index 0.
        year.setCurrentItem(calendar.get(Calendar.YEAR) - startYear);
        month.setCurrentItem(calendar.get(Calendar.MONTH));
        // This runs before the day is set, so the day wheel already has the month's length.
        updateDays();
        day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);

        //年、月变化时更新当月天数
        WheelView.OnWheelChangedListener changedListener = new WheelView.OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        // The listeners are added after the initial positions, so that setup does not trigger
        // updateDays again.
        year.addChangingListener(changedListener);
        month.addChangingListener(changedListener);

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The confirm button is wired only here; a listener given later does not reach the button.
        if (null != sureClickListener) {
            findViewById(R.id.makeSure).setOnClickListener(sureClickListener);
        }
    }

    private WheelView initWheel(int id, int min, int max, String label, boolean cyclic) {
        WheelView wheel = (WheelView) findViewById(id);
        wheel.setVisibleItems(5);
        wheel.setViewAdapter(createAdapter(min, max, label));
        wheel.setCyclic(cyclic);
        return wheel;
    }

    private NumericWheelAdapter createAdapter(int min, int max, String label) {
        NumericWheelAdapter adapter = new NumericWheelAdapter(getContext(), min, max);
        adapter.setLabel(label);
        adapter.setTextColor(getContext().getResources().getColor(R.color.colorAppGray500));
        return adapter;
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() drops the time fields, so only year, month and day 1 count. For example,
        // February gives 29 days in 2024 and 28 in 2023.
        calendar.set(startYear + year.getCurrentItem(), month.getCurrentItem(), 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setViewAdapter(createAdapter(1, maxDay, "日"));
        // setViewAdapter keeps the current index, so a day past the new month's end is pulled
        // back. For example, day 31 (index 30) in a 30-day month becomes index 29.
        if (day.getCurrentItem() >= maxDay) {
            day.setCurrentItem(maxDay - 1);
        }
    }

    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The result is midnight, local time, of the chosen day, because the calendar was cleared
        // first.
        calendar.set(startYear + year.getCurrentItem(), month.getCurrentItem(), day.getCurrentItem() + 1);
        return calendar.getTime();
    }

    /**
     * Read only in initView, so it must be set before the dialog is first shown.
     */
    public void setSelectedDate(Date date) {
        this.selectedDate = date;
    }

    /**
     * Read only in initView; an empty or null title keeps the layout's own text.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setSureClickListener(View.OnClickListener listener) {
        sureClickListener = listener;
    }
}
