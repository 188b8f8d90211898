package com.mm.weather;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.mm.aweather.R;
import com.mm.weather.activity.MainActivity;
import com.mm.weather.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The README's start command (not part of the test run): the server stand-in, then the app from its
 * launcher activity as a first-time user who agrees to the privacy dialog, on to MainActivity; prints
 * the screen's visible texts and writes a PNG screenshot (target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        int port = AppRun.startServer();
        System.out.println("server stand-in on http://127.0.0.1:" + port + "/");
        AppRun.freshInstall();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(System.getProperty("appStart.lat", "30.2741")));
        fix.setLongitude(Double.parseDouble(System.getProperty("appStart.lng", "120.1551")));
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) AppRun.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(AppRun.app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);

        Robolectric.buildActivity(SplashActivity.class).setup();
        System.out.println("privacy dialog shown: " + (AppRun.latestDialog() != null));
        AppRun.latestDialog().findViewById(R.id.agree_tv).performClick();
        ActivityController<MainActivity> main = AppRun.mainFromSplash();
        if (main == null) {
            throw new AssertionError("MainActivity was not reached");
        }
        AppRun.waitFor(() -> false, Long.getLong("appStart.waitMillis", 5000L));
        View screen = main.get().getWindow().getDecorView();
        System.out.println("== MainActivity: visible texts ==");
        for (String text : AppRun.visibleTexts(screen)) {
            System.out.println(text);
        }
        String png = System.getProperty("appStart.png", "target/screen.png");
        AppRun.screenshot(screen, png);
        System.out.println("== screenshot: " + png);
        StubServer.stop();
    }
}
