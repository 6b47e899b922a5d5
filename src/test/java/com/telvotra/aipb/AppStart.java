package com.telvotra.aipb;

import com.telvotra.aipb.util.ConstantUtil;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The README's start command: runs the app the way a phone does, with Robolectric as the host and the replacement
 * server on 127.0.0.1. It prints what the screen shows, then reads steps from standard input:
 * {@code type <id> <text>}, {@code click <id> [n]}, {@code back}, {@code show}, and {@code message <title> <text>},
 * which has the server send the logged-in user a message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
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
        Phone phone = new Phone();
        System.out.println("server " + phone.server.baseUrl());
        System.out.print(phone.start(SplashActivity.class).screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] step = line.trim().split(" ", 3);
            try {
                if (step[0].equals("type") && step.length == 3) {
                    phone.type(step[1], step[2]);
                } else if (step[0].equals("click") && step.length > 1) {
                    phone.click(step[1], step.length == 3 ? Integer.parseInt(step[2]) : 0);
                } else if (step[0].equals("message") && step.length == 3) {
                    phone.server.addMessage(ConstantUtil.getUserInfo(phone.top()).getPhoneNum(), step[1], step[2]);
                } else if (step[0].equals("back")) {
                    phone.back();
                } else if (!step[0].equals("show")) {
                    System.out.println("steps: type <id> <text> | click <id> [n] | back | show | message <title> <text>");
                    continue;
                }
            } catch (IllegalStateException e) {
                System.out.println(e.getMessage());
            }
            for (int i = 0; i < 5; i++) {
                phone.settle();
            }
            if (phone.stack.isEmpty()) {
                System.out.println("== (the app is closed)");
                break;
            }
            System.out.print(phone.screen());
        }
        phone.server.stop();
    }
}
