/*
 * Exercises the daily check-in screen, its history list and detail, and the share dialog, under
 * Robolectric at a fixed 360 by 640 dp screen. openInsist signs in, adds a child and starts
 * InsistActivity with that child's id, returning once the title has text; most tests then act on
 * that screen. Share outcomes are set with UMShareAPI.setTestResult, cleared before and after each
 * test so one test's result cannot reach another. count reads list sizes without a load-more
 * footer, and flingToEnd scrolls a list far enough to request its next page.
 */
package com.telvotra.aipb.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvotra.aipb.Phone;
import com.telvotra.aipb.ui.habit.insist.InsistActivity;
import com.telvotra.aipb.ui.habit.insist.InsistHabitHistoryDetailActivity;
import com.telvotra.aipb.ui.habit.insist.InsistHistoryActivity;
import com.telvotra.aipb.ui.home.HomeActivityV3;
import com.telvotra.aipb.view.common.ShareDialog;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class InsistJobsTest {
    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
        // No share result before the test; only shareFromMineDeliversResult sets one.
        UMShareAPI.setTestResult(null);
    }

    @After
    public void tearDown() {
        UMShareAPI.setTestResult(null);
        phone.server.stop();
    }

    /** Signs in a user with one child and opens the check-in screen for that child. */
    private Phone openInsist(String phoneNum, String childName) {
        phone.signIn(phoneNum);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsistActivity.class);
        intent.putExtra("childId", phone.server.addChild(phoneNum, childName));
        phone.start(intent);
        // The title getting text marks the screen's data as loaded.
        phone.waitFor(() -> !phone.text("title").isEmpty());
        return phone;
    }

    /** The list's entries, without a load-more footer. */
    private int count(String recycler) {
        RecyclerView list = phone.find(recycler);
        // A SwipeMenuRecyclerView wraps its adapter; the origin adapter holds only the entries,
        // without the footer.
        return list instanceof SwipeMenuRecyclerView ? ((SwipeMenuRecyclerView) list).getOriginAdapter().getItemCount()
                : list.getAdapter().getItemCount();
    }

    /** Flings the list to its end, the way a user's swipe asks the list for its next page. */
    private void flingToEnd(String recycler) {
        RecyclerView list = phone.find(recycler);
        // A vertical fling of 20000 followed by pass(3000) lets the scroll finish and the next
        // page request run.
        list.fling(0, 20000);
        phone.pass(3000);
    }

    @Test
    public void checkInRanksSignsAndOpensHistory() {
        // The first account signs in so that the second account's ranking holds one entry.
        openInsist("13800000011", "小明").click("signButton");
        phone.waitFor(() -> count("recyclerView") == 1);
        phone.back();

        openInsist("13800000012", "小红");
        assertEquals("每日阅读打卡", phone.text("title"));
        assertEquals("1", phone.text("joinNumber"));
        assertEquals(1, count("recyclerView"));
        assertEquals("小明", phone.text("childrenName"));
        assertEquals("已坚持1天", phone.text("inisit"));

        phone.click("signButton");
        // After signing, the ranking holds both children and the button stops being clickable.
        assertTrue(phone.waitFor(() -> "已签到".equals(phone.text("signText")) && count("recyclerView") == 2));
        assertEquals("签到成功 +1", phone.toast());
        assertEquals("2", phone.text("signNumber"));
        assertFalse(phone.find("signButton").isClickable());

        // In the today ranking the first row hides its inisit text.
        phone.click("today_range");
        assertTrue(phone.waitFor(() -> count("recyclerView") == 2));
        assertEquals(View.INVISIBLE, ((RecyclerView) phone.find("recyclerView")).getChildAt(0)
                .findViewById(phone.id("inisit")).getVisibility());

        phone.click("toolBarRightBtn");
        assertTrue(phone.top() instanceof InsistHistoryActivity);
    }

    @Test
    public void signingTwiceSignsOnce() {
        openInsist("13800000013", "小明").click("signButton");
        phone.waitFor(() -> "已签到".equals(phone.text("signText")));
        // A second click on the signed button must not count again.
        phone.click("signButton");

        // Restarting with the same intent reloads from the server: still one entry and one sign.
        phone.start(phone.top().getIntent());
        assertTrue(phone.waitFor(() -> count("recyclerView") == 1));
        assertEquals("1", phone.text("signNumber"));
        assertEquals("已坚持1天", phone.text("inisit"));
        assertEquals("已签到", phone.text("signText"));
        assertFalse(phone.find("signButton").isClickable());
    }

    @Test
    public void emptyRankingLeavesSignOpen() {
        // With nobody signed, the ranking is empty and signing stays open.
        openInsist("13800000015", "小明");
        assertEquals(0, count("recyclerView"));
        assertEquals("0", phone.text("joinNumber"));
        assertEquals("签到", phone.text("signText"));
        assertTrue(phone.find("signButton").isClickable());
    }

    @Test
    public void historyRefreshesAndOpensDetail() {
        openInsist("13800000016", "小明").click("signButton");
        phone.waitFor(() -> "已签到".equals(phone.text("signText")));
        phone.click("toolBarRightBtn");
        assertTrue(phone.waitFor(() -> count("insistHistory") >= 2));
        assertEquals("每日阅读打卡", phone.text("title"));

        phone.server.addInsist("21天运动打卡", "2099-01-01", "2099-01-21");
        phone.server.addInsist("亲子阅读打卡", "2018-03-01", "2018-03-21");
        // Pull reloads the history; the test expects three entries with 亲子阅读打卡 as the first title.
        phone.pull();
        assertTrue(phone.waitFor(() -> "亲子阅读打卡".equals(phone.text("title"))));
        assertEquals(3, count("insistHistory"));

        // The second row opens the detail of the check-in this user signed, which has no sign
        // button.
        phone.click("title", 1);
        assertTrue(phone.top() instanceof InsistHabitHistoryDetailActivity);
        assertTrue(phone.waitFor(() -> count("recyclerView") == 1));
        assertEquals("活动详情", phone.text("toolBarTitle"));
        assertEquals("每日阅读打卡", phone.text("title"));
        assertEquals("1", phone.text("signNumber"));
        assertEquals("小明", phone.text("childrenName"));
        assertEquals("已坚持1天", phone.text("inisit"));
        assertEquals(null, phone.find("signButton"));

        // The share dialog offers six targets.
        phone.click("shareButton");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(6, count("share"));
    }

    @Test
    public void historyRefreshThatFailsStopsSpinningAndLeavesNoStaleRow() {
        openInsist("13800000020", "小明").click("toolBarRightBtn");
        assertTrue(phone.waitFor(() -> count("insistHistory") >= 1));
        // With the server stopped the refresh fails; the spinner must still stop and no stale row
        // may remain.
        phone.server.stop();
        phone.pull();
        SwipeRefreshLayout refresh = phone.find("refreshLayout");
        assertTrue(phone.waitFor(() -> !refresh.isRefreshing()));
        assertEquals(null, phone.find("title"));
    }

    @Test
    public void historyStopsAtLastPage() {
        // Ten more entries make the history longer than a page; after one fling it holds 12.
        for (int i = 1; i <= 10; i++) {
            phone.server.addInsist("第" + i + "期", String.format("2017-%02d-01", i), String.format("2017-%02d-20", i));
        }
        openInsist("13800000017", "小明").click("toolBarRightBtn");
        assertTrue(phone.waitFor(() -> count("insistHistory") >= 10));
        flingToEnd("insistHistory");
        assertTrue(phone.waitFor(() -> count("insistHistory") >= 12));
        // A second fling at the end loads nothing and shows the no-more text.
        flingToEnd("insistHistory");
        assertEquals(12, count("insistHistory"));
        assertTrue(phone.screen().contains("没有更多数据了"));
    }

    @Test
    public void shareSaysAppNotInstalled() {
        openInsist("13800000018", "小明").click("shareButton");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertEquals(6, count("share"));
        // Without the client installed, the toast appears and the dialog closes.
        phone.click("微信");
        assertEquals("未安装微信客户端", phone.toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        phone.click("shareButton").click("cancelBtn");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareFromMineDeliversResult() {
        // A set result makes the share report success, here started from the mine tab.
        UMShareAPI.setTestResult(Collections.singletonMap("uid", "1"));
        phone.signIn("13800000019").start(HomeActivityV3.class);
        phone.click("我的").click("分享给好友");
        phone.click("QQ");
        assertEquals("分享成功", phone.toast());
    }
}
