/*
 * JUnit Robolectric test that also runs as a console program: main runs this class through
 * JUnitCore, prints each failure's trace, and exits with status 1 if any test failed. run starts a
 * Phone on the "HomeNet" Wi-Fi at SplashActivity, then handles standard-input lines one at a time:
 * parse the step, pass three seconds, dispatch it to the Phone or its server, settle, and print
 * new toasts and the screen. The loop ends at end of input or when the activity stack empties, and
 * the server is then stopped.
 */
package com.telvotra.aipb;

import com.telvotra.aipb.bean.network.mine.ResChildrenListModel;
import com.telvotra.aipb.ui.home.ChildSelectPresenter;
import com.telvotra.aipb.util.ConstantUtil;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The README's start command: runs the app the way a phone on Wi-Fi does, with Robolectric as the host and the
 * replacement server on 127.0.0.1. It prints what the screen shows, then reads steps from standard input (see
 * {@link #STEPS}); three seconds pass on the main looper before each step, and the toasts a step showed are
 * printed after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    /**
     * Printed as usage when a line matches no step.
     */
    static final String STEPS = "steps: type <id> <text> | click <id or text> [n] | back | show | pull"
            + " | swipe <id> [n] | turn <id> <value> | tap <id> <x> <y> [n] | pick <image file> | wifi <name>"
            + " | message <title> <text> | posture <time> <adjustTime> <score>";

    public static void main(String[] args) {
        int failures = 0;
        for (Failure f : JUnitCore.runClasses(AppStart.class).getFailures()) {
            System.err.println(f.getTrace());
            failures++;
        }
        System.exit(failures == 0 ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Phone phone = new Phone().wifi("HomeNet");
        System.out.println("server " + phone.server.baseUrl());
        System.out.print(phone.start(SplashActivity.class).screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            // A limit of 3 keeps spaces inside the last part, so "type name hello world" gives the
            // text "hello world".
            String[] step = line.trim().split(" ", 3);
            // a last word that is a number, after two others, is the n; the words before it are the id or shown text
            String[] words = line.trim().split(" ");
            // For example, "click Save 2" gives n = 2 and target "Save", while "click 2" has only
            // two words, so its target is "2". Only one to three digits count.
            boolean numbered = words.length > 2 && words[words.length - 1].matches("\\d{1,3}");
            int n = numbered ? Integer.parseInt(words[words.length - 1]) : -1;
            // Everything after the first word and its space.
            String rest = step.length == 1 ? "" : line.trim().substring(step[0].length() + 1);
            String target = numbered ? rest.substring(0, rest.lastIndexOf(' ')) : rest;
            phone.pass(3000);
            // Remembers the toast count so that only toasts from this step are printed.
            int toasts = phone.toasts.size();
            try {
                if (step[0].equals("type") && step.length == 3) {
                    phone.type(step[1], step[2]);
                } else if (step[0].equals("click") && step.length > 1) {
                    phone.click(target, n);
                } else if (step[0].equals("message") && step.length == 3) {
                    // Adds a message for the phone number of the user held by the top activity.
                    phone.server.addMessage(ConstantUtil.getUserInfo(phone.top()).getPhoneNum(), step[1], step[2]);
                } else if (step[0].equals("posture") && words.length == 4) {
                    // Reads the static field selectedChild, which must be set by choosing a child
                    // in the app first.
                    ResChildrenListModel child =
                            ReflectionHelpers.getStaticField(ChildSelectPresenter.class, "selectedChild");
                    if (child == null) {
                        throw new IllegalStateException("no child selected");
                    }
                    phone.server.reportPosture(child.getId(), words[1], words[2], words[3]);
                } else if (step[0].equals("back")) {
                    phone.back();
                } else if (step[0].equals("pull")) {
                    phone.pull();
                } else if (step[0].equals("swipe") && step.length > 1) {
                    // With no trailing number n is -1, which is clamped to 0.
                    phone.swipe(step[1], Math.max(n, 0));
                } else if (step[0].equals("turn") && step.length == 3) {
                    phone.turn(step[1], step[2]);
                } else if (step[0].equals("tap") && words.length > 3) {
                    // The trailing number counts as n only with five words; in "tap id 10 20" the
                    // 20 is a coordinate and n stays -1.
                    phone.tap(words[1], words.length > 4 ? n : -1, Float.parseFloat(words[2]), Float.parseFloat(words[3]));
                } else if (step[0].equals("pick") && step.length > 1) {
                    phone.pick(rest);
                } else if (step[0].equals("wifi") && step.length > 1) {
                    phone.wifi(rest);
                } else if (!step[0].equals("show")) {
                    System.out.println(STEPS);
                    continue;
                }
            } catch (IllegalStateException | NumberFormatException e) {
                System.out.println(e.getMessage());
            }
            // Five settle passes give work queued by the step a chance to finish before output.
            for (int i = 0; i < 5; i++) {
                phone.settle();
            }
            for (String toast : phone.toasts.subList(toasts, phone.toasts.size())) {
                System.out.println("  (toast) " + toast);
            }
            if (phone.stack.isEmpty()) {
                System.out.println("== (the app is closed)");
                break;
            }
            System.out.print(phone.screen());
        }
        // Stops the server after the loop, whether it ended at end of input or because the app
        // closed.
        phone.server.stop();
    }
}
