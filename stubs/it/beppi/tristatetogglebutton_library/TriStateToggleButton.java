// Stand-in for TriStateToggleButton (it.beppi.tristatetogglebutton_library): only the members this app calls.
package it.beppi.tristatetogglebutton_library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** 开关：点击在 on / off 之间切换并回调；setToggleStatus 只改状态不回调 */
public class TriStateToggleButton extends View {
    private ToggleStatus toggleStatus = ToggleStatus.off;
    private OnToggleChanged onToggleChanged;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public TriStateToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriStateToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click only switches between on and off and never reaches mid, while the
                // library can step through mid when its midSelectable option is set.
                setToggleStatus(toggleStatus != ToggleStatus.on);
                if (onToggleChanged != null) {
                    onToggleChanged.onToggle(toggleStatus, toggleStatus == ToggleStatus.on, toggleIntValue());
                }
            }
        });
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        this.onToggleChanged = onToggleChanged;
    }

    public void setToggleStatus(boolean on) {
        toggleStatus = on ? ToggleStatus.on : ToggleStatus.off;
        invalidate();
    }

    public ToggleStatus getToggleStatus() {
        return toggleStatus;
    }

    /** off = 0, mid = 1, on = 2 */
    private int toggleIntValue() {
        return toggleStatus == ToggleStatus.on ? 2 : toggleStatus == ToggleStatus.mid ? 1 : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        // The colors are fixed here, while the library reads its on, off and mid colors from XML
        // attributes.
        paint.setColor(toggleStatus == ToggleStatus.on ? Color.parseColor("#4ebb7f") : Color.parseColor("#dadbda"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float cx = toggleStatus == ToggleStatus.on ? getWidth() - radius : radius;
        canvas.drawCircle(cx, radius, radius - 2, paint);
    }

    public interface OnToggleChanged {
        void onToggle(ToggleStatus toggleStatus, boolean booleanToggleStatus, int toggleIntValue);
    }

    public enum ToggleStatus {
        on, mid, off
    }
}
