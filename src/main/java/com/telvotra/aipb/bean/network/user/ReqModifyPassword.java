/*
 * Password change request whose getCheckValue returns -1 when valid, or the R.string value for the
 * first rule that fails.
 */
package com.telvotra.aipb.bean.network.user;

import android.text.TextUtils;

import com.telvotra.aipb.R;
import com.telvotra.aipb.frame.BaseModel;

public class ReqModifyPassword extends BaseModel {
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    public int getCheckValue() {
        int result = -1;
        if (TextUtils.isEmpty(oldPassword)) {
            result = R.string.old_password_empty;
        } else if (TextUtils.isEmpty(newPassword)) {
            result = R.string.new_password_empty;
        } else if (newPassword.length() < 6 || newPassword.length() > 16) {
            result = R.string.password_length;
        } else if (!newPassword.equals(confirmPassword)) {
            result = R.string.password_not_same;
        }
        return result;
    }
}
