/*
 * Robolectric tests that drive the Mine tab, the child editor, the user profile, the school
 * picker, device binding, play time and medal screens through the Phone helper. Each check looks
 * at the screen, at what ConstantUtil has stored, or at data read back through the ApiService2
 * calls. setUp signs in a fresh Phone for every test, and tearDown stops that Phone's server. The
 * helpers add children straight through the API, so a screen already has data when it first loads.
 * childId, details and editChild always use the first child in the server's list.
 */
package com.telvotra.aipb.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telvotra.aipb.Phone;
import com.telvotra.aipb.R;
import com.telvotra.aipb.api.ApiService2;
import com.telvotra.aipb.bean.network.common.ReqChildModel;
import com.telvotra.aipb.bean.network.menu.ReqHabitSetStarModel;
import com.telvotra.aipb.bean.network.mine.ReqSaveChildInfoModel;
import com.telvotra.aipb.bean.network.mine.ResChildrenDetailsModel;
import com.telvotra.aipb.bean.network.mine.ResPlayTimeDetailsModel;
import com.telvotra.aipb.frame.ApiRequest;
import com.telvotra.aipb.ui.home.HomeActivityV3;
import com.telvotra.aipb.ui.mine.HotLineActivity;
import com.telvotra.aipb.ui.mine.MyAccountActivity;
import com.telvotra.aipb.ui.mine.UpdateMyInfoActivity.EditInfoParams;
import com.telvotra.aipb.ui.mine.UpdateMyInfoActivity;
import com.telvotra.aipb.ui.mine.child.AddChildActivity;
import com.telvotra.aipb.ui.mine.child.BindDeviceV2Activity;
import com.telvotra.aipb.ui.mine.child.MedalDisplayActivity;
import com.telvotra.aipb.ui.mine.invite.InviteActivity;
import com.telvotra.aipb.ui.setting.account_pwd.SettingActivity;
import com.telvotra.aipb.util.ConstantUtil;
import com.telvotra.aipb.view.EditTextWithClear;
import com.telvotra.aipb.view.other.ChildView;
import com.telvotra.aipb.view.other.MedalView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Robolectric's application is the context for both the API service and ConstantUtil's stored
     * user, token and settings.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Phone phone;
    private ApiService2 api;

    @Before
    public void setUp() throws Exception {
        phone = new Phone().signIn("13800000001");
        // Tests use this service to add data and to check the server's state without going through
        // the screens.
        api = ApiRequest.getApiService(app);
    }

    @After
    public void tearDown() {
        // Stopping the server here keeps one test's data and port from reaching the next test.
        phone.server.stop();
    }

    @Test
    public void mineTabShowsUserChildrenAndOpensMenus() throws Exception {
        // The child is added before the tab opens, so the first load of the Mine tab must already
        // list it.
        addChild("小明");
        phone.start(HomeActivityV3.class).click("我的");
        assertTrue(phone.waitFor(() -> phone.screen().contains("小明")));
        assertEquals("用户0001", phone.text("userName"));
        assertEquals("用户0001", ConstantUtil.getUserInfo(app).getNickname());
        // The second child reaches the server only after the tab is showing, so only the pull
        // refresh can bring it onto the screen.
        addChild("小红");
        phone.pull();
        assertTrue(phone.waitFor(() -> phone.screen().contains("小红")));
        // opens() leaves every started screen unopened, so all four rows are tapped on the same
        // Mine screen, one after the other.
        assertEquals(Arrays.asList(MyAccountActivity.class, InviteActivity.class, HotLineActivity.class, SettingActivity.class),
                Arrays.asList(opens("我的账户"), opens("邀请家人"), opens("联系客服"), opens("设置")));
    }

    @Test
    public void deletingTheSelectedChildTellsTheHabitTab() {
        addChild("小明");
        addChild("小红");
        phone.start(HomeActivityV3.class).click("习惯");
        // The habit tab starts on the first child, 小明, so the deletion below removes the child
        // that tab has selected.
        assertTrue(phone.waitFor(() -> "小明".equals(phone.text("child_name_tv"))));
        phone.click("我的");
        assertTrue(phone.waitFor(() -> phone.screen().contains("小红")));
        // The tap arguments are a view index and x and y fractions of that view's size, so (1, 0)
        // is the top-right corner of the first child's avatar.
        phone.tap("avatarUrl", 0, 1, 0).click("删除");
        assertTrue(phone.waitFor(() -> "删除成功".equals(phone.toast())));
        assertFalse(phone.screen().contains("小明"));
        // The server is asked directly, to prove the deletion reached it and did not only change
        // the screen.
        assertEquals(1, api.getChildrenList().blockingFirst().getResults().size());
        phone.pass(3000).click("习惯");
        // The habit tab must now have moved to 小红, the only child left.
        assertTrue(phone.waitFor(() -> "小红".equals(phone.text("child_name_tv"))));
    }

    @Test
    public void myProfileSavesAvatarNicknameAndBirthday() throws Exception {
        phone.start(HomeActivityV3.class).click("我的").click("avatarIcon").click("头像");
        phone.pick(png());
        assertTrue(phone.waitFor(() -> ConstantUtil.getUserInfo(app).getAvatarIconUrl() != null));
        // The stored avatar URL points at the local test server, so the picked image was uploaded
        // and not only kept on the device.
        assertTrue(api.getUserDetails().blockingFirst().getResults().get(0).getAvatarIconUrl().startsWith("http://127.0.0.1:"));
        phone.click("昵称").type("myInfoEditText", "小明爸爸").click("toolBarRightBtn").click("生日");
        phone.turn("year", "1985年").click("makeSure");
        // Concatenating with "" turns a null birthday into "null" rather than throwing, so the
        // wait simply keeps polling until the save arrives.
        assertTrue(phone.waitFor(() -> ("" + ConstantUtil.getUserInfo(app).getBirthday()).startsWith("1985")));
        assertEquals("小明爸爸", api.getUserDetails().blockingFirst().getResults().get(0).getNickname());
        phone.click("toolBarBackButton");
        // Going back, the Mine tab must show the nickname saved on the profile screen.
        assertEquals("小明爸爸", phone.text("userName"));
    }

    @Test
    public void editOneValueReturnsTheEditedText() {
        EditInfoParams params = new EditInfoParams();
        params.setContent("第一小学");
        // The editor gets its starting text from the serialized params extra, and top() returns
        // the activity so its result can be read later.
        Activity editor = phone.start(new Intent(app, UpdateMyInfoActivity.class).putExtra("params", params)).top();
        assertEquals("第一小学", ((EditTextWithClear) phone.find("myInfoEditText")).getEditText().getText().toString());
        phone.type("myInfoEditText", "第二小学").click("toolBarRightBtn");
        // The result goes back as the same extra name, "params", with the new text in resultValue.
        assertEquals("第二小学", ((EditInfoParams) shadowOf(editor).getResultIntent().getSerializableExtra("params")).getResultValue());
    }

    @Test
    public void addChildWithNoChildYetSavesItAndShowsItOnMineAndHabit() throws Exception {
        // Opening Habit before Mine creates the habit tab while there are still no children, and
        // the last step checks that it picks up the new one.
        phone.start(HomeActivityV3.class).click("习惯").click("我的");
        assertTrue(phone.waitFor(() -> phone.screen().contains("添加孩子")));
        phone.click("添加孩子").type("nickName", "小明").click("女").click("妈妈").click("birthday");
        phone.turn("year", "2015年").click("makeSure");
        // After the text editor saves, the form is the top screen again, so the avatar is tapped
        // there.
        phone.click("监护密码").type("myInfoEditText", "4321").click("toolBarRightBtn").click("avatarUrl").pick(png());
        // A tag on the avatar view shows that the first pick has been handled before the second
        // one is made.
        assertTrue(phone.waitFor(() -> phone.find("avatarUrl").getTag() != null));
        // A second, 60-pixel image replaces the 40-pixel one, and the width check below proves
        // that the later pick is the one saved.
        phone.click("avatarUrl").pick(png(60)).pass(3000);
        phone.click("toolBarRightBtn");
        assertTrue(phone.waitFor(() -> phone.top() instanceof HomeActivityV3 && phone.screen().contains("小明")));
        ResChildrenDetailsModel saved = details();
        // The saved record holds 女 as gender "2" and 妈妈 as relation "2", and the birthday starts
        // with the chosen year.
        assertEquals(Arrays.asList("小明", "2", "2", "2015"),
                Arrays.asList(saved.getName(), saved.getGender(), saved.getRelations(), saved.getBirthday().substring(0, 4)));
        assertTrue(saved.getAvatarUrl().startsWith("http://127.0.0.1:"));
        // The avatar is downloaded from the test server and decoded so its width can be checked.
        try (InputStream in = new URL(saved.getAvatarUrl()).openStream()) {
            assertEquals(60, BitmapFactory.decodeStream(in).getWidth());
        }
        phone.pass(3000).click("习惯");
        assertTrue(phone.waitFor(() -> "小明".equals(phone.text("child_name_tv"))));
    }

    @Test
    public void editChildLoadsDetailsAndUpdatesMine() {
        addChild("小明");
        phone.start(HomeActivityV3.class).click("我的");
        assertTrue(phone.waitFor(() -> phone.screen().contains("小明")));
        // A tap at the centre of the avatar opens the child's editor. The nickname filling in
        // shows that the details were loaded.
        phone.tap("avatarUrl", 0, 0.5f, 0.5f);
        assertTrue(phone.waitFor(() -> "小明".equals(phone.text("nickName"))));
        phone.type("nickName", "大明").click("toolBarRightBtn");
        assertTrue(phone.waitFor(() -> phone.top() instanceof HomeActivityV3 && phone.screen().contains("大明")));
        assertEquals("大明", details().getName());
    }

    @Test
    public void unsavedChildOpensNoMedalsAndNeedsAName() {
        phone.start(AddChildActivity.class).click("荣誉勋章");
        // A child that has not been saved yet has no medals, so the tap leaves the editor on top.
        assertTrue(phone.top() instanceof AddChildActivity);
        phone.click("toolBarRightBtn");
        assertTrue(phone.waitFor(() -> "请输入孩子昵称".equals(phone.toast())));
        assertTrue(phone.top() instanceof AddChildActivity);
        // With no nickname, saving stops at the toast and nothing reaches the server.
        assertTrue(api.getChildrenList().blockingFirst().getResults().isEmpty());
    }

    @Test
    public void schoolIsChosenByProvinceCityAndName() {
        // The editor at the bottom of the stack is kept so the test can check that the picker
        // returns to that same instance.
        Activity addChild = phone.start(AddChildActivity.class).click("school").stack.get(0);
        assertTrue(phone.waitFor(() -> phone.screen().contains("广东省")));
        phone.click("广东省");
        assertTrue(phone.waitFor(() -> phone.screen().contains("深圳市")));
        phone.click("深圳市").type("myInfoEditText", "南山小学").click("toolBarRightBtn");
        assertSame(addChild, phone.top());
        // The school text joins the province and the city with a space, then adds the typed name
        // straight after the city.
        assertEquals("广东省 深圳市南山小学", phone.text("school"));
    }

    @Test
    public void bindDeviceOnWifiDrawsNetworkAndPassword() throws Exception {
        phone.wifi("HomeNet");
        addChild("小明");
        editChild();
        // The view is looked up after a tap at its top-left corner, so the hit region below can be
        // read from the live view.
        View childView = phone.tap("childView", 0, 0, 0).find("childView");
        // The bind-device region is a private field, read by reflection. Its bounds are in view
        // pixels.
        Rect device = ((Region) field(ChildView.class, "regionBindDevice").get(childView)).getBounds();
        // The region's centre becomes fractions of the view's size because tap takes fractions.
        // For example, x 150 in a 300-pixel-wide view becomes 0.5.
        phone.tap("childView", 0, device.exactCenterX() / childView.getWidth(), device.exactCenterY() / childView.getHeight());
        assertTrue(phone.top() instanceof BindDeviceV2Activity);
        // Android's WifiInfo gives a UTF-8 SSID wrapped in quotes, and the screen shows it that
        // way.
        assertEquals("\"HomeNet\"", phone.text("wifiName"));
        phone.type("wifiPassword", "secret88").click("bind");
        assertTrue(phone.waitFor(() -> ((ImageView) phone.find("qrImage")).getDrawable() != null));
        Bitmap qr = ((BitmapDrawable) ((ImageView) phone.find("qrImage")).getDrawable()).getBitmap();
        // The bitmap's ARGB pixels are copied into one row-major array, which is the form
        // RGBLuminanceSource takes.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The decoded text uses the Wi-Fi QR format: S is the SSID without quotes, P is the
        // password, and the text ends with ";;".
        assertEquals("WIFI:S:HomeNet;P:secret88;;", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
    }

    @Test
    public void bindDeviceOffWifiSaysSo() {
        phone.start(BindDeviceV2Activity.class);
        // With no network set on the Phone, the toast appears as the screen starts and the network
        // name stays empty.
        assertEquals("请先连接WIFI网络", phone.toast());
        assertEquals("", phone.text("wifiName"));
    }

    @Test
    public void playTimeOfASavedChildLoadsAndSaves() {
        addChild("小明");
        editChild();
        phone.click("玩乐约定");
        // A child with no saved play time shows zero minutes.
        assertTrue(phone.waitFor(() -> phone.screen().contains("0分钟")));
        phone.click("游戏").turn("time", "30 分钟").click("makeSure").click("学习");
        phone.turn("needCase", "2小时").turn("rewardTime", "20 分钟").click("makeSure");
        // The total is the 30 game minutes plus the 20 reward minutes, which makes 50. The
        // two-hour study need does not add to it.
        assertEquals("50分钟", phone.text("totalTime"));
        phone.click("toolBarRightBtn");
        assertTrue(phone.waitFor(() -> phone.top() instanceof AddChildActivity));
        ResPlayTimeDetailsModel saved = api.getPlayTimeDetails(new ReqChildModel(childId())).blockingFirst().getResults().get(0);
        // The server stores the values as strings.
        assertEquals(Arrays.asList("30", "50"), Arrays.asList(saved.getGameTime(), saved.getTotalTime()));
    }

    @Test
    public void playTimeOfANewChildOnlyReturnsTheValues() {
        phone.start(AddChildActivity.class).type("nickName", "小明").click("玩乐约定");
        phone.click("动画片").turn("time", "20 分钟").click("makeSure").click("toolBarRightBtn");
        // For a child that is not saved yet, the play-time screen only hands its values back to
        // the editor, and the server stays empty.
        assertTrue(phone.top() instanceof AddChildActivity);
        assertTrue(api.getChildrenList().blockingFirst().getResults().isEmpty());
        phone.click("toolBarRightBtn");
        assertTrue(phone.waitFor(() -> !api.getChildrenList().blockingFirst().getResults().isEmpty()));
        // The 20 cartoon minutes reach the server only when the child itself is saved.
        assertEquals("20", api.getPlayTimeDetails(new ReqChildModel(childId())).blockingFirst().getResults().get(0).getCartoonTime());
    }

    @Test
    public void medalsShowObtainedOnesAndCounts() throws Exception {
        // Giving one star on habit "101" before opening the screen makes one medal count as
        // obtained.
        ReqHabitSetStarModel star = new ReqHabitSetStarModel(addChild("小明"), "101");
        star.setStarNum("1");
        api.habitSetStar(star).blockingFirst();
        editChild();
        phone.click("荣誉勋章");
        assertTrue(phone.top() instanceof MedalDisplayActivity);
        assertTrue(phone.waitFor(() -> "已获得1枚".equals(phone.text("medal_get"))));
        // The total of 3 comes from the test server's medal data.
        assertEquals("共3枚", phone.text("medal_total"));
        Field color = field(MedalView.class, "mBgColor");
        // An obtained medal is drawn with the Yellow background and one not yet obtained with
        // colorAppGray430. Both are read from MedalView's private field.
        assertEquals(app.getResources().getColor(R.color.Yellow), color.get(phone.find("medalView", 0)));
        assertEquals(app.getResources().getColor(R.color.colorAppGray430), color.get(phone.find("medalView", 1)));
    }

    // ---------------------------------------------------------------- helpers

    private String addChild(String name) {
        ReqSaveChildInfoModel child = new ReqSaveChildInfoModel();
        child.setName(name);
        // Only the name is set. The id of the first result is returned so the test can use it in
        // other requests.
        return api.addchild(child).blockingFirst().getResults().get(0).getId();
    }

    private String childId() {
        // With more than one child, the result depends on the order of the server's list.
        return api.getChildrenList().blockingFirst().getResults().get(0).getId();
    }

    private ResChildrenDetailsModel details() {
        return api.getChildrenDetails(new ReqChildModel(childId())).blockingFirst().getResults().get(0);
    }

    /** Opens the child's page the way the Mine tab does, with the child from the list. */
    private void editChild() {
        phone.start(new Intent(app, AddChildActivity.class).putExtra("child", api.getChildrenList().blockingFirst().getResults().get(0)));
        // Waiting for the nickname to fill in makes sure the details have loaded before the test
        // goes on.
        assertTrue(phone.waitFor(() -> !phone.text("nickName").isEmpty()));
    }

    /** Taps a Mine menu row and tells which screen it starts (that screen is left unopened). */
    private Class<?> opens(String title) throws Exception {
        // Rows are scanned by index until find gives null. The parent of the matching title is
        // clicked, because the whole row handles the click.
        for (int i = 0; phone.find("title", i) != null; i++) {
            View v = phone.find("title", i);
            if (title.equals(((TextView) v).getText().toString())) {
                ((View) v.getParent()).performClick();
            }
        }
        // Idling the main looper runs the click handler. Robolectric records the start intent and
        // does not launch the screen.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the queue, so each call sees only its own
        // row's screen. If no row matched, there is no intent and the call throws.
        return Class.forName(shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A small PNG image file, as the user's photos hold. */
    private String png() throws Exception {
        return png(40);
    }

    private String png(int side) throws Exception {
        // A new temp file in the cache directory keeps each picked image apart from the others.
        File png = File.createTempFile("avatar", ".png", app.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The bitmap is a blank side-by-side ARGB image. PNG is lossless, so the quality value
            // of 100 has no effect.
            Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png.getPath();
    }

    private static Field field(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        // setAccessible lets the tests read private view fields such as regionBindDevice and
        // mBgColor.
        f.setAccessible(true);
        return f;
    }
}
