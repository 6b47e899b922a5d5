/*
 * Shows a bottom sheet of text rows read from a string array resource, separated by thin dividers.
 * The rows are built in onCreate, so setRedText must be called before the first show. A tap passes
 * the row's position and text to the listener, and the dialog stays open unless the listener
 * closes it.
 */
package com.telvotra.aipb.view.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvotra.aipb.R;
import com.telvotra.rxvalue.RxValueList;

/**
 * 底部弹出的选项列表，选项来自字符串数组资源
 */
public class BottomAlertDialog extends Dialog {

    private String[] items;
    private RxValueList.OnItemClickListener itemClickListener;
    /**
     * -1 means no row is red; any index outside the items also leaves every row dark gray.
     */
    private int redIndex = -1;

    public BottomAlertDialog(Context context, int itemsArrayId, RxValueList.OnItemClickListener itemClickListener) {
        super(context, R.style.appCustomDialog_share);
        // The resource is read once at construction, so the rows are fixed for this dialog.
        this.items = context.getResources().getStringArray(itemsArrayId);
        this.itemClickListener = itemClickListener;
    }

    public void setRedText(int index) {
        redIndex = index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.length; i++) {
            final int pos = i;
            // Dividers go between rows only, never above the first.
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(0xFFE5E5E5);
                root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView item = new TextView(context);
            item.setText(items[i]);
            item.setTextSize(16);
            item.setTextColor(i == redIndex ? Color.RED : Color.DKGRAY);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener expects a ViewHolder, so the row view is wrapped in an empty
                    // anonymous one.
                    itemClickListener.click(new RecyclerView.ViewHolder(v) {
                    }, pos, items[pos]);
                }
            });
            root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);

        Window window = getWindow();
        // The sheet spans the full width at the bottom of the screen, and touching outside it
        // closes it.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.appShareDialogAnim);
        setCanceledOnTouchOutside(true);
    }
}
