package com.telvotra.aipb.ui;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvotra.aipb.Phone;
import com.telvotra.aipb.api.ApiService2;
import com.telvotra.aipb.bean.mine.InviteSendModel;
import com.telvotra.aipb.bean.network.mine.ReqRechargeModel;
import com.telvotra.aipb.frame.ACache;
import com.telvotra.aipb.frame.ApiRequest;
import com.telvotra.aipb.ui.common.PaymentResultActivity;
import com.telvotra.aipb.ui.common.ProtocolWebViewActivity;
import com.telvotra.aipb.ui.mine.HotLineActivity;
import com.telvotra.aipb.ui.mine.MyAccountActivity;
import com.telvotra.aipb.ui.mine.RechargeRecordActivity;
import com.telvotra.aipb.ui.mine.account.RechargeActivity;
import com.telvotra.aipb.ui.mine.invite.InviteActivity;
import com.telvotra.aipb.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String ME = "13800000011";
    /**
     * Expected toast whenever a payment is handed to WeChat in these tests.
     */
    private static final String PAY_ERROR = "无法打开微信支付，请确认已安装微信";
    private final Application app = RuntimeEnvironment.getApplication();
    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone().signIn(ME);
    }

    @After
    public void tearDown() {
        phone.server.stop();
    }

    private void openRecharge() {
        phone.start(MyAccountActivity.class);
        // The account starts with no stars; waiting for "0" means the account has loaded before
        // the click.
        assertTrue(phone.waitFor(() -> "0".equals(phone.text("starNumber"))));
        phone.click("rechargeButton");
        // The "¥ 9.00" package on screen means the recharge packages have arrived.
        assertTrue(phone.waitFor(() -> phone.screen().contains("¥ 9.00")));
    }

    private String price() {
        // The amount of the latest order is cached under this key as a two-decimal string, e.g.
        // "45.00".
        return ACache.get(app).getAsString("_price@key");
    }

    /** WeChat's part: it calls the app's entry activity back with the payment's response. */
    private void wechatAnswers(int errCode) {
        // Started the way WeChat would start it, then handed the response directly.
        phone.start(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        ((WXPayEntryActivity) phone.top()).onResp(resp);
        phone.settle();
    }

    @Test
    public void accountShowsStarsAndOpensProtocolRecordsAndRecharge() {
        phone.start(MyAccountActivity.class);
        assertTrue(phone.waitFor(() -> "0".equals(phone.text("starNumber"))));
        phone.click("protocol");
        assertEquals("http://www.app-host.example:8094/recharge.html", phone.top().getIntent().getStringExtra("url"));
        phone.back().click("toolBarRightBtn");
        assertTrue(phone.top() instanceof RechargeRecordActivity);
        phone.back().click("rechargeButton");
        assertTrue(phone.top() instanceof RechargeActivity);
        assertEquals(1, phone.top().getIntent().getIntExtra("rate", -1));
    }

    @Test
    public void agreementNotTickedStopsRecharge() {
        phone.start(MyAccountActivity.class);
        assertTrue(phone.waitFor(() -> "0".equals(phone.text("starNumber"))));
        // The agreement starts ticked, so one click on "agree" unticks it.
        phone.click("agree").click("rechargeButton");
        assertEquals("请先阅读并同意充值协议", phone.toast());
        assertTrue(phone.top() instanceof MyAccountActivity);
    }

    @Test
    public void rechargeOrdersPickedPackageOrTypedAmountAndNothingIsPaid() {
        openRecharge();
        phone.click("¥ 45.00").click("payment");
        // The order is still placed even though paying fails with the toast.
        assertTrue(phone.waitFor(() -> PAY_ERROR.equals(phone.toast())));
        assertEquals("45.00", price());
        // A typed amount wins over the picked package: typing "5" orders "5.00".
        phone.type("starNumber", "5").click("payment");
        assertTrue(phone.waitFor(() -> "5.00".equals(price())));
        phone.start(MyAccountActivity.class);
        // Nothing was paid, so the star count must stay at 0.
        assertTrue(phone.waitFor(() -> "0".equals(phone.text("starNumber"))));
    }

    @Test
    public void emptyAmountOrdersNothing() {
        openRecharge();
        // Typing then deleting leaves the amount empty, and payment must then send no order and
        // show no toast.
        phone.type("starNumber", "5").click("delete").click("payment");
        assertEquals("", phone.text("starNumber"));
        assertNull(phone.server.lastOrderId(ME));
        assertNull(phone.toast());
    }

    @Test
    public void paidOrderShowsSuccessAndAddsStars() {
        openRecharge();
        phone.click("payment");
        assertTrue(phone.waitFor(() -> "9.00".equals(price())));
        // The order is marked paid on the server before WeChat reports success, so the result
        // screen finds it paid.
        assertTrue(phone.server.markOrderPaid(phone.server.lastOrderId(ME)));
        wechatAnswers(0);
        assertTrue(phone.top() instanceof PaymentResultActivity);
        assertEquals("充值成功", phone.text("resultText"));
        assertEquals("¥9.00", phone.text("money"));
        phone.click("完成");
        assertTrue(phone.top() instanceof RechargeActivity);
        phone.back();
        // After the 9.00 payment, the account must show 10 stars.
        assertTrue(phone.waitFor(() -> "10".equals(phone.text("starNumber"))));
    }

    @Test
    public void failedPaymentShowsFailure() {
        // No order is needed here: errCode -2 alone must show the failure.
        wechatAnswers(-2);
        assertTrue(phone.top() instanceof PaymentResultActivity);
        assertEquals("充值失败", phone.text("resultText"));
        phone.click("重新支付");
        // "重新支付" closes the result screen, and nothing else was open.
        assertTrue(phone.stack.isEmpty());
    }

    private void paidOrders(int n) {
        ApiService2 api = ApiRequest.getApiService(app);
        // Amounts run 1 to n, so the newest order has the largest amount. With 15 orders there is
        // a page of 10, then a page of 5.
        for (int i = 1; i <= n; i++) {
            ReqRechargeModel order = new ReqRechargeModel();
            order.setAmount(String.valueOf(i));
            api.recharge(order).blockingFirst();
            phone.server.markOrderPaid(phone.server.lastOrderId(ME));
        }
    }

    /** The user drags the list up to its end. */
    private void dragUp(View v) {
        long t = SystemClock.uptimeMillis();
        // Starts 2 px above the bottom and moves up 300 px every 10 ms, 3000 px in all, lifting at
        // 110 ms.
        float x = v.getWidth() / 2f, y = v.getHeight() - 2;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 300, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y - 3000, 0));
        phone.settle();
    }

    @Test
    public void recordsLoadNextPageUpToTheLast() {
        paidOrders(15);
        phone.start(RechargeRecordActivity.class);
        RecyclerView records = phone.find("records");
        assertTrue(phone.waitFor(() -> records.getAdapter().getItemCount() == 10));
        // Newest first: the top row is the 15th order.
        assertEquals("¥ 15.00", phone.text("money"));
        dragUp(records);
        assertTrue(phone.waitFor(() -> records.getAdapter().getItemCount() == 15));
        // a page short of ten is the last: the list is told there is no more to load
        assertFalse(ReflectionHelpers.<Boolean>getField(records, "mHasMore"));
        // A second drag at the end must neither load again nor duplicate rows.
        dragUp(records);
        assertTrue(phone.screen().contains("¥ 1.00"));
        assertEquals(15, records.getAdapter().getItemCount());

        records.scrollToPosition(0);
        // With the server down, the pull to refresh fails. The list must then be left with no
        // rows.
        phone.server.stop();
        phone.settle().pull();
        SwipeRefreshLayout refresh = phone.find("refreshLayout");
        assertTrue(phone.waitFor(() -> !refresh.isRefreshing()));
        assertNull(phone.find("money"));
    }

    @Test
    public void protocolPageLoadsUrlAndGoesBack() {
        String url = "http://www.app-host.example:8094/recharge.html";
        phone.start(new Intent(app, ProtocolWebViewActivity.class).putExtra("url", url));
        WebView web = phone.find("webView");
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Two history entries let the first back press go back in the page instead of closing.
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(url + "#2");
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "充值协议");
        assertEquals("充值协议", phone.text("toolBarTitle"));
        phone.click("toolBarBackButton");
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(phone.top().isFinishing());
        phone.click("toolBarBackButton");
        // The second back press, with no history left to go back through, closes the screen.
        assertTrue(phone.stack.isEmpty());
    }

    @Test
    public void inviteSendsListsAndDeletes() {
        phone.server.addUser("13800000012", "123456");
        phone.start(InviteActivity.class);
        assertTrue(phone.waitFor(() -> phone.find("invite") != null));
        phone.type("account", "13800000012").click("invite");
        assertTrue(phone.waitFor(() -> phone.screen().contains("邀请已发送，等待对方接受")));
        phone.start(InviteActivity.class);
        assertTrue(phone.waitFor(() -> "13800000012".equals(phone.text("account"))));
        phone.click("delete").click("删除");
        // Once the only invite is deleted, the form to send one shows again.
        assertTrue(phone.waitFor(() -> phone.find("invite") != null));
    }

    @Test
    public void deletingFromAFullPageReloadsTheFirstPage() {
        // Ten invites, 13900000010 to 13900000019, fill exactly one page.
        for (int i = 10; i < 20; i++) {
            phone.server.addUser("139000000" + i, "123456");
            InviteSendModel send = new InviteSendModel();
            send.setAccount("139000000" + i);
            ApiRequest.getApiService(app).sendInvite(send).blockingFirst();
        }
        phone.start(InviteActivity.class);
        assertTrue(phone.waitFor(() -> "13900000010".equals(phone.text("account"))));
        phone.click("delete").click("删除");
        // The first page is loaded again, so the next invite moves to the top.
        assertTrue(phone.waitFor(() -> "13900000011".equals(phone.text("account"))));
    }

    @Test
    public void hotLineFillsRowsCopiesAndDials() {
        phone.start(HotLineActivity.class);
        assertTrue(phone.waitFor(() -> phone.screen().contains("400-000-0000")));
        phone.click("aipb_kefu");
        assertEquals("aipb_kefu", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("已复制到剪贴板", phone.toast());
        phone.pass(3000).click("400-000-0000");
        Phone.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "呼叫").performClick();
        // Runs the dialog's click work so the call intent gets started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }


    @Test
    public void payBroadcastHandsOrderToWeChat() {
        ReqRechargeModel order = new ReqRechargeModel();
        order.setAmount("3");
        // The first result of a real recharge order, as JSON, is what the broadcast carries in
        // "data".
        String json = new Gson().toJson(ApiRequest.getApiService(app).recharge(order).blockingFirst().getResults().get(0));
        app.sendBroadcast(new Intent("com.telvotra.aipb.WXPAY").putExtra("data", json));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PAY_ERROR, phone.toast());
    }
}
