/*
 * Shows only a ProgressBar, set in the constructor with the appCustomDialog style; touching
 * outside the dialog does not dismiss it.
 */
package com.telvotra.aipb.view.common;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.telvotra.aipb.R;

/**
 * 网络请求时的加载框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.appCustomDialog);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
