/*
 * Draws adapter texts around a centre row and lets the user drag or fling the wheel to pick the
 * current item. Drags call doScroll directly. Flings drive a Scroller that computeScroll reads
 * back, and justify then animates any leftover offset to zero. currentItem together with
 * scrollingOffset is the whole scroll state: doScroll moves to a neighbouring item once the offset
 * passes half a row. Every change of currentItem notifies the changing listeners.
 */
package com.telvotra.aipb.view.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.telvotra.aipb.view.wheel.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：拖动或快速滑动切换当前项，松手后对齐到最近的一项
 */
public class WheelView extends View {

    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem = 0;
    private boolean cyclic = false;
    //当前项相对中心的偏移(像素)，正值表示内容被向下拖动
    private int scrollingOffset = 0;
    /**
     * The last Scroller y seen by computeScroll. A fling and justify both start the Scroller at 0
     * and reset this to 0, so only the differences get applied.
     */
    private int lastScrollY;
    //拖动时不足一像素的部分
    private float dragRemainder;

    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stopping any fling or snap here lets a new touch catch the wheel where it is.
                scroller.forceFinished(true);
                dragRemainder = 0;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the old y minus the new y, so its negation is the downward move.
                // Example: two moves of 0.6 px give a delta of 0.6 (scroll 0, keep 0.6), then 1.2
                // (scroll 1, keep 0.2).
                float delta = dragRemainder - distanceY;
                dragRemainder = delta - (int) delta;
                doScroll((int) delta);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // The fling starts at 0 with very wide bounds; doScroll clamps it at the ends of a
                // non-cyclic wheel and stops the scroller there.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Drops any running scroll and any offset. Without an adapter the index is stored unchecked
     * and no listener fires. With an adapter, an out-of-range index is ignored unless the wheel is
     * cyclic, in which case it wraps.
     */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        scrollingOffset = 0;
        if (viewAdapter == null) {
            currentItem = index;
        } else if (cyclic || (index >= 0 && index < viewAdapter.getItemsCount())) {
            changeCurrentItem(index, viewAdapter.getItemsCount());
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void changeCurrentItem(int index, int count) {
        int old = currentItem;
        // A cyclic wheel wraps the index into 0..count-1; for example, index -1 with 12 items
        // gives (-1 % 12 + 12) % 12 = 11. Listeners fire only when the value actually changes.
        currentItem = cyclic ? (index % count + count) % count : index;
        if (old != currentItem) {
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    private int getItemHeight() {
        // Before layout the height is 0, so this falls back to the twice-text-size row that
        // onMeasure also uses.
        int height = getHeight() / visibleItems;
        return height > 0 ? height : (int) (textPaint.getTextSize() * 2);
    }

    private void doScroll(int delta) {
        int count = viewAdapter.getItemsCount();
        int itemHeight = getItemHeight();
        // Example with itemHeight 100: an offset of 40 plus a delta of 30 gives 70, which is above
        // 50, so the offset becomes -30 and the previous item becomes current.
        scrollingOffset += delta;
        while (scrollingOffset > itemHeight / 2 && (cyclic || currentItem > 0)) {
            scrollingOffset -= itemHeight;
            changeCurrentItem(currentItem - 1, count);
        }
        while (scrollingOffset < -itemHeight / 2 && (cyclic || currentItem < count - 1)) {
            scrollingOffset += itemHeight;
            changeCurrentItem(currentItem + 1, count);
        }
        //不循环时到了两端
        if (Math.abs(scrollingOffset) > itemHeight / 2) {
            scrollingOffset = scrollingOffset > 0 ? itemHeight / 2 : -itemHeight / 2;
            scroller.forceFinished(true);
        }
        invalidate();
    }

    //回到最近一项的中心
    private void justify() {
        lastScrollY = 0;
        // Scrolls by -scrollingOffset over 300 ms; computeScroll feeds the motion through
        // doScroll, so the snap ends with the offset at 0.
        scroller.startScroll(0, 0, 0, -scrollingOffset, 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Only the change since the last frame is applied, because the Scroller reports
            // positions from its own start.
            doScroll(y - lastScrollY);
            lastScrollY = y;
            // When a fling ends off-centre the snap starts on its own; after a snap the offset is
            // 0, so the snap does not repeat.
            if (scroller.isFinished() && scrollingOffset != 0) {
                justify();
            }
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Keeps parent views from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        // A release the detector handles, such as a fling, leaves snapping to computeScroll; any
        // other release or cancel snaps at once.
        if (!handled && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            justify();
        }
        // Always returns true, so the wheel receives the rest of each gesture.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each row is twice the text size; for example, 36 px text with 5 items asks for 360 px,
        // which resolveSize may shrink to fit the parent's limit.
        int height = (int) (textPaint.getTextSize() * 2) * visibleItems;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewAdapter == null) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        int itemHeight = getItemHeight();
        int centerY = getHeight() / 2;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);

        // One extra row is drawn on each side so that rows sliding in during a scroll appear; 5
        // visible items draw offsets -3 through 3.
        int half = visibleItems / 2 + 1;
        // Subtracting half of ascent plus descent from y puts the text's visual middle on the
        // row's centre.
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollingOffset;
            //离中心越远越淡
            float distance = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f));
            textPaint.setColor(viewAdapter.getTextColor());
            // Alpha falls linearly from 255 at the centre to about 76 (255 × 0.3) at the edge.
            textPaint.setAlpha((int) (255 * (1 - distance * 0.7f)));
            canvas.drawText(viewAdapter.getItemText(index).toString(), getWidth() / 2f, y - textOffset, textPaint);
        }
    }

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }
}
