/*
 * Drives the habit screens end to end under Robolectric through the Phone helper, which starts
 * activities, finds views by id or text, clicks them and owns a server the tests seed. Each test
 * adds children, posture reports or star scores on that server, then reaches the screens from the
 * home tab or by opening GoodHabitActivity directly with a childId extra. It then reads texts,
 * drawables and drawn widths back from the views. The helpers habitTab and goodHabits return only
 * once their screen has loaded, and tapStar blocks until the completion text changes, so later
 * steps see reloaded data.
 */
package com.telvotra.aipb.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvotra.aipb.Phone;
import com.telvotra.aipb.ui.habit.goodhabit.progress.HabitCompleteProgressActivity;
import com.telvotra.aipb.ui.habit.insist.InsistActivity;
import com.telvotra.aipb.ui.home.HomeActivityV3;
import com.telvotra.aipb.ui.menu.GoodHabitActivity;
import com.telvotra.aipb.ui.menu.GoodHabitHistoryActivity;
import com.telvotra.aipb.ui.mine.child.AddChildActivity;
import com.telvotra.aipb.view.common.StarScoreView;
import com.telvotra.aipb.view.wheel.widget.WheelView;

import mehdi.sakout.fancybuttons.FancyButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HabitJobsTest {
    /**
     * setUp signs in with this number and every addChild call passes the same one.
     */
    private static final String PHONE = "13800000010";
    private Phone phone;
    /**
     * Set by goodHabits and by the first test; lockedHabitKeepsItsStars reuses it to reopen the
     * same child's screen.
     */
    private String childId;

    @Before
    public void setUp() {
        // Every test starts signed in; the Phone that signIn returns is the one later calls use.
        phone = new Phone().signIn(PHONE);
    }

    @After
    public void tearDown() {
        // Runs after each test, pass or fail, so one test's server is stopped before the next
        // starts.
        phone.server.stop();
    }

    private void habitTab(String name) {
        phone.start(HomeActivityV3.class).click("习惯");
        // assertTrue turns a timed-out waitFor into a failure; the name appearing shows the tab
        // has loaded its child list.
        assertTrue(phone.waitFor(() -> name.equals(phone.text("child_name_tv"))));
    }

    private void goodHabits(String name) {
        childId = phone.server.addChild(PHONE, name);
        phone.start(new Intent(RuntimeEnvironment.getApplication(), GoodHabitActivity.class).putExtra("childId", childId));
        // The completeRatio view existing is taken as the sign that the habit list has been laid
        // out.
        assertTrue(phone.waitFor(() -> phone.find("completeRatio") != null));
    }

    /**
     * item counts from 0, so the tests use 0 and 1 for the first two habits.
     */
    private StarScoreView stars(int item) {
        return phone.find("starNum", item);
    }

    /** Taps the n-th star of a habit item and waits for the list to reload. */
    private void tapStar(int item, int n, String ratio) {
        ((ViewGroup) stars(item)).getChildAt(n - 1).performClick();
        // Stars are 1-based, so star 3 is child index 2; waiting for the new ratio text makes sure
        // the save and reload have finished.
        assertTrue(phone.waitFor(() -> ratio.equals(phone.text("completeRatio"))));
    }


    @Test
    public void habitTabShowsSelectedChildAndOpensItsRows() {
        // Kept so the test can check that both rows pass this id on as the childId extra.
        childId = phone.server.addChild(PHONE, "小明");
        habitTab("小明");
        // A fresh child shows age 0, no stars and a first-stage target of 50.
        assertEquals("0岁", phone.text("age"));
        assertEquals("已获得0颗星星", phone.text("hasObtainStar"));
        assertEquals("一阶段星星50颗", phone.text("nextStar"));
        assertTrue(phone.screen().contains("[boBProgressBar] 查看奖励"));
        phone.click("坚持");
        assertTrue(phone.top() instanceof InsistActivity);
        assertEquals(childId, phone.top().getIntent().getStringExtra("childId"));
        // back returns to home, so the second click hits the habit tab's row again.
        phone.back().click("好习惯");
        assertTrue(phone.top() instanceof GoodHabitActivity);
        assertEquals(childId, phone.top().getIntent().getStringExtra("childId"));
    }

    @Test
    public void noChildSaysSoAndAddingOneReachesMineTab() {
        // No child is added in this test, so the habit tab shows its no-child state.
        phone.start(HomeActivityV3.class).click("我的").click("习惯");
        assertEquals("未添加孩子", phone.text("child_name_nochild_tv"));
        assertEquals("我的孩子", phone.text("name"));
        // With no child, tapping the avatar leads to AddChildActivity.
        phone.click("avatarUrl");
        assertTrue(phone.top() instanceof AddChildActivity);
        // Saving through the toolbar button must bring the new child's name back onto the habit
        // tab.
        phone.type("nickName", "小红").click("toolBarRightBtn");
        assertTrue(phone.waitFor(() -> "小红".equals(phone.text("child_name_tv"))));
        phone.click("我的");
        assertEquals("小红", phone.text("name"));
    }

    @Test
    public void severalChildrenChooseFromTheNameAfterRefresh() {
        phone.server.addChild(PHONE, "小明");
        habitTab("小明");
        // Index 2 of getCompoundDrawables is the right-hand drawable; with one child the name
        // carries none, since there is nothing to choose.
        assertNull(((TextView) phone.find("child_name_tv")).getCompoundDrawables()[2]);
        phone.server.addChild(PHONE, "小红");
        // The second child exists only on the server until pull refreshes the tab, after which the
        // arrow drawable appears.
        phone.pull();
        assertTrue(phone.waitFor(() -> ((TextView) phone.find("child_name_tv")).getCompoundDrawables()[2] != null));
        // Clicking the name opens the chooser, and clicking the other name selects that child.
        phone.click("child_name_tv").click("小红");
        assertTrue(phone.waitFor(() -> "小红".equals(phone.text("child_name_tv"))));
        assertEquals("小红", phone.text("name"));
    }

    @Test
    public void seatCheckShowsTheSelectedChildsPosture() {
        // The last two arguments are the values later expected in adjustTime and score.
        phone.server.reportPosture(phone.server.addChild(PHONE, "小明"), "120", "3", "85");
        phone.server.reportPosture(phone.server.addChild(PHONE, "小红"), "60", "7", "62");
        habitTab("小明");
        phone.click("translateView");
        assertEquals(Arrays.asList("3", "85"), Arrays.asList(phone.text("adjustTime"), phone.text("score")));
        // rotate recreates the activity; the same values must show after the configuration change.
        phone.rotate();
        assertEquals(Arrays.asList("3", "85"), Arrays.asList(phone.text("adjustTime"), phone.text("score")));
        // After switching child, reopening the view must show the other child's report.
        phone.back().click("child_name_tv").click("小红");
        assertTrue(phone.waitFor(() -> "小红".equals(phone.text("child_name_tv"))));
        phone.click("translateView");
        assertEquals(Arrays.asList("7", "62"), Arrays.asList(phone.text("adjustTime"), phone.text("score")));
    }

    @Test
    public void starsOfAHabitAreSetAndTheHabitTabReloads() {
        phone.server.addChild(PHONE, "小明");
        habitTab("小明");
        phone.click("好习惯");
        // The list first shows 0 percent and the first stage title.
        assertTrue(phone.waitFor(() -> "完成度: 0%".equals(phone.text("completeRatio"))));
        assertEquals("习惯萌芽", phone.text("primaryTitle"));
        tapStar(0, 3, "完成度: 16%");
        phone.click("toolBarBackButton");
        // Leaving the habit list makes the home tab reload, and it now counts the 3 stars.
        assertTrue(phone.waitFor(() -> "已获得3颗星星".equals(phone.text("hasObtainStar"))));
    }

    @Test
    public void lockedHabitKeepsItsStars() {
        goodHabits("小明");
        tapStar(1, 4, "完成度: 16%");
        // Going back and reopening loads a fresh screen whose stars come from the server.
        phone.back().start(new Intent(RuntimeEnvironment.getApplication(), GoodHabitActivity.class).putExtra("childId", childId));
        assertTrue(phone.waitFor(() -> stars(1) != null && stars(1).getScore() == 4));
        ((ViewGroup) stars(1)).getChildAt(1).performClick();
        // settle lets the click's handling run before checking that nothing changed: score, toast
        // and ratio all stay as they were.
        phone.settle();
        assertEquals(4, stars(1).getScore());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("完成度: 16%", phone.text("completeRatio"));
    }

    @Test
    public void progressShowsEachStarItem() {
        goodHabits("小明");
        // The ratio text doubles as the entry to the progress screen.
        tapStar(0, 5, "完成度: 16%");
        phone.click("completeRatio");
        assertTrue(phone.top() instanceof HabitCompleteProgressActivity);
        assertTrue(phone.waitFor(() -> phone.find("progress", 1) != null));
        assertEquals("按时起床", ((TextView) phone.find("title", 1)).getText().toString());
        // The scored first item draws a fill wider than 0; the unscored second must draw a fill of
        // exactly 0, since -1 would mean no fill was drawn.
        assertTrue(filled(phone.find("progress", 0)) > 0);
        assertEquals(0f, filled(phone.find("progress", 1)), 0f);
    }

    /** How wide a ProgressView fills its bar. */
    private static float filled(View v) {
        // A one-element array lets the anonymous Canvas write the result; -1 stays if no filled
        // round rect is drawn.
        final float[] width = {-1};
        // The bitmap matches the view's size, so the view must already be laid out, since
        // createBitmap throws on a zero width or height.
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(float l, float t, float r, float b, float rx, float ry, Paint p) {
                // Only FILL-style round rects count, and the last one drawn sets the width.
                if (p.getStyle() == Paint.Style.FILL) {
                    width[0] = r - l;
                }
            }
        });
        return width[0];
    }

    @Test
    public void historyShowsHabitDaysAndOtherMonths() {
        goodHabits("小明");
        tapStar(0, 3, "完成度: 16%");
        phone.click("toolBarRightBtn");
        assertTrue(phone.top() instanceof GoodHabitHistoryActivity);
        assertTrue(phone.waitFor(() -> "历史评分：3颗星".equals(phone.text("historyScore"))));
        // Picks day 1, or day 2 when today is the 1st, so the chosen cell is never today's 今 cell.
        String day = LocalDate.now().getDayOfMonth() == 1 ? "2" : "1";
        // The label's parent is the cell that carries the background colour.
        View cell = (View) Phone.withText(phone.top().getWindow().getDecorView(), day).getParent();
        assertEquals(0xFFCCCCCC, ((GradientDrawable) cell.getBackground()).getColor().getDefaultColor());
        phone.click(day);
        assertEquals("该天不是习惯日期", phone.text("historyScore"));
        // last moves one month back; the button shows the year and a two-digit month, so month 3
        // reads 03.
        phone.click("last");
        LocalDate month = LocalDate.now().minusMonths(1);
        assertEquals(String.format("%d/%02d", month.getYear(), month.getMonthValue()), phone.text("monthButton"));
        // The previous month has no today cell.
        assertNull(Phone.withText(phone.top().getWindow().getDecorView(), "今"));
        phone.click("next");
        // Back in the current month, clicking 今 shows today's score again.
        assertTrue(phone.waitFor(() -> "历史评分：3颗星".equals(phone.click("今").text("historyScore"))));
        // With the server stopped, moving away and back must still draw today as white text on
        // 0xFF2DBE86.
        phone.server.stop();
        phone.click("last").click("next");
        TextView today = (TextView) Phone.withText(phone.top().getWindow().getDecorView(), "今");
        assertEquals(Color.WHITE, today.getCurrentTextColor());
        assertEquals(0xFF2DBE86, ((GradientDrawable) ((View) today.getParent()).getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void monthArrowsWrapTheYear() {
        goodHabits("小明");
        // Opens the month picker from the history screen.
        phone.click("toolBarRightBtn").click("monthButton");
        int year = LocalDate.now().getYear();
        ((WheelView) phone.find("month")).setCurrentItem(0);
        ((WheelView) phone.find("day")).setCurrentItem(14);
        // Month item 0 is January and day item 14 is the 15th, as pickDay's day - 1 shows.
        phone.click("makeSure");
        assertEquals(year + "/01", phone.text("monthButton"));
        // One month back from January must wrap to December of the year before.
        phone.click("last");
        assertEquals((year - 1) + "/12", phone.text("monthButton"));
        // Day 28's cell must sit where cell28 computes for that month's first weekday.
        assertEquals(cell28(year - 1, 12), cellOf28(year - 1, 12));
        phone.click("next");
        assertEquals(year + "/01", phone.text("monthButton"));
        assertEquals(cell28(year, 1), cellOf28(year, 1));

        // Starting from March 31, last must land on February even though February has no 31st.
        pickDay(2, 31);
        assertEquals(year + "/02", phone.click("last").text("monthButton"));
        // Likewise, next from January 31 must land on February.
        pickDay(0, 31);
        assertEquals(year + "/02", phone.click("next").text("monthButton"));
    }

    /** Picks that day of that month (0 = January) of this year on the history's month button. */
    private void pickDay(int month, int day) {
        phone.click("monthButton");
        ((WheelView) phone.find("month")).setCurrentItem(month);
        ((WheelView) phone.find("day")).setCurrentItem(day - 1);
        phone.click("makeSure");
    }

    /** The grid cell where day 28 of that month should be. */
    private static int cell28(int year, int month) {
        // getValue runs 1 for Monday to 7 for Sunday, and % 7 turns Sunday into 0, a grid whose
        // first column is Sunday; day 28 is 27 cells after day 1, so a month starting Wednesday
        // puts it at 3 + 27 = 30.
        return LocalDate.of(year, month, 1).getDayOfWeek().getValue() % 7 + 27;
    }

    private int cellOf28(int year, int month) {
        // When today is that 28th, its cell shows 今 in place of the number.
        String label = LocalDate.now().equals(LocalDate.of(year, month, 28)) ? "今" : "28";
        // Scans the day views by index until find returns null; -1 fails the caller's
        // assertEquals.
        for (int i = 0; phone.find("day", i) != null; i++) {
            if (label.equals(((FancyButton) phone.find("day", i)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }
}
