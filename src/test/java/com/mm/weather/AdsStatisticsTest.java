package com.mm.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.google.gson.JsonObject;
import com.mm.aweather.R;
import com.mm.weather.activity.MainActivity;
import com.mm.weather.activity.SplashActivity;
import com.mm.weather.statistics.ATAdInvocationHandler;
import com.mm.weather.statistics.StatisticsApi;
import com.mm.weather.views.DialogExit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.ads.RewardAdHelper;
import stubserver.StubServer;

/** The app's own ads on the no-ad stand-ins, and the statistics reports. */
@RunWith(RobolectricTestRunner.class)
public class AdsStatisticsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    private static SplashActivity agreeOnFirstRun() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.latestDialog().findViewById(R.id.agree_tv).performClick();
        return splash;
    }

    private static JsonObject waitForStats(String path) {
        JsonObject[] found = new JsonObject[1];
        AppRun.waitFor(() -> {
            for (JsonObject o : StubServer.received("stats")) {
                if (path.equals(o.get("_path").getAsString())) {
                    found[0] = o;
                    return true;
                }
            }
            return false;
        }, 10000);
        return found[0];
    }

    private static void gpsFixAt(double lat, double lng) {
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) AppRun.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    @Test
    public void firstStartPostsItsStartReportWithTheFix() {
        gpsFixAt(31.2400, 121.4900);
        agreeOnFirstRun();
        assertNotNull(AppRun.mainFromSplash());
        JsonObject start = waitForStats("start");
        assertNotNull("start report received", start);
        assertEquals("launcher", start.get("openway").getAsString());
        assertEquals(AppRun.app().getString(R.string.app_name), start.get("appname").getAsString());
        assertEquals(AppRun.app().getPackageName(), start.get("apppackage").getAsString());
        assertEquals("上海市", start.get("city").getAsString());
        assertEquals("黄浦区", start.get("country").getAsString());
        JsonObject appinfo = start.getAsJsonObject("appinfo");
        assertEquals("GPS", appinfo.get("locationType").getAsString());
        assertTrue(appinfo.get("lat").getAsString().startsWith("31.24"));
        assertFalse(start.get("obatchid").getAsString().isEmpty());
    }

    @Test
    public void goingToTheBackgroundReportsTheTimeSpentInTheForeground() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AppRun.latestDialog().findViewById(R.id.agree_tv).performClick();
        ActivityController<MainActivity> main = AppRun.mainFromSplash();
        splash.pause().stop().destroy();
        AppRun.waitFor(() -> false, 500);
        main.pause().stop();
        JsonObject online = waitForStats("duration");
        assertNotNull("online-time report received", online);
        JsonObject content = online.getAsJsonArray("content").get(0).getAsJsonObject();
        assertEquals("MainActivity", content.get("pageid").getAsString());
        assertTrue(content.get("onlinetime").getAsLong() >= 500);
    }

    @Test
    public void startWithoutAFixStillReportsWithEmptyPlace() {
        agreeOnFirstRun();
        JsonObject start = waitForStats("start");
        assertNotNull("start report received", start);
        JsonObject appinfo = start.getAsJsonObject("appinfo");
        assertEquals("定位失败", appinfo.get("locationType").getAsString());
        assertEquals("", appinfo.get("lat").getAsString());
        assertEquals("", start.get("city").getAsString());
    }

    @Test
    public void nothingIsReportedWithoutConsent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.latestDialog().findViewById(R.id.not_agree_tv).performClick();
        assertTrue(splash.isFinishing());
        StatisticsApi.postStartStatistics("launcher");
        assertFalse(AppRun.waitFor(() -> !StubServer.received("stats").isEmpty(), 1500));
    }

    @Test
    public void splashAdIsAskedOfTheAdServerAndNoAdGoesOnToMain() {
        SplashActivity splash = agreeOnFirstRun();
        assertTrue("splash ad request reached the ad server",
                AppRun.waitFor(() -> !StubServer.received("ad").isEmpty(), 10000));
        JsonObject request = StubServer.received("ad").get(0);
        assertEquals("YOUR_SPLASH_TAG_ID",
                request.getAsJsonArray("impressions").get(0).getAsJsonObject().get("tag_id").getAsString());
        ActivityController<MainActivity> main = AppRun.mainFromSplash();
        assertNotNull(main);
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
    }

    @Test
    public void exitDialogOpensWithoutAFeedAd() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().onBackPressed();
        AppRun.quiet(10000);
        Dialog dialog = AppRun.latestDialog();
        assertTrue(dialog instanceof DialogExit);
        assertTrue(dialog.isShowing());
        assertFalse(((DialogExit) dialog).isAdReady());
    }

    @Test
    public void rewardAdWithNoAdTellsTheCallerNo() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        List<String> heard = new ArrayList<>();
        new RewardAdHelper(main.get()).showRewardAd(new RewardAdHelper.RewardListener() {
            @Override
            public void onState(boolean isLoad) {
                heard.add("state " + isLoad);
            }

            @Override
            public void onUnlockResult(boolean success) {
                heard.add("unlock " + success);
            }
        });
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 3000);
        assertEquals(List.of("state false"), heard);
        assertEquals("暂无可观看的视频，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    /** A TopOn-style splash listener, as the ad SDK would call it. */
    public interface SplashListener {
        void onNoAdError(AdError error);

        void onAdShow(ATAdInfo info);
    }

    @Test
    public void adListenerProxyForwardsAndReportsAdEvents() {
        AppContext.statisticsEnabled = true;
        List<String> forwarded = new ArrayList<>();
        SplashListener listener = new SplashListener() {
            @Override
            public void onNoAdError(AdError error) {
                forwarded.add("error " + error.getDesc());
            }

            @Override
            public void onAdShow(ATAdInfo info) {
                forwarded.add("show");
            }
        };
        SplashListener proxy = ATAdInvocationHandler.getProxy(listener);
        proxy.onNoAdError(new AdError("4001", "no fill"));
        JsonObject error = waitForStats("ad");
        assertNotNull("ad error report received", error);
        assertEquals("error", error.get("type").getAsString());
        assertEquals("kp", error.get("advtype").getAsString());
        assertEquals("no fill", error.get("errorcode").getAsString());

        StubServer.clearReceived();
        proxy.onAdShow(new ATAdInfo());
        JsonObject show = waitForStats("ad");
        assertNotNull("ad show report received", show);
        assertEquals("show", show.get("type").getAsString());
        assertEquals("adx", show.get("advplatform").getAsString());
        JsonObject topOn = waitForStats("toponad");
        assertNotNull("TopOn show report received", topOn);
        assertEquals("0", topOn.get("network_firm_id").getAsString());
        assertEquals(AppRun.app().getPackageName(), topOn.get("apppackage").getAsString());
        assertEquals(List.of("error no fill", "show"), forwarded);
    }
}
