// Stand-in for FancyButtons (mehdi.sakout.fancybuttons): only the members this app calls.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 居中一个 TextView，背景为可设圆角的纯色 */
public class FancyButton extends LinearLayout {
    private final TextView mTextView;
    private final GradientDrawable mBackground = new GradientDrawable();

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        mTextView = new TextView(context);
        mTextView.setDuplicateParentStateEnabled(true);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Only fb_text is read, and as the raw attribute value, so text given as a string resource
        // stays unresolved; the library reads every fb_ attribute through its styleable, so
        // colors, radius and the like set in XML have no effect here.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("fb_text".equals(attrs.getAttributeName(i))) {
                mTextView.setText(attrs.getAttributeValue(i));
            }
        }
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public CharSequence getText() {
        return mTextView.getText();
    }

    public void setTextColor(int color) {
        mTextView.setTextColor(color);
    }

    /** 字号，单位 sp */
    public void setTextSize(int textSize) {
        mTextView.setTextSize(textSize);
    }

    @Override
    public void setBackgroundColor(int color) {
        mBackground.setColor(color);
        setBackground(mBackground);
    }

    /** 圆角半径，单位 px */
    public void setRadius(int radius) {
        mBackground.setCornerRadius(radius);
        setBackground(mBackground);
    }
}
