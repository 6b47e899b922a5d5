/*
 * Full-width reading-control dialog anchored to the bottom of the screen. It has previous and next
 * buttons, a catalog button, a 0–100 progress bar and a completion text. Each click and seek event
 * goes to a single MagazineReadDialogListener. Every call checks for null first, so the listener
 * can be set or replaced at any time, and events are dropped while none is set. The views are
 * looked up in onCreate, so the getters return null until the dialog has been shown.
 */
package com.telvotra.aipb.view.menu;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.utils.ScreenUtils;
import com.telvotra.aipb.R;

public class MagazineReadDialog extends AlertDialog {

    /**
     * Each callback receives the view that raised the event. readSeekBarChange fires on every
     * progress change, and readSeekBarEnd fires once when a drag ends.
     */
    public interface MagazineReadDialogListener{
        void previousClick(View v);
        void nextClick(View v);
        void catalogClick(View v);
        void readSeekBarEnd(View v);
        void readSeekBarChange(View v,int progress,boolean fromUser);
    }

    private MagazineReadDialogListener listener;

    private TextView previous, next, completeRatio;
    private ImageView catalogBtn;
    private SeekBar readSeekBar;

    public MagazineReadDialog(@NonNull Context context) {
        super(context, R.style.appCustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_magazine_read_control);

        previous = findViewById(R.id.previous);
        next = findViewById(R.id.next);
        catalogBtn = findViewById(R.id.catalogBtn);
        completeRatio = findViewById(R.id.completeRatio);
        readSeekBar = findViewById(R.id.readSeekBar);

        // Progress runs from 0 to 100, matching a percentage.
        readSeekBar.setMax(100);

        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.previousClick(v);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.nextClick(v);
            }
        });
        catalogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.catalogClick(v);
            }
        });
        readSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is passed through so the listener can tell a user drag from a call to
                // setProgress.
                if (listener != null)
                    listener.readSeekBarChange(seekBar, progress,fromUser);
            }

            // The start of a drag needs no callback; only its end is reported.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null)
                    listener.readSeekBarEnd(seekBar);
            }
        });


        // Window settings come after setContentView and pin the dialog to the bottom at full
        // screen width.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.appShareDialogAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    public TextView getNext() {
        return next;
    }

    public TextView getPrevious() {
        return previous;
    }

    public ImageView getCatalogBtn() {
        return catalogBtn;
    }

    public SeekBar getReadSeekBar() {
        return readSeekBar;
    }

    public TextView getCompleteRatio() {
        return completeRatio;
    }

    /**
     * The listener is read when each event fires, so it can be set before or after show.
     */
    public void setListener(MagazineReadDialogListener listener) {
        this.listener = listener;
    }
}
