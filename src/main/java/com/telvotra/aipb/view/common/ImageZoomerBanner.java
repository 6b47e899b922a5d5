package com.telvotra.aipb.view.common;

import android.content.Context;
import android.support.v7.app.d_2;
import android.util.AttributeSet;
import android.view.View;

import com.a.a.c_2;
import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.habit.ResGoodHabitShowModel;
import com.telvotra.aipb.bean.network.common.ImageInfoModel;
import com.flyco.a.c.a.a_2;

public class ImageZoomerBanner extends a_2<Object, ImageZoomerBanner> {

    private d_2 dialog;

    public ImageZoomerBanner(Context context) {
        super(context);
        init();
    }

    public ImageZoomerBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageZoomerBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public d_2 getDialog() {
        return dialog;
    }

    public void setDialog(d_2 dialog) {
        this.dialog = dialog;
    }

    private void init() {
        this.setAutoScrollEnable(false);
        this.setBarShowWhenLast(true);
        this.setIndicatorShow(true);
    }


    @Override
    public View onCreateItemView(int position) {
        View view = View.inflate(mContext, R.layout.pager_image_zoomer, null);
        PinchImageView image = (PinchImageView) view.findViewById(R.id.image);
        Object obj = mDatas.get(position);
        if (obj instanceof String) {
            obj = obj.toString();
        }else if (obj instanceof ImageInfoModel) {
            obj = ((ImageInfoModel) obj).getImageUrl();
        }
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        if (obj instanceof ResGoodHabitShowModel.ImagesBean) {
            c_2.c(mContext).a(((ResGoodHabitShowModel.ImagesBean) obj).getImageUrl()).a(image);
        }
        return view;
    }
}
