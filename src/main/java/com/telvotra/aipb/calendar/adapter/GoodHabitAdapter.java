/*
 * Shows a list of habit posts under a fixed header row, where adapter position n maps to
 * dataSource index n − 1. Each post row fills in its text and avatar and builds a nine-grid of
 * image thumbnails. Tapping a thumbnail opens a preview dialog at that image's index, and taps on
 * the delete button go to an optional listener. One Glide-backed image loader is shared by every
 * grid.
 */
package com.telvotra.aipb.calendar.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.habit.ResGoodHabitShowModel;
import com.telvotra.aipb.frame.BaseRecyclerViewAdapter;
import com.telvotra.aipb.view.common.PreviewImageDialog;
import com.telvotra.aipb.view.ninegrid.ImageInfo;
import com.telvotra.aipb.view.ninegrid.NineGridView;
import com.telvotra.aipb.view.ninegrid.NineGridViewAdapter;
import com.mikepenz.iconics.view.IconicsTextView;
import com.mikepenz.materialdrawer.holder.StringHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodHabitAdapter extends
		BaseRecyclerViewAdapter<ResGoodHabitShowModel, RecyclerView.ViewHolder> {

	public static final int TYPE_HEADER = 0;
	public static final int TYPE_ITEM = 1;
	private OnItemClickListener clickListener;

	/**
	 * This single loader instance serves every row's grid.
	 */
	NineGridImageLoader imageLoader = new NineGridImageLoader();


	public GoodHabitAdapter(Context context) {
		super(context);
		dataSource = new ArrayList<>();
	}

	/**
	 * 图片加载类，这个类是必须创建的
	 */
	private class NineGridImageLoader implements NineGridView.ImageLoader {
		@Override
		public void onDisplayImage(Context context, ImageView imageView,
				String url) {
			// Glide loads the URL into the view, with the request tied to the given context.
			com.bumptech.glide.Glide.with(context).load(url).into(imageView);
		}

		@Override
		public Bitmap getCacheImage(String url) {
			// Returns null, so no cached bitmap is supplied for any URL.
			return null;
		}
	}

	public class HabitViewHolder extends RecyclerView.ViewHolder {
		public ImageView avatar;
		public TextView time;
		public TextView username;
		public TextView content;
		public IconicsTextView deleteButton;
		public NineGridView images;

		public HabitViewHolder(View itemView) {
			super(itemView);
			avatar = (ImageView) itemView.findViewById(R.id.avatarIcon);
			time = (TextView) itemView.findViewById(R.id.time);
			username = (TextView) itemView.findViewById(R.id.username);
			content = (TextView) itemView.findViewById(R.id.content);
			images = (NineGridView) itemView.findViewById(R.id.imageContainer);
			deleteButton = (IconicsTextView) itemView
					.findViewById(R.id.deleteBtn);
		}

	}

	/**
	 * Both view types use HabitViewHolder: position 0 inflates the header layout and every other
	 * position the item layout.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
			int viewType) {
		return TYPE_ITEM == viewType ? new HabitViewHolder(
				LayoutInflater.from(mContext).inflate(
						R.layout.list_item_good_shown_item, viewGroup, false))
				: new HabitViewHolder(LayoutInflater.from(mContext).inflate(
						R.layout.list_item_good_shown_header, viewGroup, false));
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,
			int position) {
		// The header row needs no binding, and posts are offset by one because of it.
		if (TYPE_ITEM == getItemViewType(position)) {
			final ResGoodHabitShowModel habit = dataSource.get(position - 1);
			HabitViewHolder holder = (HabitViewHolder) viewHolder;
			StringHolder.applyTo(new StringHolder(
					habit.getContent()), holder.content);
			StringHolder.applyTo(new StringHolder(habit.getUser()
					.getName()), holder.username);
			StringHolder.applyTo(new StringHolder(habit.getTime()), holder.time);

			com.bumptech.glide.Glide.with(mContext).load( habit.getUser().getAvatarUrl())
					.into(holder.avatar);
			// Only the thumbnail URLs are filled in here; the preview dialog gets the full image
			// beans instead.
			final List<ImageInfo> imageInfos = new ArrayList<>(9);
			int size = habit.getImages().size();
			for(int i=0;i<size;i++){
				ImageInfo info = new ImageInfo();
				info.setThumbnailUrl(habit.getImages().get(i).getPreviewUrl());
				imageInfos.add(info);
			}
			holder.images.setImageLoader(imageLoader);
			// A new grid adapter is made on each bind, replacing whatever a recycled row was
			// showing.
			holder.images.setAdapter(new NineGridViewAdapter(holder.itemView.getContext(), imageInfos) {
				@Override
				protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfos) {
					// Passes the image beans in the same order as the thumbnails, so index picks
					// the tapped image.
					List<Object> images = new ArrayList<Object>();
					for (ResGoodHabitShowModel.ImagesBean bean:habit.getImages()
						 ) {
						images.add(bean);
					}
					PreviewImageDialog previewImageDialog = new PreviewImageDialog(
							mContext);
					previewImageDialog.setImageList(images);
					previewImageDialog.setIndex(index);
					previewImageDialog.show();
				}

				@Override
				protected ImageView generateImageView(Context context) {
					return super.generateImageView(context);
				}

				@Override
				public List<ImageInfo> getImageInfo() {
					return imageInfos;
				}

				@Override
				public void setImageInfoList(List<ImageInfo> imageInfoList) {
					super.setImageInfoList(imageInfoList);
				}
			});

			holder.deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (clickListener != null) {
						// Uses the position captured at bind time, so after removals the list has
						// to be rebound before later taps report the right post.
						clickListener.onItemClick(v, position,
								dataSource.get(position - 1));
					}
				}
			});
		}
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? TYPE_HEADER : TYPE_ITEM;
	}

	@Override
	public int getItemCount() {
		// Adds one row for the header, so the header still shows when dataSource is empty.
		return dataSource.size() + 1;
	}

	public class HeaderViewHolder extends RecyclerView.ViewHolder {
		public HeaderViewHolder(View itemView) {
			super(itemView);
		}
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.clickListener = listener;
	}

	/**
	 * Gets the adapter position, counting the header, and the post at that position.
	 */
	public interface OnItemClickListener {
		public void onItemClick(View view, int position,
				ResGoodHabitShowModel model);
	}
}
