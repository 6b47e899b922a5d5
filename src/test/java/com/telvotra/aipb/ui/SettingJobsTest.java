/*
 * Robolectric tests for the settings switches, cache clearing, logout, the account and password
 * screens, phone binding, the About screen and feedback. Each test creates its own Phone and signs
 * in with PHONE, and tearDown stops that Phone's server. The checks read the screen,
 * ConstantUtil's stored user, token and settings, login attempts through the API, and the server
 * helpers that return the last SMS code and the stored feedback.
 */
package com.telvotra.aipb.ui;

import android.app.Application;
import android.widget.TextView;

import com.telvotra.aipb.Phone;
import com.telvotra.aipb.R;
import com.telvotra.aipb.SplashActivity;
import com.telvotra.aipb.bean.network.user.ReqLoginModel;
import com.telvotra.aipb.frame.ApiRequest;
import com.telvotra.aipb.ui.mine.AboutUsActivity;
import com.telvotra.aipb.ui.mine.BindPhoneActivity;
import com.telvotra.aipb.ui.mine.FeedbackActivity;
import com.telvotra.aipb.ui.setting.account_pwd.AccountPassWordActivity;
import com.telvotra.aipb.ui.setting.account_pwd.ModifyAccountActivity;
import com.telvotra.aipb.ui.setting.account_pwd.ModifyPasswordActivity;
import com.telvotra.aipb.ui.setting.account_pwd.SettingActivity;
import com.telvotra.aipb.util.ConstantUtil;
import com.telvotra.aipb.view.common.LimitTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import it.beppi.tristatetogglebutton_library.TriStateToggleButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    private static final String PHONE = "13800000014";
    /**
     * The number that the bind test moves the account to. It differs from PHONE so the change can
     * be seen.
     */
    private static final String NEW_PHONE = "13900000014";
    private final Application app = RuntimeEnvironment.getApplication();
    private Phone phone;

    @Before
    public void setUp() {
        // setUp does not sign in. Each test calls signIn itself before starting its first screen.
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.server.stop();
    }

    @Test
    public void settingSwitchesSaveToServerAndLoadFromIt() {
        phone.signIn(PHONE).start(SettingActivity.class);
        // The settings page fetches the switches and stores them locally. The test waits for that
        // before tapping.
        assertTrue(phone.waitFor(() -> ConstantUtil.getSetting(app) != null));
        phone.click("switchBtn", 0);
        // Turning the first switch off must reach the server as isNotify "0" and update the stored
        // setting.
        assertTrue(phone.waitFor(() -> "0".equals(ApiRequest.getApiService(app).getSettingDetails().blockingFirst()
                .getResults().get(0).getIsNotify())));
        assertFalse(ConstantUtil.getSetting(app).isNotify());

        // 本机设置丢失后，再进设置页从服务器取回开关
        ConstantUtil.setSetting(app, null);
        phone.back().start(SettingActivity.class);
        assertTrue(phone.waitFor(() -> ConstantUtil.getSetting(app) != null));
        assertEquals(TriStateToggleButton.ToggleStatus.off, ((TriStateToggleButton) phone.find("switchBtn", 0)).getToggleStatus());
        assertEquals(TriStateToggleButton.ToggleStatus.on, ((TriStateToggleButton) phone.find("switchBtn", 1)).getToggleStatus());
    }

    @Test
    public void clearCacheEmptiesCachesAndKeepsTheLogin() throws IOException {
        // The file sits in the cache directory's image_manager_disk_cache folder so that clearing
        // the cache has something to remove.
        File image = new File(app.getCacheDir(), "image_manager_disk_cache/photo.0");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[2048]);
        }
        phone.signIn(PHONE).start(SettingActivity.class);
        String token = ConstantUtil.getAipbToken(app);
        // 2048 bytes is 2048 / 1024 = 2 KB, shown with two decimals.
        assertEquals("2.00KB", cacheSize());

        // Two clicks: the row first, then the button with the same label that it brings up.
        phone.click("清除缓存").click("清除缓存");
        // The screen text is the failure message, which shows what was on screen if the size never
        // reaches zero.
        assertTrue(phone.screen(), phone.waitFor(() -> "0.0Byte".equals(cacheSize())));
        assertFalse(image.exists());
        assertEquals(PHONE, ConstantUtil.getUserInfo(app).getPhoneNum());
        // Clearing the cache must leave the signed-in user and the token as they were.
        assertEquals(token, ConstantUtil.getAipbToken(app));
    }

    @Test
    public void logoutClosesScreensAndTheNextStartOpensLogin() {
        phone.signIn(PHONE).start(AboutUsActivity.class).start(SettingActivity.class);
        phone.click("退出登录");
        assertTrue(phone.top() instanceof LoginActivity);
        // Logout closes both opened screens and leaves only the login screen.
        assertEquals(1, phone.stack.size());
        assertNull(ConstantUtil.getUserInfo(app));
        assertNull(ConstantUtil.getAipbToken(app));

        // With the token gone, starting from the splash screen goes to the login screen again.
        phone.back().start(SplashActivity.class);
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @Test
    public void accountScreenShowsPhoneAndOpensItsRows() {
        phone.signIn(PHONE).start(SettingActivity.class).click("账号与密码");
        assertEquals(PHONE, phone.text("mobile"));
        phone.click("password");
        assertTrue(phone.top() instanceof ModifyPasswordActivity);
        // Going back between rows returns to the account screen, so each row is tapped there.
        phone.back().click("mobilely");
        assertTrue(phone.top() instanceof BindPhoneActivity);
        phone.back().click("accountly");
        assertTrue(phone.top() instanceof ModifyAccountActivity);
    }

    @Test
    public void setAccountNameSavesItAndRefreshesTheAccountScreen() {
        phone.signIn(PHONE).start(AccountPassWordActivity.class).click("accountly");
        phone.type("account", "xiaoming").click("toolBarRightBtn");
        assertTrue(phone.waitFor(() -> phone.top() instanceof AccountPassWordActivity));
        assertEquals("xiaoming", phone.text("account"));
        // The new account name is stored in the local user info as well as shown on the account
        // screen.
        assertEquals("xiaoming", ConstantUtil.getUserInfo(app).getUsername());
    }

    @Test
    public void changePasswordSwitchesTheLoginPassword() {
        phone.signIn(PHONE).start(ModifyPasswordActivity.class);
        // The submit button stays disabled until the fields are filled in.
        assertFalse(phone.find("registerButton").isEnabled());
        phone.type("oldPassword", "123456").type("newPassword", "654321").type("confirmPassword", "654321");
        phone.click("registerButton");
        // After a successful change the screen closes itself, leaving the stack empty.
        assertTrue(phone.waitFor(() -> phone.stack.isEmpty()));
        assertEquals("密码修改成功", phone.toast());
        // Logging in through the real API proves that the server now takes the new password and
        // refuses the old one.
        assertTrue(logsIn("654321"));
        assertFalse(logsIn("123456"));
    }

    @Test
    public void mismatchedNewPasswordsAreRefusedBeforeTheServer() {
        phone.signIn(PHONE).start(ModifyPasswordActivity.class);
        phone.type("oldPassword", "123456").type("newPassword", "654321").type("confirmPassword", "654322");
        phone.click("registerButton");
        // The mismatch is caught on the device. The old password still works afterwards, so
        // nothing reached the server.
        assertEquals(app.getString(R.string.password_not_same), phone.toast());
        assertTrue(phone.top() instanceof ModifyPasswordActivity);
        assertTrue(logsIn("123456"));
    }

    @Test
    public void bindPhoneWithTheSmsCode() {
        phone.signIn(PHONE).start(AccountPassWordActivity.class).click("mobilely");
        phone.type("phoneNum", NEW_PHONE).click("sendMs");
        // The countdown shows as, for example, "(59s)". The pattern accepts 50 to 59 seconds, and
        // the button stays disabled while the countdown runs.
        assertTrue(phone.waitFor(() -> phone.text("sendMs").matches("\\(5\\ds\\)")));
        assertFalse(phone.find("sendMs").isEnabled());
        // The test server keeps the last SMS code it sent to each number, so the real code can be
        // typed in.
        phone.type("validationCode", phone.server.lastSmsCode(NEW_PHONE)).click("bind");
        assertTrue(phone.waitFor(() -> phone.top() instanceof AccountPassWordActivity));
        assertEquals(NEW_PHONE, phone.text("mobile"));
        assertEquals(NEW_PHONE, ConstantUtil.getUserInfo(app).getPhoneNum());
    }

    @Test
    public void bindPhoneClearsTheNumberAndGoesBack() {
        phone.signIn(PHONE).start(BindPhoneActivity.class).type("phoneNum", NEW_PHONE).click("delete");
        // The delete control empties the number field.
        assertEquals("", phone.text("phoneNum"));
        phone.click("toolBarBackButton");
        // The toolbar back button closes the only screen.
        assertTrue(phone.stack.isEmpty());
    }

    @Test
    public void aboutShowsTheVersionAndOpensFeedback() {
        phone.signIn(PHONE).start(SettingActivity.class).click("关于我们");
        // The version shown on the About screen is "1.0".
        assertEquals("1.0", phone.text("version"));
        // "feddback" is the view id as the layout spells it.
        phone.click("feddback");
        assertTrue(phone.top() instanceof FeedbackActivity);
    }

    @Test
    public void feedbackIsStoredAndTheScreenCloses() {
        phone.signIn(PHONE).start(FeedbackActivity.class);
        LimitTextView limit = phone.find("limitTextView");
        char[] tooLong = new char[250];
        Arrays.fill(tooLong, '好');
        // 250 characters are typed and the limit view cuts them to 200.
        limit.getEditText().setText(new String(tooLong));
        assertEquals(200, limit.getEditText().length());
        limit.getEditText().setText("希望多一些习惯");
        assertTrue(phone.find("submit").isEnabled());
        phone.click("submit");
        assertTrue(phone.waitFor(() -> phone.stack.isEmpty()));
        assertEquals("感谢您的宝贵意见", phone.toast());
        // The server stores exactly the one submitted text for this user.
        assertEquals(Collections.singletonList("希望多一些习惯"), phone.server.feedbacks(PHONE));
    }

    @Test
    public void emptyFeedbackCannotBeSubmitted() {
        phone.signIn(PHONE).start(FeedbackActivity.class);
        assertFalse(phone.find("submit").isEnabled());
        LimitTextView limit = phone.find("limitTextView");
        limit.getEditText().setText("好");
        assertTrue(phone.find("submit").isEnabled());
        limit.getEditText().setText("");
        // Clearing the text disables submit again, and the server has received nothing.
        assertFalse(phone.find("submit").isEnabled());
        assertTrue(phone.server.feedbacks(PHONE).isEmpty());
    }

    private String cacheSize() {
        // The second view with the id "text" holds the cache size on the settings screen.
        return ((TextView) phone.find("text", 1)).getText().toString();
    }

    private boolean logsIn(String password) {
        ReqLoginModel login = new ReqLoginModel();
        login.setPhoneNum(PHONE);
        login.setPassword(password);
        try {
            // blockingFirst rethrows an error from the call as a RuntimeException, so a refused
            // login returns false.
            ApiRequest.getApiService(app).login(login).blockingFirst();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
