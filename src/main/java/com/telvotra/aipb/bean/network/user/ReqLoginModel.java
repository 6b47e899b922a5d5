/*
 * Login request with a phone number, a password and a push token. checkLogin returns -1 for valid
 * input, or the R.string value for the first problem found.
 */
package com.telvotra.aipb.bean.network.user;

import android.text.TextUtils;

import com.telvotra.aipb.R;
import com.telvotra.aipb.frame.BaseModel;

public class ReqLoginModel extends BaseModel {
    private String phoneNum;
    private String password;
    private String notifyToken;

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNotifyToken(String notifyToken) {
        this.notifyToken = notifyToken;
    }

    /**
     * Checks run in order and stop at the first failure; e.g. phone 0123456789 (ten digits) gives
     * phone_wrong even when the password is empty.
     */
    public int checkLogin() {
        int result = -1;
        if (TextUtils.isEmpty(phoneNum)) {
            result = R.string.phone_empty;
        } else if (!phoneNum.matches("\\d{11}")) {
            result = R.string.phone_wrong;
        } else if (TextUtils.isEmpty(password)) {
            result = R.string.password_empty;
        } else if (password.length() < 6 || password.length() > 16) {
            result = R.string.password_length;
        }
        return result;
    }
}
