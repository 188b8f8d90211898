package com.mm.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.mm.aweather.R;
import com.mm.weather.activity.MainActivity;
import com.mm.weather.activity.SplashActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ads.SharedDataStore;
import stubserver.StubServer;

/** The cold start through the privacy dialog to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Before
    public void freshInstall() {
        AppRun.freshInstall();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    @Test
    public void firstRunAgreeOpensMainWithItsTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = AppRun.latestDialog();
        assertNotNull("privacy dialog", dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.agree_tv).performClick();
        assertTrue(SharedDataStore.getInstance().getBoolean("agreedPrivacy", false));
        ActivityController<MainActivity> main = AppRun.mainFromSplash();
        assertNotNull("MainActivity started", main);
        assertTrue(splash.isFinishing());
        assertTrue(main.get().binding.navigationBar.isShown());
    }

    @Test
    public void firstRunDisagreeClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.latestDialog().findViewById(R.id.not_agree_tv).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(SharedDataStore.getInstance().getBoolean("agreedPrivacy", false));
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void laterRunSkipsTheDialog() {
        SharedDataStore.getInstance().setBoolean("agreedPrivacy", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(AppRun.latestDialog());
        assertNotNull(AppRun.mainFromSplash());
    }
}
