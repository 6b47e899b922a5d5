/*
 * Drives the good-habit history screen, made of a calendar, a month picker dialog and a score
 * label. selectedDate is the shared state: the picker, the previous and next month buttons and the
 * initial load each set it and then call loadHistory, which fetches entries for that date and the
 * childId from the activity intent. The response is indexed in dayItems, which the calendar
 * adapter shows as events and showScore reads when a day is selected.
 */
package com.telvotra.aipb.ui.menu;

import android.view.View;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvotra.aipb.R;
import com.telvotra.aipb.calendar.adapter.CalendarAdapter;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.network.menu.ReqHabitHistoryModel;
import com.telvotra.aipb.bean.network.menu.ResHabitHistoryModel;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.BaseRecyclerViewAdapter;
import com.telvotra.aipb.view.common.DatePickerDialog;
import com.telvotra.aipb.view.menu.GoodHabitCalendar;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

public class GooodHabitHistoryDelegate extends BaseDelegate implements View.OnClickListener, BaseRecyclerViewAdapter.onRecyclerItemClick {


    @BindView(R.id.calendar)
    GoodHabitCalendar calendar;

    @BindView(R.id.historyScore)
    TextView historyScore;

    /**
     * Created in init; its confirm listener copies the picked date into selectedDate, moves the
     * calendar to it and reloads.
     */
    private DatePickerDialog datePicker;

    private Date selectedDate=new Date();


    /**
     * Looked up with two-digit day-of-month strings such as 05; it is rebuilt from each response
     * and replaced with an empty map on error.
     */
    Map<String,ResHabitHistoryModel.ResultsBean.ItemModel> dayItems;

    @Override
    protected void init() {

        datePicker = new DatePickerDialog(getActPresenter(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedDate = datePicker.getDate();
                calendar.setSelectedDay(datePicker.getDate());
                datePicker.dismiss();

                loadHistory();

            }
        });

        // The calendar starts on today, matching the initial value of selectedDate.
        calendar.setSelectedDay(new Date());

        calendar.getMonthButton().setOnClickListener( this );
        calendar.getAdapter().setItemClickListener( this );

        calendar.getLastMonth().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts from the adapter's selected date rather than the previous selectedDate,
                // and changes that returned Date object in place.
                selectedDate = calendar.getAdapter().getSelectedDate();
                if(selectedDate!=null) {
                    if (selectedDate.getMonth() > 0) {
                        int day = selectedDate.getDate();
                        // Example: March 31 moved back becomes February 31, which Date rolls over
                        // to March 3 (March 2 in a leap year); the day no longer matches, and
                        // setDate(0) steps back to the last day of February.
                        selectedDate.setMonth(selectedDate.getMonth() - 1);
                        if (selectedDate.getDate() != day) {//该月没有这一天，取该月最后一天
                            selectedDate.setDate(0);
                        }
                        calendar.setSelectedDay(selectedDate);
                        loadHistory();
                    }else{
                        // January moves to December of the previous year; no day check is needed
                        // because December has 31 days.
                        selectedDate.setYear(selectedDate.getYear()-1);
                        selectedDate.setMonth(11);
                        calendar.setSelectedDay(selectedDate);
                        loadHistory();
                    }
                }
            }
        });
        calendar.getNextMonth().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedDate = calendar.getAdapter().getSelectedDate();
                if(selectedDate!=null) {
                    if (selectedDate.getMonth() < 11) {
                        int day = selectedDate.getDate();
                        // Example: January 31 moved forward becomes February 31, which rolls over
                        // to March 3 in a non-leap year; setDate(0) then gives February 28.
                        selectedDate.setMonth(selectedDate.getMonth() + 1);
                        if (selectedDate.getDate() != day) {//该月没有这一天，取该月最后一天
                            selectedDate.setDate(0);
                        }
                        calendar.setSelectedDay(selectedDate);
                        loadHistory();
                    }else{
                        // December rolls over to January of the next year
                        selectedDate.setYear(selectedDate.getYear()+1);
                        // January has 31 days, so the day of month stays valid.
                        selectedDate.setMonth(0);
                        calendar.setSelectedDay(selectedDate);
                        loadHistory();
                    }
                }
            }
        });
        // First load, for today's date.
        loadHistory();
    }

    private void loadHistory() {
        String childId = getActPresenter().getIntent().getStringExtra("childId");
        // Nothing is requested when the intent has no childId, so the calendar keeps no events.
        if(childId!=null){
            ReqHabitHistoryModel reqHabitHistoryModel = new ReqHabitHistoryModel(childId, selectedDate);
            getActPresenter().getUserService().getHabitHistory(reqHabitHistoryModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn( AndroidSchedulers.mainThread())
                    .subscribe(new ObjectSubscriber(getActPresenter()) {
                        @Override
                        public void onNext(Object o) {
                            handleResult(((ResHabitHistoryModel) o));
                        }

                        public void handleResult(ResHabitHistoryModel historyModel) {
                            super.onNext(historyModel);

                            List<ResHabitHistoryModel.ResultsBean.ItemModel> results = historyModel.getResults().get(0).getResults();
                            // A new map replaces the old one, so days from an earlier response do
                            // not remain.
                            dayItems=new HashMap<>();

                            for (ResHabitHistoryModel.ResultsBean.ItemModel itemModel : results) {

                                dayItems.put(itemModel.getDay(),itemModel);
                            }
                            calendar.getAdapter().setEvents(dayItems );
                            calendar.setSelectedDay(selectedDate);
                            calendar.getAdapter().notifyDataSetChanged();
                            Calendar selectedDay = Calendar.getInstance();
                            selectedDay.setTime(selectedDate);
                            // The day is formatted with two digits to match the dayItems keys; the
                            // 7th becomes 07.
                            String day = String.format("%02d", selectedDay.get(Calendar.DAY_OF_MONTH));
                            showScore(day);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On failure the events are cleared so the calendar shows no old days;
                            // the score label keeps its previous text.
                            dayItems=new HashMap<>();
                            calendar.getAdapter().setEvents(dayItems );
                            calendar.getAdapter().notifyDataSetChanged();
                        }
                    });
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_good_habit_history;
    }


    @OnClick(R.id.toolBarBackButton)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the month button opens the date picker.
        if( view.getId() == R.id.monthButton) {
            this.datePicker.show();
        }
    }

    @Override
    public void itemClick(View itemView, Object data, int position) {
        // The score key comes from the button tag, not from dayItem's date; selectedDate is not
        // changed here, and the month buttons read the adapter's selection instead.
        FancyButton button = (FancyButton) itemView.findViewById(R.id.day);
        CalendarAdapter.DayItem dayItem= ( CalendarAdapter.DayItem)data;
        this.calendar.setSelectedDay(dayItem.getDate());
        // the button tag holds the zero-based day index
        showScore(String.format("%02d",(Integer)button.getTag()+1));
        this.calendar.getAdapter().notifyDataSetChanged();


    }

    private void showScore(String day) {
        // The default text stays when no entry exists for the day, including before the first
        // response arrives.
        String text=String.format("该天不是习惯日期");
        if(dayItems!=null&&dayItems.containsKey(day)){
            text=String.format("历史评分：%s",dayItems.get(day).getTitle());
        }
       historyScore.setText(text);
    }

}
