/*
 * Horizontally scrolling strip of day cells that starts at a chosen date. Each cell is a seventh
 * of the screen wide and holds a weekday title above a round day-number button. setDate stores the
 * start date and count and rebuilds every cell through reSetUI; init does the same with the
 * current day and seven cells. Today's cell is highlighted, and the other cells are greyed by
 * whether they come before or after the start date.
 */
package com.telvotra.aipb.view.menu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.telvotra.aipb.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import mehdi.sakout.fancybuttons.FancyButton;

public class GoodHabitPlanCalendar extends HorizontalScrollView {
    private LinearLayout container;
    /**
     * Indexed from Sunday, matching Calendar.DAY_OF_WEEK minus one.
     */
    private String[] titles = {"周日","周一","周二","周三","周四","周五","周六"};
    private Date showDate = new Date();
    private int showCount = 7;

    public GoodHabitPlanCalendar(Context context) {
        super(context);
        init();
    }

    public GoodHabitPlanCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public GoodHabitPlanCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    private void init() {
        setHorizontalScrollBarEnabled(false);
        setPadding(0, 10, 0, 0);
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(container);
        reSetUI();
    }

    public void setDate(Date date, int countToShow) {
        // A null date or a count of zero or less is ignored, leaving the current strip as it is.
        if (null == date || countToShow <= 0) {
            return;
        }
        showCount = countToShow;
        showDate = date;
        reSetUI();
    }

    public int getWeekIndex() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(showDate);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so this gives 0–6; a Wednesday gives 3.
        int curDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return curDay < 0 ? 0 : curDay;
    }

    private void reSetUI() {
        container.removeAllViews();
        SimpleDateFormat format = new SimpleDateFormat("dd");
        //按年月日比较日期，避免跨月时只比较日号
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
        Date today = new Date();
        Date target = new Date();
        // A copy of the start time, moved forward one day per cell so showDate itself is not
        // changed.
        target.setTime(showDate.getTime());
        String todayKey = dayFormat.format(today);
        String showKey = dayFormat.format(showDate);
        int beginIndex = getWeekIndex();

        int buttomSize = ConvertUtils.dp2px(getContext(), 32);

        for (int i = 0; i < showCount; i++) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            // Each cell is a seventh of the screen width, so seven fit on screen and any more
            // scroll.
            cell.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getContext()) / 7, LayoutParams.MATCH_PARENT));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, buttomSize);
            TextView t = new TextView(getContext());
            t.setLayoutParams(layoutParams);
            t.setTextSize(13);
            t.setTextColor(getContext().getResources().getColor(R.color.colorAppGray500));
            t.setGravity(Gravity.CENTER);
            // Titles continue from the start weekday and wrap around: when the strip starts on a
            // Wednesday (3), the sixth cell, i = 5, shows index (3+5)%7 = 1, Monday.
            t.setText(titles[(beginIndex + i) % titles.length]);
            cell.addView(t);

            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            relativeLayout.setLayoutParams(layoutParams);
            cell.addView(relativeLayout);

            RelativeLayout.LayoutParams buttomLayout = new RelativeLayout.LayoutParams(buttomSize, buttomSize);
            buttomLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
            FancyButton fancyButton = new FancyButton(getContext());
            fancyButton.setLayoutParams(buttomLayout);
            fancyButton.setRadius(buttomSize / 2);
            fancyButton.setTextSize(16);
            fancyButton.setPadding(1, 1, 1, 1);
            fancyButton.setText(format.format(target));
            String targetKey = dayFormat.format(target);
            // Today takes priority over the other cases. Days before the start date get one grey
            // and later days another. The start date itself, when it is not today, matches no
            // branch and keeps the button's default colours.
            if (targetKey.equals(todayKey)) {
                fancyButton.setText("今");
                fancyButton.setBackgroundColor(getContext().getResources().getColor(R.color.colorAppYellow200));
                fancyButton.setTextColor(Color.WHITE);
            } else if (targetKey.compareTo(showKey) < 0) {
                fancyButton.setBackgroundColor(0x00000000);
                fancyButton.setTextColor(getContext().getResources().getColor(R.color.colorAppGray500));
            } else if (targetKey.compareTo(showKey) > 0) {
                fancyButton.setBackgroundColor(0x00000000);
                fancyButton.setTextColor(getContext().getResources().getColor(R.color.colorAppGray400));
            }
            relativeLayout.addView(fancyButton);

            container.addView(cell);
            // Date rolls a day past the month's end over into the next month, so the 31st plus one
            // becomes the 1st.
            target.setDate(target.getDate() + 1);
        }

    }
}
