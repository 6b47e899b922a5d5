/*
 * Request body asking for a verification message to phoneNum. msgType selects the purpose, and the
 * static factories fix each code so callers need not write the digits themselves.
 */
package com.telvotra.aipb.bean.network.common;

import com.telvotra.aipb.frame.BaseModel;

public class ReqSendMsgModel extends BaseModel {
    private String phoneNum;
    /**
     * 验证码类型(0登陆   1绑定手机  2注册  3忘记密码)
     */
    private String msgType;

    public ReqSendMsgModel(String phoneNum, String msgType) {
        this.phoneNum = phoneNum;
        this.msgType = msgType;
    }

    /**
     * Each factory differs only in the msgType string it passes, from "0" here to "3" in
     * createForForgetPwd. phoneNum is passed through without any check.
     */
    public static ReqSendMsgModel createForLogin(String phoneNum) {
        return new ReqSendMsgModel(phoneNum, "0");
    }

    public static ReqSendMsgModel createForBindPhone(String phoneNum) {
        return new ReqSendMsgModel(phoneNum, "1");
    }

    public static ReqSendMsgModel createForRegister(String phoneNum) {
        return new ReqSendMsgModel(phoneNum, "2");
    }

    public static ReqSendMsgModel createForForgetPwd(String phoneNum) {
        return new ReqSendMsgModel(phoneNum, "3");
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
