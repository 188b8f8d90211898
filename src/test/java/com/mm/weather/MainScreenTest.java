package com.mm.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.mm.aweather.R;
import com.mm.weather.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.ads.SharedDataStore;
import stubserver.StubServer;

/** The rest of the main screen: the exit dialog on back, the location-permission guide, the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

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

    /** The shown dialog whose window holds a view with this id, or null. */
    static Dialog shownWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    /** The shown dialog whose texts include this one, or null. */
    static Dialog shownWithText(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && AppRun.visibleTexts(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        return null;
    }

    /** Answers the activity's pending permission request as the user would, granting or denying all. */
    static void answerPermissions(MainActivity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("a permission request", request);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(AppRun.app()).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(AppRun.app()).denyPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        AppRun.quiet(10000);
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void backOpensTheExitDialogWhichStaysOrExits() {
        shadowOf(AppRun.app()).grantPermissions(LOCATION);
        MainActivity main = main();
        main.onBackPressed();
        Dialog exit = shownWith(R.id.exit_tv);
        assertNotNull("exit dialog", exit);
        exit.findViewById(R.id.not_exit_tv).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        shownWith(R.id.exit_tv).findViewById(R.id.exit_tv).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void grantingLocationHidesTheGuideAndAsksOnceForAlways() {
        MainActivity main = main();
        Dialog guide = shownWith(R.id.agree_tv);
        assertNotNull("location guide dialog", guide);
        guide.findViewById(R.id.agree_tv).performClick();
        assertFalse(guide.isShowing());
        answerPermissions(main, true);

        assertEquals(View.GONE, main.binding.permissionGuid.getVisibility());
        Dialog always = shownWith(R.id.ok_tv);
        assertNotNull("background-location note", always);
        always.findViewById(R.id.ok_tv).performClick();
        assertTrue(SharedDataStore.getInstance().getBoolean("agreedBgLoc", false));
        Intent settings = AppRun.nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }

    @Test
    public void denyingLocationShowsTheGuideBarWhichAsksAgain() {
        MainActivity main = main();
        shownWith(R.id.agree_tv).findViewById(R.id.agree_tv).performClick();
        answerPermissions(main, false);

        assertEquals(View.VISIBLE, main.binding.permissionGuid.getVisibility());
        assertNull("no background-location note", shownWith(R.id.ok_tv));
        assertFalse(SharedDataStore.getInstance().getBoolean("agreedBgLoc", false));

        main.binding.permissionGuid.performClick();
        assertNotNull("the guide dialog again", shownWith(R.id.agree_tv));
    }

    @Test
    public void inLandscapeTheRequestStillGoesOutWithoutThePopup() {
        RuntimeEnvironment.setQualifiers("+land");
        MainActivity main = main();
        shownWith(R.id.agree_tv).findViewById(R.id.agree_tv).performClick();
        answerPermissions(main, true);
        assertEquals(View.GONE, main.binding.permissionGuid.getVisibility());
    }

    @Test
    public void closingTheGuideLeavesTheBarAndAsksNothing() {
        MainActivity main = main();
        Dialog guide = shownWith(R.id.agree_tv);
        guide.findViewById(R.id.bottom_view).performClick();
        assertFalse(guide.isShowing());
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertEquals(View.VISIBLE, main.binding.permissionGuid.getVisibility());
    }

    @Test
    public void withLocationAlreadyGrantedNoGuideIsShown() {
        shadowOf(AppRun.app()).grantPermissions(LOCATION);
        main();
        assertNull(shownWith(R.id.agree_tv));
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloads() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(AppRun.app()).grantPermissions(LOCATION);
        StubServer.release(AppRun.app().getPackageName(), "2.0", 2, "");
        main();
        assertTrue(AppRun.waitFor(() -> shownWithText("发现新版本 2.0") != null, 10000));
        AlertDialog offer = (AlertDialog) shownWithText("发现新版本 2.0");
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        DownloadManager dm = (DownloadManager) AppRun.app().getSystemService(Context.DOWNLOAD_SERVICE);
        assertTrue(AppRun.waitFor(() -> shadowOf(dm).getRequestCount() == 1, 10000));
        DownloadManager.Request request = null;
        for (long id = 0; request == null && id < 10; id++) {
            request = shadowOf(dm).getRequest(id);
        }
        String url = shadowOf(request).getUri().toString();
        assertEquals(StubServer.baseUrl() + "download/" + AppRun.app().getPackageName() + ".apk", url);
    }

    @Test
    public void theSameVersionSaysNothing() {
        shadowOf(AppRun.app()).grantPermissions(LOCATION);
        StubServer.release(AppRun.app().getPackageName(), "1.0", 1, "");
        main();
        assertTrue("the update check answered", AppRun.quiet(10000));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void aNewerVersionForOtherChannelsOnlyIsNotOffered() {
        shadowOf(AppRun.app()).grantPermissions(LOCATION);
        StubServer.release(AppRun.app().getPackageName(), "3.0", 3, "huawei_xiaomi");
        main();
        assertTrue("the update check answered", AppRun.quiet(10000));
        assertNull(shownWithText("发现新版本 3.0"));
    }
}
