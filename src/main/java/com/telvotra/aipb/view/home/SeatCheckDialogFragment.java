/*
 * Centred dialog fragment that shows the adjust time and the score from a MainInfoModel, which it
 * receives through the fragment arguments.
 */
package com.telvotra.aipb.view.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import me.shaohui.bottomdialog.BaseBottomDialog;

import com.blankj.utilcode.utils.ScreenUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.network.home.MainInfoModel;

public class SeatCheckDialogFragment extends BaseBottomDialog {
    MainInfoModel mainInfoModel;
    TextView score;
    TextView adjustTime;

    public SeatCheckDialogFragment() {
    }

    /**
     * Puts the model into the arguments bundle as well as the field, so a fragment recreated
     * through the empty constructor can still read it in bindView.
     */
    public SeatCheckDialogFragment(MainInfoModel mainInfoModel) {
        this.mainInfoModel = mainInfoModel;
        Bundle args = new Bundle();
        args.putSerializable("mainInfoModel", mainInfoModel);
        setArguments(args);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = getDimAmount();
        // Seventy percent of the screen width, dividing before multiplying: 1080 pixels gives 108
        // * 7 = 756.
        lp.width = ScreenUtils.getScreenWidth(getActivity()) / 10 * 7;
        if (getHeight() > 0) {
            lp.height = getHeight();
        } else {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_seat_check_dialog;
    }

    @Override
    public void bindView(View v) {
        adjustTime = v.findViewById(R.id.adjustTime);
        score = v.findViewById(R.id.score);
        // Reads the model from the arguments, not the field, so the fragment must have been built
        // with a model.
        mainInfoModel = (MainInfoModel) getArguments().getSerializable("mainInfoModel");
        adjustTime.setText(mainInfoModel.getAdjustTime());
        score.setText(mainInfoModel.getScore());
    }
}
