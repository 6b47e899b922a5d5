/*
 * Reuses the register request's fields and check: checkFindPwd returns checkRegister's result
 * unchanged.
 */
package com.telvotra.aipb.bean.network.user;

/**
 * 找回密码: 与注册相同的手机号、验证码和新密码
 */
public class ReqForgetPwdModel extends ReqRegisterModel {
    public int checkFindPwd() {
        return checkRegister();
    }
}
