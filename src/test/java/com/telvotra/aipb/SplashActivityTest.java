package com.telvotra.aipb;

import android.Manifest;
import android.app.Activity;

import com.telvotra.aipb.ui.LoginActivity;
import com.telvotra.aipb.ui.home.HomeActivityV3;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        // Stop the server this test's Phone runs, so it does not outlive the test.
        phone.server.stop();
    }

    @Test
    public void noSavedUserOpensLoginOnly() {
        phone.start(SplashActivity.class);
        assertTrue(phone.top() instanceof LoginActivity);
        // Splash must finish itself, leaving the login screen as the only activity.
        assertEquals(1, phone.stack.size());
    }

    @Test
    public void askedPermissionsOpenOneScreen() {
        // All three permissions start denied, so splash has to ask for them before it moves on.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        phone.start(SplashActivity.class);
        Activity splash = phone.top();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // A new int[3] is all zeros, and 0 is PERMISSION_GRANTED, so this answers that all three
        // were granted.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[3]);
        phone.settle();
        assertTrue(phone.top() instanceof LoginActivity);
        // Granting must still lead to exactly one login screen, not one per callback.
        assertEquals(1, phone.stack.size());
    }

    @Test
    public void savedUserOpensHome() {
        // signIn returns the same Phone, so the start call chains onto the saved user.
        phone.signIn("13800000001").start(SplashActivity.class);
        assertTrue(phone.stack.toString(), phone.top() instanceof HomeActivityV3);
    }
}
