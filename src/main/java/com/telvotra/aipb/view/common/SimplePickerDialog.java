/*
 * Shows a bottom-anchored picker dialog whose single non-cyclic wheel lists the items of a
 * caller-supplied array. The data source, title, starting index and confirm listener are read only
 * once, in initView during onCreate, so they must be set before the first show. Later changes do
 * not reach the wheel or buttons. After showing, getSelectedIndex reads the live wheel position.
 */
package com.telvotra.aipb.view.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.view.wheel.adapter.ArrayWheelAdapter;
import com.telvotra.aipb.view.wheel.widget.WheelView;
import com.mikepenz.iconics.view.IconicsImageView;

public class SimplePickerDialog<T> extends AlertDialog {
    private TextView dialogTitle;
    private WheelView ageWheelView;
    private IconicsImageView cancel;
    private IconicsImageView sure;
    private T[] dataSource;
    private String title;
    private int selectedIndex = 0;
    private View.OnClickListener sureClickListener;

    public SimplePickerDialog(@NonNull Context context) {
        super(context, R.style.appCustomDialog_share);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_picker);

        initView();

        // Window sizing runs after setContentView and initView: the dialog sits at the bottom, 260
        // dp tall and as wide as the screen, with its own enter and exit animation.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = ConvertUtils.dp2px(getContext(), 260);
        lp.width = ScreenUtils.getScreenWidth(getContext());
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.appShareDialogAnim);
        this.setCanceledOnTouchOutside(true);
    }

    private void initView() {
        dialogTitle = (TextView) findViewById(R.id.dialogTitle);
        // The resource string is the default title; a title set earlier replaces it only when it
        // is neither null nor empty.
        dialogTitle.setText(R.string.my_info_age_title);
        if (!StringUtils.isEmpty(title)) {
            dialogTitle.setText(title);
        }
        ageWheelView = (WheelView) findViewById(R.id.time);
        ageWheelView.setVisibleItems(5);
        ageWheelView.setCurrentItem(selectedIndex);
        ArrayWheelAdapter<T> adapter = new ArrayWheelAdapter<T>(getContext(), dataSource);
        ageWheelView.setViewAdapter(adapter);
        ageWheelView.setCyclic(false);

        cancel = (IconicsImageView) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimplePickerDialog.this.dismiss();
            }
        });
        sure = (IconicsImageView) findViewById(R.id.makeSure);
        // The confirm button gets a listener only if one was set before onCreate; the dialog does
        // not dismiss itself on confirm, so closing it is up to that listener.
        if (null != sureClickListener) {
            sure.setOnClickListener(sureClickListener);
        }

    }

    public void setSureClickListener(View.OnClickListener listener) {
        sureClickListener = listener;
    }

    @Override
    public void show() {
        super.show();
    }

    public T[] getDataSource() {
        return dataSource;
    }

    public void setDataSource(T[] dataSource) {
        this.dataSource = dataSource;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This overloads rather than overrides Dialog's setTitle(CharSequence). A String argument
     * lands here and only stores the text for initView, without changing the window title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads the wheel directly, so it is usable only once onCreate has run; before the first show
     * the wheel field is still null.
     */
    public int getSelectedIndex() {
        return ageWheelView.getCurrentItem();
    }

    /**
     * Only sets the starting position used when the wheel is built; it does not move an existing
     * wheel.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
