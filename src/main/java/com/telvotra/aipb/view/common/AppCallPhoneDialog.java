/*
 * Narrows the parent's builder methods so that chained calls keep this type. It also takes a
 * listener of its own nested interface and adapts it to the parent's listener.
 */
package com.telvotra.aipb.view.common;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.Map;

/**
 * 拨打电话的弹窗：标题为电话号码，按钮序号 1 为拨打
 */
public class AppCallPhoneDialog extends AppAskDialog {

    public AppCallPhoneDialog(Context context) {
        super(context);
    }

    @Override
    public AppCallPhoneDialog title(String title) {
        super.title(title);
        return this;
    }

    @Override
    public AppCallPhoneDialog buttons(String[] buttons) {
        super.buttons(buttons);
        return this;
    }

    @Override
    public AppCallPhoneDialog addButtonColor(Map<Integer, Integer> colors) {
        super.addButtonColor(colors);
        return this;
    }

    /**
     * The parameter is this class's own nested interface, so this method overloads the parent's
     * buttonClick rather than overriding it. The wrapper forwards the button index as action.
     */
    public AppCallPhoneDialog buttonClick(final AppAskDialogClickListener clickListener) {
        super.buttonClick(new AppAskDialog.AppAskDialogClickListener() {
            @Override
            public void click(DialogInterface dialog, View view, int which) {
                clickListener.click(dialog, view, which);
            }
        });
        return this;
    }

    public interface AppAskDialogClickListener {
        void click(DialogInterface dialog, View view, int action);
    }
}
