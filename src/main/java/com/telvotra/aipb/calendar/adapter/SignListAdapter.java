/*
 * Renders a sign-in ranking: a header at position 0, rows mapped to dataSource[position − 1], and
 * a trailing "more" cell. The more cell appears only while the list is collapsed and has more than
 * MAX_VISIBLE_ROWS entries. getItemCount and getItemViewType both read expanded and the list size,
 * which keeps them consistent. Tapping the more cell sets expanded and refreshes so every row
 * shows, while setExpanded changes the flag without refreshing.
 */
package com.telvotra.aipb.calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.StringUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.network.menu.ResInsistModel;
import com.telvotra.aipb.frame.BaseRecyclerViewAdapter;
import com.mikepenz.materialdrawer.holder.StringHolder;

import java.util.ArrayList;

public class SignListAdapter extends
		BaseRecyclerViewAdapter<ResInsistModel.SignListModel, RecyclerView.ViewHolder> {

	public static final int TYPE_HEADER = 0;
	public static final int TYPE_ROW = 1;
	public static final int TYPE_MORE = 2;

	/**
	 * Supplies the header texts and the row list.
	 */
	private ResInsistModel insistModel;

	private View.OnClickListener moreClickListener;
	/**
	 * While false, only the first MAX_VISIBLE_ROWS rows show when there are more.
	 */
	private boolean expanded = false;
	private static final int MAX_VISIBLE_ROWS = 10;

	public SignListAdapter(Context context, ResInsistModel insistModel) {
		super(context);
		this.insistModel = insistModel;
		// insistModel must not be null here; a null sign list becomes an empty list so the counts
		// still work.
		dataSource = this.insistModel.getSignList();
		dataSource = dataSource == null ? new ArrayList() : dataSource;
	}

	/**
	 * Returns null for an unknown type, though getItemViewType only produces the three declared
	 * types.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		RecyclerView.ViewHolder holder = null;
		if (viewType == TYPE_ROW) {

			final View row = LayoutInflater.from(mContext).inflate(
					R.layout.list_item_insist_table_item, parent, false);
			holder = new SignRankViewHolder(row);

		} else if (viewType == TYPE_HEADER) {
			final View header = LayoutInflater.from(mContext).inflate(
					R.layout.list_item_insist_header, parent, false);
			holder = new SignHeaderViewHolder(header);
		} else if (viewType == TYPE_MORE) {
			final View more = LayoutInflater.from(mContext).inflate(
					R.layout.list_item_center_text, parent, false);
			holder = new MoreViewHolder(more);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		int type = getItemViewType(position);

		if (type == TYPE_ROW) {

			// The header takes position 0, so position 1 is the first entry.
			final ResInsistModel.SignListModel signListModel = dataSource
					.get(position - 1);

			SignRankViewHolder signRankViewHolder = (SignRankViewHolder) holder;
			StringHolder.applyTo(new StringHolder(
					signListModel.getDays()), signRankViewHolder.days);

		} else if (type == TYPE_MORE) {
			MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
			StringHolder.applyTo(
					new StringHolder(R.string.common_more1),
					moreViewHolder.text);
			moreViewHolder.text.setTextColor(mContext.getResources().getColor(
					R.color.colorAppGray400));
			// setTextSize with one argument uses scaled pixels, so this is 16sp.
			moreViewHolder.text.setTextSize(16);
			moreViewHolder.itemView.setBackgroundColor(Color.WHITE);
			moreViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Once notified, the more cell goes away and all the remaining rows appear.
					expanded = true;
					notifyDataSetChanged();
				}
			});
		} else if (type == TYPE_HEADER) {
			SignHeaderViewHolder signHeaderViewHolder = (SignHeaderViewHolder) holder;
			if (insistModel != null) {
				StringHolder.applyTo(new StringHolder(
						insistModel.getTitle()), signHeaderViewHolder.primaryTitle);

				// 如果签到开始时间为空，说明没有签到活动
				if (StringUtils.isEmpty(insistModel.getBeginTime())) {

					StringHolder.applyTo(new StringHolder(
					"暂无活动"), signHeaderViewHolder.secondaryTitle);
				} else {
					// Otherwise the activity period is shown as "begin - end".
					StringHolder.applyTo(
							new StringHolder(insistModel.getBeginTime()
									+ " - " + insistModel.getEndTime()),
							signHeaderViewHolder.secondaryTitle
							);
				}

				StringHolder.applyTo(new StringHolder(
						insistModel.getJoinNumber()), signHeaderViewHolder.joinNumber);
				StringHolder.applyTo(new StringHolder(
						insistModel.getSignNumber()), signHeaderViewHolder.signNumber);
				// The sign button always shows the checked icon, whatever the counts are.
				signHeaderViewHolder.signButton
						.setImageResource(R.mipmap.sign_has_check_icon);

				// The listener has to be set before the header binds, or it is attached only on
				// the next bind.
				if (moreClickListener != null) {
					signHeaderViewHolder.signButton
							.setOnClickListener(moreClickListener);
				}
			}

		}
	}

	public void setMoreClickListener(View.OnClickListener listener) {
		this.moreClickListener = listener;
	}

	/**
	 * Collapsed with 25 entries, this gives 12 items: the header, rows 1 to 10 and the more cell
	 * at 11. With 10 entries or fewer, or when expanded, it is the number of entries plus the
	 * header.
	 */
	@Override
	public int getItemCount() {

		if (expanded) {
			return dataSource.size() + 1;
		} else {
			return dataSource.size() > MAX_VISIBLE_ROWS ? MAX_VISIBLE_ROWS + 2
					: dataSource.size() + 1;
		}

	}

	/**
	 * The last position is the more cell only while collapsed and over the limit, matching the
	 * extra slot that getItemCount adds.
	 */
	@Override
	public int getItemViewType(int position) {
		int type = TYPE_ROW;
		if (position == 0) {
			type = TYPE_HEADER;
		} else if (!expanded && dataSource.size() > MAX_VISIBLE_ROWS
				&& position == getItemCount() - 1) {
			type = TYPE_MORE;
		}
		return type;
	}

	public class SignHeaderViewHolder extends RecyclerView.ViewHolder {
		public TextView primaryTitle;
		public TextView secondaryTitle;
		public ImageView signButton;
		public TextView joinNumber;
		public TextView signNumber;

		public SignHeaderViewHolder(View itemView) {
			super(itemView);
			primaryTitle = (TextView) itemView.findViewById(R.id.primaryTitle);
			secondaryTitle = (TextView) itemView
					.findViewById(R.id.secondaryTitle);
			signButton = (ImageView) itemView.findViewById(R.id.signButton);
			joinNumber = (TextView) itemView.findViewById(R.id.joinNumber);
			signNumber = (TextView) itemView.findViewById(R.id.signNumber);

		}
	}

	public class SignRankViewHolder extends RecyclerView.ViewHolder {
		public TextView rank;
		public TextView parent;
		public TextView children;
		public TextView days;

		public SignRankViewHolder(View itemView) {
			super(itemView);

			rank = (TextView) itemView.findViewById(R.id.rank);
			parent = (TextView) itemView.findViewById(R.id.parent);
			children = (TextView) itemView.findViewById(R.id.children);
			days = (TextView) itemView.findViewById(R.id.days);

		}

	}

	public class MoreViewHolder extends RecyclerView.ViewHolder {
		public TextView text;

		public MoreViewHolder(View itemView) {
			super(itemView);

			text = (TextView) itemView.findViewById(R.id.text);
		}
	}

	public boolean isExpanded() {
		return expanded;
	}

	/**
	 * Does not notify, so callers must refresh the adapter themselves.
	 */
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
}
