/*
 * A dialog whose content is built in code: a title, an optional message, a divider and a row of
 * equal-width buttons. The builder-style setters only store values and return this. They must be
 * called before the dialog is first shown, because onCreate builds the views from them. A button
 * tap calls clickListener with the dialog, the tapped view and that button's index, and the dialog
 * is not dismissed on the caller's behalf.
 */
package com.telvotra.aipb.view.common;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 问询弹窗：标题、内容和一排按钮，点击按钮回调按钮序号
 */
public class AppAskDialog extends AlertDialog {

    private String title;
    private String message;
    /**
     * Empty by default, which gives a dialog with no buttons, though the divider is still drawn.
     */
    private String[] buttons = new String[0];
    /**
     * Maps a button index to a text colour; indexes without an entry use dark gray, and a later
     * put for the same index replaces the earlier colour.
     */
    private final Map<Integer, Integer> buttonColors = new HashMap<>();
    private AppAskDialogClickListener clickListener;

    public AppAskDialog(Context context) {
        super(context);
    }

    public AppAskDialog title(String title) {
        this.title = title;
        return this;
    }

    public AppAskDialog message(String message) {
        this.message = message;
        return this;
    }

    public AppAskDialog buttons(String[] buttons) {
        this.buttons = buttons;
        return this;
    }

    public AppAskDialog addButtonColor(int index, int color) {
        buttonColors.put(index, color);
        return this;
    }

    public AppAskDialog addButtonColor(Map<Integer, Integer> colors) {
        buttonColors.putAll(colors);
        return this;
    }

    public AppAskDialog buttonClick(AppAskDialogClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AlertDialog reads its custom view during its own onCreate, so setView must come before
        // the super call.
        setView(createContentView());
        super.onCreate(savedInstanceState);
    }

    private View createContentView() {
        Context context = getContext();
        // 16 dp in pixels, used on every side of every text.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        // The title row is always added, even when title is null, while the message row is skipped
        // when message is null.
        TextView titleView = createText(context, title, Color.BLACK, padding);
        titleView.setTextSize(17);
        root.addView(titleView);
        if (message != null) {
            root.addView(createText(context, message, Color.GRAY, padding));
        }
        View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttonBar = new LinearLayout(context);
        for (int i = 0; i < buttons.length; i++) {
            final int which = i;
            // Each button captures its own index in which, so the listener can tell the buttons
            // apart.
            TextView button = createText(context, buttons[i],
                    buttonColors.containsKey(i) ? buttonColors.get(i) : Color.DKGRAY, padding);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener must be set before any button is tapped, since it is called
                    // without a null check.
                    clickListener.click(AppAskDialog.this, v, which);
                }
            });
            // Zero width with weight 1 splits the bar equally between the buttons.
            buttonBar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttonBar);
        return root;
    }

    private TextView createText(Context context, String text, int color, int padding) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    public interface AppAskDialogClickListener {
        void click(DialogInterface dialog, View view, int which);
    }
}
