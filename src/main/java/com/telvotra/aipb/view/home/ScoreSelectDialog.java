/*
 * Bottom dialog that lets the user pick a score in steps of ten from a cyclic wheel. The wheel
 * stores scores as tenths. setScore divides by ten before the view exists, initView moves the
 * wheel to that item, and getScore multiplies the selected item back by ten.
 */
package com.telvotra.aipb.view.home;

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
import com.telvotra.aipb.R;
import com.telvotra.aipb.view.wheel.adapter.NumericWheelAdapter;
import com.telvotra.aipb.view.wheel.widget.WheelView;
import com.mikepenz.iconics.view.IconicsImageView;

public class ScoreSelectDialog extends AlertDialog {
    //显示的标题
    private TextView dialogTitle;
    //滚轮
    private WheelView scoreWheelView;
    //取消
    private IconicsImageView cancel;
    //确定
    private IconicsImageView sure;

    /**
     * Attached to the confirm button only inside initView, so it must be set before the dialog is
     * first shown; a value set after that does not reach the button.
     */
    private View.OnClickListener sureClickListener;
    //当前选中的分数
    private int currentScore = 00;

    public ScoreSelectDialog(@NonNull Context context) {
        super(context, R.style.appCustomDialog_share);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_picker);
        initView();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Pins the window to the bottom at a fixed height of 260dp and the full screen width.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = ConvertUtils.dp2px(getContext(), 260);
        layoutParams.width = ScreenUtils.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.appShareDialogAnim);
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        dialogTitle=findViewById(R.id.dialogTitle);
        dialogTitle.setText("选择分数");
        scoreWheelView = findViewById(R.id.time);
        scoreWheelView.setVisibleItems(7);
        // Wheel items run from 0 to 10, and each item stands for ten score points.
        NumericWheelAdapter adapter = new NumericWheelAdapter(getContext(), 0,10,null,10);
        adapter.setTextColor(getContext().getResources().getColor(R.color.colorAppGray500));
        adapter.setLabel("");
        scoreWheelView.setViewAdapter(adapter);
        // Cyclic, so scrolling past 10 wraps back to 0.
        scoreWheelView.setCyclic(true);
        // Reads the value left by setScore, so setScore has to be called before the first show.
        scoreWheelView.setCurrentItem(currentScore);
        cancel=findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure=findViewById(R.id.makeSure);

        if(null!=sureClickListener){
            sure.setOnClickListener(sureClickListener);
        }
    }

    public void setSureClickListener(View.OnClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
    }

    @Override
    public void show() {
        super.show();
    }

    public void  setScore(int score){
        // Integer division drops the units digit: 85 becomes item 8, which getScore later reports
        // as 80.
        currentScore=score/10;
    }

    public int getScore(){
        // Works only after the dialog has been created, because the wheel is looked up in
        // onCreate.
        return scoreWheelView.getCurrentItem()*10;
    }
}
