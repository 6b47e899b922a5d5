/*
 * Holds a phone number and verification code and checks them, returning a string resource id for
 * the first problem found or -1 when none is found.
 */
package com.telvotra.aipb.bean.network.mine;

import android.text.TextUtils;

import com.blankj.utilcode.utils.StringUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.frame.BaseModel;

public class ReqBindPhone extends BaseModel{
    /**
     * Both fields start as empty strings, so a fresh object fails the empty checks rather than
     * reaching the length check with null.
     */
    private String phoneNum="";
    private String validationCode="";

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getValidationCode() {
        return validationCode;
    }

    public void setValidationCode(String validationCode) {
        this.validationCode = validationCode;
    }
    public int bindPhone(){
        int result = -1;
        if (TextUtils.isEmpty(phoneNum)) {
            result = R.string.bindPhone_phone_empty;
        }else if(TextUtils.isEmpty(validationCode)){
            result = R.string.bindPhone_verify_empty;
        }else if(StringUtils.length(phoneNum) != 11){
            result = R.string.login_username_wrong;
        }
        return result;
    }
    public int verify(){
        int result = -1;
        if (TextUtils.isEmpty(phoneNum)) {
            result = R.string.bindPhone_phone_empty;
        }else if(StringUtils.length(phoneNum) != 11){
            result = R.string.login_username_wrong;
        }
        return result;
    }
}
