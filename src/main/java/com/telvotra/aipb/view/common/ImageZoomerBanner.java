/*
 * Pages through zoomable images shown inside a dialog, built on the flyco indicator banner. Each
 * page inflates a layout holding a PinchImageView and turns its data item into something Glide can
 * load. A tap on a page dismisses the attached dialog, which is set from outside through
 * setDialog.
 */
package com.telvotra.aipb.view.common;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.habit.ResGoodHabitShowModel;
import com.telvotra.aipb.bean.network.common.ImageInfoModel;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;

public class ImageZoomerBanner extends BaseIndicatorBanner<Object, ImageZoomerBanner> {

    /**
     * Dialog closed when a page image is tapped; when null, taps have no effect.
     */
    private AlertDialog dialog;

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


    public AlertDialog getDialog() {
        return dialog;
    }

    public void setDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Paging is manual only, and the indicator shows on every page including the last.
     */
    private void init() {
        this.setAutoScrollEnable(false);
        this.setBarShowWhenLast(true);
        this.setIndicatorShow(true);
    }


    @Override
    public View onCreateItemView(int position) {
        View view = View.inflate(mContext, R.layout.pager_image_zoomer, null);
        PinchImageView image = (PinchImageView) view.findViewById(R.id.image);
        // Items may be Strings, ImageInfoModel or ImagesBean; each is reduced to its URL, and any
        // other object goes to Glide unchanged.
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
            obj = ((ResGoodHabitShowModel.ImagesBean) obj).getImageUrl();
        }
        Glide.with(mContext).load(obj).into(image);
        return view;
    }
}
