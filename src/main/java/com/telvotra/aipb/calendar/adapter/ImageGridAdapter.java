/*
 * Drives a three-column grid of picked photos, capped at MAX_IMAGES, and adds an add cell at the
 * end while there is room. Each cell's height is worked out once from the screen width and set
 * when the cell is created. dataSource holds UploadImageModel entries, and their state decides
 * what getImageIds returns and whether isAllUploaded is true.
 */
package com.telvotra.aipb.calendar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.common.UploadImageModel;
import com.telvotra.aipb.bean.other.PhotoInfo;
import com.telvotra.aipb.frame.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseRecyclerViewAdapter {
	public static final int TYPE_PHOTO = 0;
	public static final int TYPE_ADD = 1;
	private int imageSpacing = 0;
	private int imageSize = 0;
	private static final int MAX_IMAGES = 3;

	public ImageGridAdapter(Context context) {
		super(context);
		dataSource = new ArrayList<>();
		updateSizes();
	}

	public ImageGridAdapter(Context context, List dataSource) {
		super(context, dataSource);
		updateSizes();
	}

	/**
	 * Splits the screen width into three columns after taking away eight spacings of 8dp: on a
	 * 1080px screen at density 3, spacing is 24px and imageSize is (1080 − 192) / 3 = 296px.
	 */
	private void updateSizes() {
		imageSpacing = ConvertUtils.dp2px(mContext, 8);
		imageSize = (ScreenUtils.getScreenWidth(mContext) - (2 + 3 + 3)
				* imageSpacing) / 3;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return createImageHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindImageHolder((ImageGridViewHolder) holder, position);
	}

	public class ImageGridViewHolder extends RecyclerView.ViewHolder {

		public ImageView image;

		public ImageGridViewHolder(View view) {
			super(view);
			image = (ImageView) view.findViewById(R.id.image);
		}
	}

	public ImageGridViewHolder createImageHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.list_item_good_shown_add_image, parent, false);
		// Inflating against the parent supplies layout params, so the height can be set directly.
		view.getLayoutParams().height = imageSize;
		return new ImageGridViewHolder(view);
	}

	public void bindImageHolder(ImageGridViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		// Photo cells cast their entry to UploadImageModel, so every entry has to be of that type.
		if (getItemViewType(position) == TYPE_PHOTO) {
			// 显示图片
			PhotoInfo photoInfo = ((UploadImageModel)dataSource.get(position)).getPhotoInfo();
			com.bumptech.glide.Glide.with(mContext)
					.load(photoInfo.getPhotoPath())
					.into(holder.image);
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			// 显示"+"号
			holder.image.setImageResource(R.mipmap.add_image);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// With 2 photos the count is 3 and position 2 is the add cell; with 3 photos every
		// position is a photo.
		return dataSource.size() < MAX_IMAGES && position == getItemCount() - 1 ? TYPE_ADD
				: TYPE_PHOTO;

	}

	@Override
	public int getItemCount() {
		return dataSource.size() < MAX_IMAGES ? dataSource.size() + 1
				: dataSource.size();
	}

	@Override
	public void addData(List data) {
		super.addData(data);
	}

	/**
	 * Joins, with commas, the image ids of entries whose state is 2, such as "11,12"; if none
	 * qualify it returns an empty string.
	 */
	public String getImageIds() {
		StringBuilder sb = new StringBuilder("");
		for (UploadImageModel imageModel : ((List<UploadImageModel>) dataSource)) {
			if (imageModel.getState() == 2) {
				sb.append(imageModel.getImageInfoModel().getImageId());
				sb.append(",");
			}
		}
		if (!StringUtils.isEmpty(sb.toString())) {
			// Removes the trailing comma left by the loop.
			sb.deleteCharAt(sb.length() - 1);
		}

		return sb.toString();
	}
	

	/**
	 * Returns true only when every entry has state 2, and also returns true for an empty list.
	 */
	public boolean isAllUploaded(){
		for (UploadImageModel imageModel : ((List<UploadImageModel>) dataSource)) {
			if(imageModel.getState()!=2){
				return false;
			}
		}
		return true;
	}
}
