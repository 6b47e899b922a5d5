/*
 * Lays out one month as a Sunday-first grid of day cells with a single footer row after it, for a
 * RecyclerView. rebuildMonth works out the blank lead-in, the end of the dated cells and the
 * week-padded cell count from the month. It then fills dataSource and a yyyyMMdd-keyed index of
 * day items, and setMonth reruns it. Binding colours each day from the events map, which is keyed
 * by two-digit day of month, and marks today. setSelectedDate uses the yyyyMMdd index to move the
 * selected flag and then refreshes the list.
 */
package com.telvotra.aipb.calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.network.menu.ResHabitHistoryModel;
import com.telvotra.aipb.frame.BaseModel;
import com.telvotra.aipb.frame.BaseRecyclerViewAdapter;
import com.telvotra.aipb.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

public class CalendarAdapter extends
		BaseRecyclerViewAdapter<CalendarAdapter.DayItem, RecyclerView.ViewHolder> {
	public static final int TYPE_DAY = 0;
	public static final int TYPE_FOOTER = 1;
	/**
	 * Any instant inside the month works, since rebuildMonth moves to day 1 and uses only its year
	 * and month.
	 */
	private Date month = new Date();
	private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
	private Date selectedDate = null;
	/**
	 * Holds only the current month's dated cells, keyed by dayFormat, so a lookup for a date in
	 * another month finds nothing.
	 */
	private Map<String, DayItem> dayItems = new HashMap<>();
	/**
	 * rebuildMonth overwrites this in the constructor, and the footer sits at this index.
	 */
	private int cellCount = 42;
	/**
	 * Number of empty cells before day 1: 0 for a month starting on Sunday, up to 6 for Saturday.
	 */
	private int leadingBlanks = 0;
	/**
	 * Exclusive end of the dated cells, equal to leadingBlanks plus the month's length.
	 */
	private int endIndex = 0;
	/**
	 * Keyed by "%02d" day of month, such as "05"; while it is null, every cell binds white.
	 */
	private Map<String, ResHabitHistoryModel.ResultsBean.ItemModel> events;

	public Map<String, ResHabitHistoryModel.ResultsBean.ItemModel> getEvents() {
		return events;
	}

	public void setEvents(Map<String, ResHabitHistoryModel.ResultsBean.ItemModel> events) {
		this.events = events;
	}

	public CalendarAdapter(Context context) {
		super(context);
		dataSource = new ArrayList<>();
		// Builds the grid at once so getItemCount and dataSource agree before the first layout.
		rebuildMonth();
	}

	/**
	 * Any type other than TYPE_DAY gets the footer layout.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_DAY) {
			final View itemView = LayoutInflater.from(mContext).inflate(
					R.layout.list_item_good_habit_calendar, parent, false);
			final DayViewHolder holder = new DayViewHolder(itemView);

			return holder;

		} else {
			final View footer = LayoutInflater.from(mContext).inflate(
					R.layout.part_good_habit_calendar_footer, parent, false);
			final FooterViewHolder footerViewHolder = new FooterViewHolder(
					footer);
			return footerViewHolder;
		}
	}

	/**
	 * Works out each day cell's colours again on every bind, stores them in the DayItem and then
	 * applies them to the button; the footer is not bound.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		if (getItemViewType(position) == TYPE_DAY) {
			final DayItem item = dataSource.get(position);
			final DayViewHolder dayHolder = (DayViewHolder) holder;
			dayHolder.dayButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemClickListener != null) {
						// Blank padding cells have no label, so taps on them are ignored.
						if (!TextUtils.isEmpty(item.getLabel())) {
							itemClickListener.itemClick(dayHolder.itemView,
									item, position);
						}
					}
				}
			});

			// Gives dated cells their zero-based day index; blank cells get negative values, and
			// trailing cells get values past the month.
			dayHolder.dayButton.setTag(position - leadingBlanks);
			// Reset first so colours from an earlier events map do not carry over.
			item.setBackgroundColor(mContext.getResources().getColor(
					R.color.white));
			if (events != null) {

				// Turns a position into a day of month: with 3 leading blanks, position 7 gives 5
				// and the key "05". Blank cells give keys like "-2", and when such a key is absent
				// they stay white because their label is empty.
				int index = position - leadingBlanks + 1;
				String dayKey = String.format("%02d", index);

				if (events.containsKey(dayKey)) {
					// An event value of "1" paints the day green, and any other value paints it
					// gray.
					if ("1".equals(events.get(dayKey).getEvent())) {
						item.setBackgroundColor(mContext.getResources()
								.getColor(R.color.colorAppGreen300));
					} else {

						item.setBackgroundColor(mContext.getResources()
								.getColor(R.color.gray_calander));
					}
				} else {

					// 如果选中的时间没有在事件list中就变灰
					if (!TextUtils.isEmpty(item.getLabel())) {
						item.setBackgroundColor(mContext.getResources()
								.getColor(R.color.gray_calander));
					}

				}

			}

			if (item.getSelected()) {
			}
			// When DateUtil reports zero days between the cell's date and now, the cell gets white
			// text on green, overriding any event colour.
			if(item.getDate() != null && DateUtil.getBetweenDays(item.getDate(), new Date()) == 0){
				// Replaces the day number on the item itself, so it stays in dataSource and the
				// cell stays clickable.
				item.setLabel("今");
				item.setTextColor(mContext.getResources().getColor(R.color.white));
				item.setBackgroundColor(mContext.getResources().getColor(R.color.calander_green));
			}
			dayHolder.dayButton.setText(item.getLabel());
			dayHolder.dayButton.setTextColor(item.getTextColor());
			dayHolder.dayButton.setBackgroundColor(item.getBackgroundColor());

		}
	}

	/**
	 * Adds one position for the footer after the week-padded day cells.
	 */
	@Override
	public int getItemCount() {
		return cellCount + 1;
	}

	@Override
	public int getItemViewType(int position) {
		return (position == cellCount) ? TYPE_FOOTER : TYPE_DAY;
	}

	public class DayViewHolder extends RecyclerView.ViewHolder {
		public FancyButton dayButton;

		public DayViewHolder(View itemView) {
			super(itemView);
			dayButton = (FancyButton) itemView.findViewById(R.id.day);
		}
	}

	public class FooterViewHolder extends RecyclerView.ViewHolder {
		public FooterViewHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Holds the view state for one cell; a null label marks a padding cell, and only cells inside
	 * the month get a date.
	 */
	public class DayItem extends BaseModel {
		private Date date;
		private Boolean selected = false;
		private int backgroundColor = Color.WHITE;
		private int textColor = Color.WHITE;
		private String label;

		public DayItem() {

		}

		public DayItem(String label) {
			this.label = label;
		}

		public Date getDate() {
			return date;
		}

		public void setDate(Date date) {
			this.date = date;
		}

		public String getLabel() {
			return label;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		public Boolean getSelected() {
			return selected;
		}

		public void setSelected(Boolean selected) {
			this.selected = selected;
		}

		public int getBackgroundColor() {
			return backgroundColor;
		}

		public void setBackgroundColor(int backgroundColor) {
			this.backgroundColor = backgroundColor;
		}

		public int getTextColor() {
			return textColor;
		}

		public void setTextColor(int textColor) {
			this.textColor = textColor;
		}
	}

	public Date getSelectedDate() {
		return selectedDate;
	}

	/**
	 * The date must not be null, since it is formatted straight away. The old item is unflagged
	 * first, so selection moves from one cell to another; a date outside the month is stored but
	 * flags no cell.
	 */
	public void setSelectedDate(Date selectedDate) {
		if (this.selectedDate != null) {
			String toRemove = dayFormat.format(this.selectedDate);

			if (dayItems.containsKey(toRemove)) {
				dayItems.get(toRemove).setSelected(false);
			}
		}
		this.selectedDate = selectedDate;
		String day = dayFormat.format(this.selectedDate);

		if (dayItems.containsKey(day)) {
			dayItems.get(day).setSelected(true);
		}
		notifyDataSetChanged();
	}

	// Cells before the first day of the month stay blank; the grid is padded to whole weeks
	private void rebuildMonth() {
		// Keeps the time of day from month, so every cell's date has the same clock time.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(month);
		calendar.set(Calendar.DAY_OF_MONTH, 1);

		// DAY_OF_WEEK is 1 for Sunday, so a month whose first day is Wednesday (4) gets 3 blanks.
		leadingBlanks = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		endIndex = leadingBlanks
				+ calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Rounds up to whole weeks: 3 blanks plus 31 days gives endIndex 34 and cellCount (34 + 6)
		// / 7 * 7 = 35.
		cellCount = (endIndex + 6) / 7 * 7;

		dataSource.clear();
		dayItems.clear();
		// getItemCount is cellCount + 1, so an extra undated item is added at the footer position,
		// which keeps each dataSource index equal to its adapter position.
		for (int i = 0; i < getItemCount(); i += 1) {
			DayItem day = new DayItem();
			day.setTextColor(Color.parseColor("#333333"));

			if (i < leadingBlanks || i >= endIndex) {
				day.setBackgroundColor(Color.WHITE);
			}

			if (i >= leadingBlanks && i < endIndex) {

				if (day.getSelected()) {
					day.setBackgroundColor(mContext.getResources().getColor(
							R.color.colorAppYellow100));
				} else {
					day.setBackgroundColor(mContext.getResources().getColor(
							R.color.colorAppBlue100));
				}

				// With 3 blanks, i = 3 gets the label "1".
				day.setLabel((i + 1 - leadingBlanks) + "");
				day.setDate(calendar.getTime());
				dayItems.put(dayFormat.format(calendar.getTime()), day);
				// Moves the calendar on one day; after the last day the lenient Calendar rolls
				// into the next month, but no dated cell follows.
				calendar.set(Calendar.DAY_OF_MONTH,
						calendar.get(Calendar.DAY_OF_MONTH) + 1);
			}
			dataSource.add(day);

		}
		notifyDataSetChanged();
	}

	/**
	 * Every item is rebuilt unselected; selectedDate itself is kept.
	 */
	public void setMonth(Date month) {
		this.month = month;
		rebuildMonth();
	}

}
