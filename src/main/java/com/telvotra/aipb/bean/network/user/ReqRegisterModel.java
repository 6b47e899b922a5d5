/*
 * Register request with a phone number, a code and a password. Two checks return -1 for valid
 * input or the R.string value of the first failure, and checkRegister starts from checkSendMsg.
 */
package com.telvotra.aipb.bean.network.user;

import android.text.TextUtils;

import com.telvotra.aipb.R;
import com.telvotra.aipb.frame.BaseModel;

public class ReqRegisterModel extends BaseModel {
    private String phoneNum;
    private String validationCode;
    private String password;

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getPassword() {
        return password;
    }

    public int checkSendMsg() {
        int result = -1;
        if (TextUtils.isEmpty(phoneNum)) {
            result = R.string.phone_empty;
        } else if (!phoneNum.matches("\\d{11}")) {
            result = R.string.phone_wrong;
        }
        return result;
    }

    public int checkRegister() {
        int result = checkSendMsg();
        // Phone errors come first, so the code and password are checked only once the number is
        // valid.
        if (result != -1) {
            return result;
        }
        if (TextUtils.isEmpty(validationCode)) {
            result = R.string.verify_empty;
        } else if (TextUtils.isEmpty(password)) {
            result = R.string.password_empty;
        } else if (password.length() < 6 || password.length() > 16) {
            result = R.string.password_length;
        }
        return result;
    }
}
