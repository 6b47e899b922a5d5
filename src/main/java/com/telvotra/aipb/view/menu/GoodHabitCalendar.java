/*
 * Month calendar widget: it inflates a header with previous and next arrows and a month title,
 * above a seven-column grid fed by a CalendarAdapter. Callers choose the month with setShownMonth
 * or setSelectedDay, which update the title and pass the date to the adapter. The arrow and title
 * views are exposed through getters so outside code can wire their clicks.
 */
package com.telvotra.aipb.view.menu;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvotra.aipb.R;
import com.telvotra.aipb.calendar.adapter.CalendarAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GoodHabitCalendar extends LinearLayout {
    /**
     * Year and month are separated by a slash, and setShownMonth relies on that slash to split the
     * title into two text sizes.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM");
    private ImageView lastMonth;
    private ImageView nextMonth;
    private TextView monthButton;
    private RecyclerView calendarRecyclerView;
    private CalendarAdapter adapter;
    private Date showMonth = new Date();
    private Date selectedDay = null;

    public ImageView getLastMonth() {
        return lastMonth;
    }

    public void setLastMonth(ImageView lastMonth) {
        this.lastMonth = lastMonth;
    }

    public ImageView getNextMonth() {
        return nextMonth;
    }

    public void setNextMonth(ImageView nextMonth) {
        this.nextMonth = nextMonth;
    }

    public GoodHabitCalendar(Context context) {
        super(context);
        init();
    }

    public GoodHabitCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GoodHabitCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Inflated with attachToRoot false and then added explicitly, so the lookups below find it
        // among this view's children.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_goodhabit_calendar, this, false);
        addView(v);

        monthButton = findViewById(R.id.monthButton);
        lastMonth = findViewById(R.id.last);
        nextMonth = findViewById(R.id.next);
        calendarRecyclerView = findViewById(R.id.calendarRecyclerView);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Each day cell takes one of seven columns; the adapter's last item takes the
                // whole row.
                return position == adapter.getItemCount() - 1 ? 7 : 1;
            }
        });
        calendarRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new CalendarAdapter(getContext());
        calendarRecyclerView.setAdapter(adapter);

    }

    public TextView getMonthButton() {
        return monthButton;
    }

    public void setShownMonth(Date date) {
        String monthStr = dateFormat.format(date);
        SpannableString span = new SpannableString(monthStr);
        // In a yyyy/MM string of length 7 the slash is at index 4: characters 0–3 get 22dp, and
        // the slash and month get 17dp.
        span.setSpan(new AbsoluteSizeSpan(22,true), 0, monthStr.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(17,true), monthStr.indexOf("/"), monthStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        showMonth = date;
        monthButton.setText(span);
        adapter.setMonth(date);
    }

    public CalendarAdapter getAdapter() {
        return adapter;
    }

    public void setSelectedDay(Date date) {
        // Moves the shown month to the selected date first, so the highlighted day falls in the
        // month on screen.
        setShownMonth(date);
        selectedDay = date;
        adapter.setSelectedDate(selectedDay);
    }
}
