/*
 * Exercises registration, password login, third-party login and password reset under Robolectric
 * against the Phone's server. Tests seed accounts with addUser, read SMS codes back with
 * lastSmsCode, and drive LoginActivity or ForgetPwdActivity by typing into and clicking views
 * found by id. Each path that should succeed ends in assertLoggedInAndHome, which checks the
 * stored user and token and makes a real API call with them. tearDown clears the third-party test
 * result and stops the server.
 */
package com.telvotra.aipb.ui;


import com.telvotra.aipb.Phone;
import com.telvotra.aipb.bean.network.user.ResUserInfoModel;
import com.telvotra.aipb.frame.ApiRequest;
import com.telvotra.aipb.ui.home.HomeActivityV3;
import com.telvotra.aipb.util.ConstantUtil;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private static final String PHONE = "13800000001";
    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        // Clears the result set by thirdPartyIdentityLogsIn so no later test logs in through it.
        UMShareAPI.setTestResult(null);
        phone.server.stop();
    }

    @Test
    public void tabsSwitchRegisterAndLogin() {
        // The register form shows first and the two forms never exist together.
        phone.start(LoginActivity.class);
        assertNotNull(phone.find("registerButton"));
        assertNull(phone.find("loginButton"));
        phone.click("登录");
        assertNotNull(phone.find("loginButton"));
        assertNull(phone.find("registerButton"));
        phone.click("注册");
        assertNotNull(phone.find("registerButton"));
    }

    @Test
    public void registerWithSmsCodeOpensHome() {
        phone.start(LoginActivity.class).type("phoneNum", PHONE).click("fetchCaptchaButton");
        // After the code is requested, the button counts down, such as "(60s)".
        assertTrue(phone.waitFor(() -> phone.text("fetchCaptchaButton").matches("\\(\\d+s\\)")));
        phone.type("validationCode", phone.server.lastSmsCode(PHONE)).type("password", "abc123").click("registerButton");
        assertLoggedInAndHome();
        assertEquals(PHONE, ConstantUtil.getUserInfo(RuntimeEnvironment.getApplication()).getPhoneNum());
    }

    @Test
    public void registerWithEmptyFieldsShowsAppMessage() {
        // Register errors come as toasts, checked field by field: phone number first, then code.
        phone.start(LoginActivity.class).click("registerButton");
        assertEquals("请输入手机号", phone.toast());
        phone.type("phoneNum", PHONE).click("registerButton");
        assertEquals("请输入验证码", phone.toast());
    }

    @Test
    public void passwordLoginOpensHome() {
        phone.server.addUser(PHONE, "abc123");
        phone.start(LoginActivity.class).click("登录");
        phone.type("phoneNum", PHONE).type("password", "abc123").click("loginButton");
        assertLoggedInAndHome();
        assertEquals(PHONE, ConstantUtil.getUserInfo(RuntimeEnvironment.getApplication()).getPhoneNum());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        phone.server.addUser(PHONE, "abc123");
        phone.start(LoginActivity.class).click("登录");
        phone.type("phoneNum", PHONE).type("password", "abc124").click("loginButton");
        // A rejected password leaves the login screen on top and saves no user.
        assertTrue(phone.waitFor(() -> "账号或密码错误".equals(phone.toast())));
        assertTrue(phone.top() instanceof LoginActivity);
        assertNull(ConstantUtil.getUserInfo(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void emptyLoginFieldsShowAppMessage() {
        phone.start(LoginActivity.class).click("登录").click("loginButton");
        // Login form errors show in login_error_tv, not as toasts.
        assertEquals("请输入手机号", phone.text("login_error_tv"));
        phone.type("phoneNum", PHONE).click("loginButton");
        assertEquals("请输入密码", phone.text("login_error_tv"));
    }

    @Test
    public void thirdPartyWithoutAppSaysNotInstalled() {
        // With no test result set, both third-party buttons only toast and login stays on top.
        phone.start(LoginActivity.class).click("登录").click("wxLogin");
        assertEquals("请先安装微信客户端", phone.toast());
        phone.click("qqLogin");
        assertEquals("未安装QQ客户端", phone.toast());
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @Test
    public void thirdPartyIdentityLogsIn() {
        Map<String, String> info = new HashMap<>();
        info.put("openid", "wx-openid-1");
        info.put("name", "微信用户");
        info.put("iconurl", "http://127.0.0.1/a.png");
        info.put("accessToken", "at");
        // The saved nickname is expected to come from the result's name entry.
        UMShareAPI.setTestResult(info);
        phone.start(LoginActivity.class).click("登录").click("wxLogin");
        assertLoggedInAndHome();
        assertEquals("微信用户", ConstantUtil.getUserInfo(RuntimeEnvironment.getApplication()).getNickname());
    }

    @Test
    public void forgetPasswordResetsAndLogsIn() {
        phone.server.addUser(PHONE, "abc123");
        phone.start(LoginActivity.class).click("登录").click("forgetPasswordBtn");
        assertTrue(phone.top() instanceof ForgetPwdActivity);
        phone.type("phoneNum", PHONE).click("fetchCaptchaButton");
        assertTrue(phone.waitFor(() -> phone.text("fetchCaptchaButton").matches("\\(\\d+s\\)")));
        // The reset uses a fresh SMS code and a new password, then must end logged in.
        phone.type("validationCode", phone.server.lastSmsCode(PHONE)).type("password", "xyz789").click("findPwdBtn");
        assertLoggedInAndHome();
    }

    @Test
    public void forgetPasswordEmptyFieldShowsAppMessage() {
        phone.start(ForgetPwdActivity.class).click("findPwdBtn");
        assertEquals("请输入手机号", phone.toast());
        assertTrue(phone.top() instanceof ForgetPwdActivity);
    }

    /** The job ended on Home with the user and its token saved, and the server takes that token. */
    private void assertLoggedInAndHome() {
        // On failure the message shows the activity stack.
        assertTrue(phone.stack.toString(), phone.waitFor(() -> phone.top() instanceof HomeActivityV3));
        ResUserInfoModel user = ConstantUtil.getUserInfo(RuntimeEnvironment.getApplication());
        assertNotNull(user.getToken());
        assertEquals(user.getToken(), ConstantUtil.getAipbToken(RuntimeEnvironment.getApplication()));
        // blockingFirst waits for the first emission; the first result's nickname must match the
        // saved user.
        assertEquals(user.getNickname(), ApiRequest.getApiService(RuntimeEnvironment.getApplication())
                .getUserDetails().blockingFirst().getResults().get(0).getNickname());
    }
}
