/*
 * Lays out up to nine images in a grid of square cells. setAdapter replaces all children with
 * image views made by the adapter, asks the ImageLoader to fill each one from its thumbnail
 * address, and picks the column count. onMeasure then sizes the cells and onLayout places them row
 * by row. The loader must be set before setAdapter, which calls it for every image.
 */
package com.telvotra.aipb.view.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 九宫格图片：最多 9 张，4 张时两列，其余三列，单张时放大
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_SIZE = 9;

    /**
     * 3 dp in pixels, used as the gap between cells in both directions.
     */
    private final int gridSpacing;
    private int columnCount;
    private int gridSize;
    private ImageLoader imageLoader;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridSpacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setAdapter(final NineGridViewAdapter adapter) {
        removeAllViews();
        List<ImageInfo> imageInfo = adapter.getImageInfo();
        // Only the first nine images get cells, though a click still passes the adapter's whole
        // list.
        int size = Math.min(imageInfo.size(), MAX_SIZE);
        // For example, 4 images make a 2 by 2 grid, while 5 images make rows of 3 and 2.
        columnCount = size == 1 ? 1 : (size == 4 ? 2 : 3);
        for (int i = 0; i < size; i++) {
            final int index = i;
            ImageView imageView = adapter.generateImageView(getContext());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is read from the adapter at click time, and index is this cell's
                    // position within it.
                    adapter.onImageItemClick(getContext(), NineGridView.this, index, adapter.getImageInfo());
                }
            });
            addView(imageView);
            imageLoader.onDisplayImage(getContext(), imageView, imageInfo.get(i).getThumbnailUrl());
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = 0;
        if (count > 0) {
            int totalWidth = width - getPaddingLeft() - getPaddingRight();
            // A single image takes two thirds of the width. Otherwise a cell is a third of the
            // width minus two gaps, even with two columns. Example: 300 px wide with a 6 px gap
            // gives 96 px cells, so four images make 2 rows, 96 × 2 + 6 = 198 px high.
            gridSize = count == 1 ? totalWidth * 2 / 3 : (totalWidth - gridSpacing * 2) / 3;
            // Ceiling division: 5 images in 3 columns need 2 rows.
            int rowCount = (count + columnCount - 1) / columnCount;
            height = gridSize * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
            int childSpec = MeasureSpec.makeMeasureSpec(gridSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(childSpec, childSpec);
            }
        }
        // With no children the view is 0 high.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each child goes to column i % columnCount and row i / columnCount, with cells one
            // cell plus one gap apart.
            int left = getPaddingLeft() + (i % columnCount) * (gridSize + gridSpacing);
            int top = getPaddingTop() + (i / columnCount) * (gridSize + gridSpacing);
            getChildAt(i).layout(left, top, left + gridSize, top + gridSize);
        }
    }

    /**
     * Supplied by the caller: onDisplayImage fills a cell from an address, and getCacheImage
     * returns a stored bitmap for an address.
     */
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }
}
