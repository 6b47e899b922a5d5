/*
 * Exercises the home screen's tabs, the version check and the message list under Robolectric.
 * setUp starts a local HTTP server on a free port that serves the package path given in the
 * server's version entry, and counts requests, so tests can tell whether the package was fetched
 * before the user confirmed. Each test seeds the Phone's server first and signs in afterwards, so
 * the first load already sees that data. Helpers read the RecyclerView's adapter and view holders
 * directly: count leaves out the footer row, footer reads the last holder's text, and scrollToEnd
 * scrolls and advances the main looper so page loads can run. tearDown stops both servers.
 */
package com.telvotra.aipb.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.telvotra.aipb.Phone;
import com.telvotra.aipb.ui.habit.HabitFragment;
import com.telvotra.aipb.ui.home.HomeActivityV3;
import com.telvotra.aipb.ui.message.MessageFragment;
import com.telvotra.aipb.ui.message.NotifyDetailActivity;
import com.telvotra.aipb.ui.mine.home.MineFragmentPresenter;
import com.telvotra.aipb.view.home.AipbDrawerItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeMessageJobsTest {
    private static final String PHONE = "13800000009";
    private Phone phone;
    private HttpServer cdn;
    /**
     * Atomic because the handler runs on the HTTP server's dispatch thread, not the test thread.
     */
    private final AtomicInteger downloads = new AtomicInteger();

    @Before
    public void setUp() throws IOException {
        // Not signed in yet; each test seeds version or messages before signIn.
        phone = new Phone();
        // 安装包下载地址（版本接口给出的 url）
        cdn = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each request bumps the counter and answers 200 with the three-byte body;
        // sendResponseHeaders must get the length before the body is written, and closing the
        // stream ends the exchange.
        cdn.createContext("/aipb-2.0.apk", ex -> {
            downloads.incrementAndGet();
            byte[] apk = "apk".getBytes();
            ex.sendResponseHeaders(200, apk.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(apk);
            }
        });
        cdn.start();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges.
        cdn.stop(0);
        phone.server.stop();
    }

    @Test
    public void tabsSwitchFragmentsAndBackGoesToLauncher() {
        phone.signIn(PHONE).start(HomeActivityV3.class);
        // The message tab is shown first.
        assertTrue(shown() instanceof MessageFragment);
        phone.click("习惯");
        assertTrue(shown() instanceof HabitFragment);
        phone.click("我的");
        assertTrue(shown() instanceof MineFragmentPresenter);
        phone.click("消息");
        assertTrue(shown() instanceof MessageFragment);

        Activity home = phone.top();
        // Back on home must not finish the activity; instead the next started activity is one
        // carrying the launcher home category.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent launcher = shadowOf(home).peekNextStartedActivity();
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(home.isFinishing());
    }

    @Test
    public void newerVersionOffersTheUpdate() {
        // The offered entry points at the local package URL, so the download counter sees its
        // fetch.
        phone.server.setVersion(2, "2.0", apkUrl(), "修复了一些问题");
        phone.signIn(PHONE).start(HomeActivityV3.class);
        assertTrue(phone.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        String screen = phone.screen();
        assertTrue(screen, screen.contains("发现新版本") && screen.contains("修复了一些问题"));
        // Exactly one download ran before the dialog's button was pressed.
        assertEquals(1, downloads.get());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the button click so the install intent has been started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(phone.top()).peekNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void sameVersionShowsNothing() {
        // A message is seeded so the test can wait for a finished load before checking that
        // nothing was offered.
        phone.server.setVersion(1, "1.0", apkUrl(), "修复了一些问题");
        phone.server.addMessage(PHONE, "消息1", "内容1");
        phone.signIn(PHONE).start(HomeActivityV3.class);
        assertTrue(phone.waitFor(() -> count() == 1));
        // Two extra settles give late callbacks their chance before asserting no dialog and no
        // download.
        phone.settle().settle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, downloads.get());
    }

    @Test
    public void messagesLoadPagesAndRefresh() {
        // Twelve messages make a full first page of 10 and a second page of 2.
        for (int i = 1; i <= 12; i++) {
            phone.server.addMessage(PHONE, "消息" + i, "内容" + i);
        }
        phone.signIn(PHONE).start(HomeActivityV3.class);
        assertTrue(phone.waitFor(() -> count() == 10));
        // The newest message is at the top, and new messages show as unread.
        assertEquals("消息12", phone.text("primaryTitle"));
        assertEquals("e点儿", phone.text("secondaryTitle"));
        assertTrue(unread(0));

        scrollToEnd();
        assertTrue(phone.waitFor(() -> count() == 12));
        // A second scroll at the end loads nothing more and the footer says so.
        scrollToEnd();
        assertEquals("没有更多数据了", footer());
        assertEquals(12, count());

        phone.server.addMessage(PHONE, "消息13", "内容13");
        // The list goes back to the top and the looper runs for a second before the pull.
        list().scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        phone.pull();
        // Refresh reloads only the first page: 10 rows, with the newly added message on top.
        assertTrue(phone.waitFor(() -> count() == 10 && "消息13".equals(phone.text("primaryTitle"))));
    }

    @Test
    public void fullLastPageLoadsNothingMore() {
        // Exactly 10 messages fill page one, so the next page comes back empty.
        for (int i = 1; i <= 10; i++) {
            phone.server.addMessage(PHONE, "消息" + i, "内容" + i);
        }
        phone.signIn(PHONE).start(HomeActivityV3.class);
        assertTrue(phone.waitFor(() -> count() == 10));
        scrollToEnd();
        // 下一页为空：页码退回，不再加载（代码按 dataEmpty 显示"暂无数据"）
        assertTrue(phone.waitFor(() -> "暂无数据".equals(footer())));
        scrollToEnd();
        assertEquals("暂无数据", footer());
        assertEquals(10, count());
    }

    @Test
    public void emptyListSaysSo() {
        phone.signIn(PHONE).start(HomeActivityV3.class);
        assertTrue(phone.waitFor(() -> "暂无数据".equals(footer())));
        // A count of 0 means the adapter holds only the footer row.
        assertEquals(0, count());
    }

    @Test
    public void deleteMarksReadAndRemoves() {
        phone.server.addMessage(PHONE, "消息1", "内容1");
        phone.server.addMessage(PHONE, "消息2", "内容2");
        phone.signIn(PHONE).start(HomeActivityV3.class);
        assertTrue(phone.waitFor(() -> count() == 2));
        // Swiping row 0 reveals its menu, whose delete entry removes that row.
        phone.swipe("recyclerView", 0).click("删除");
        assertTrue(phone.waitFor(() -> count() == 1));
        assertEquals("消息1", phone.text("primaryTitle"));

        // Pull reloads from the server and the deleted message returns, now read, while the other
        // stays unread.
        phone.pull();
        assertTrue(phone.waitFor(() -> count() == 2));
        assertEquals("消息2", phone.text("primaryTitle"));
        assertFalse(unread(0));
        assertTrue(unread(1));
    }

    @Test
    public void detailShowsMessageAndListReloads() {
        phone.server.addMessage(PHONE, "消息1", "内容1");
        phone.signIn(PHONE).start(HomeActivityV3.class);
        assertTrue(phone.waitFor(() -> count() == 1));
        assertTrue(unread(0));
        // Opening the row goes through the holder's view, not by text; see openItem.
        openItem(0);
        assertTrue(phone.top() instanceof NotifyDetailActivity);
        assertTrue(phone.waitFor(() -> "内容1".equals(phone.text("content"))));
        assertEquals("消息1", phone.text("title"));

        phone.back();
        assertTrue(phone.top() instanceof HomeActivityV3);
        // After returning, the row is shown read while the count is unchanged.
        assertTrue(phone.waitFor(() -> !unread(0)));
        assertEquals(1, count());
    }

    private String apkUrl() {
        // Port 0 in setUp made the OS choose the port; it is read back here.
        return "http://127.0.0.1:" + cdn.getAddress().getPort() + "/aipb-2.0.apk";
    }

    private Fragment shown() {
        Fragment shown = null;
        for (Fragment f : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            // Only fragments in main_content that are not hidden count; two such fail with the
            // message, none gives null.
            if (f.getId() == phone.id("main_content") && !f.isHidden()) {
                assertNull("two tabs shown", shown);
                shown = f;
            }
        }
        return shown;
    }

    private RecyclerView list() {
        return phone.find("recyclerView");
    }

    /** 消息条数（不含底部加载提示） */
    private int count() {
        // The adapter always has one extra footer row, so an empty list gives 0.
        return list().getAdapter().getItemCount() - 1;
    }

    private boolean unread(int position) {
        RecyclerView.ViewHolder h = list().findViewHolderForAdapterPosition(position);
        // A visible readFlag means unread; the row must be laid out, or the holder is null.
        return ((AipbDrawerItem.ViewHolder) h).readFlag.getVisibility() == View.VISIBLE;
    }

    /** 点一条消息（Phone.click 按文字找会先找到 id 为 0 的侧滑菜单项） */
    private void openItem(int position) {
        RecyclerView.ViewHolder h = list().findViewHolderForAdapterPosition(position);
        ((AipbDrawerItem.ViewHolder) h).view.performClick();
        // Lets the click's handling finish before the caller checks the top activity.
        phone.settle();
    }

    private String footer() {
        RecyclerView.ViewHolder h = list().findViewHolderForAdapterPosition(list().getAdapter().getItemCount() - 1);
        // null while the footer row is not bound to a holder.
        return h == null ? null : ((android.widget.TextView) h.itemView).getText().toString();
    }

    private void scrollToEnd() {
        list().smoothScrollToPosition(list().getAdapter().getItemCount() - 1);
        // Advances two seconds of main-looper time so the smooth scroll ends and any page load
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        phone.settle();
    }
}
