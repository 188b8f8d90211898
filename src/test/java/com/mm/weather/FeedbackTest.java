package com.mm.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mm.aweather.R;
import com.mm.weather.activity.AboutActivity;
import com.mm.weather.activity.FeedbackActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import stubserver.StubServer;

/** Feedback with images, sent as a multipart form to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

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

    /** The feedback screen as the about page's "contact us" opens it. */
    static FeedbackActivity open() {
        Robolectric.buildActivity(AboutActivity.class).setup().get().binding.contactUsTv.performClick();
        FeedbackActivity screen = AppRun.follow(FeedbackActivity.class, 5000).get();
        assertNotNull(screen);
        return screen;
    }

    static File picture(String name, int bytes) throws IOException {
        File f = new File(AppRun.app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    /** The image picker the screen opened since the last look, or null. */
    static ShadowActivity.IntentForResult picker(FeedbackActivity screen) {
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(screen).getNextStartedActivityForResult()) != null) {
            if (Intent.ACTION_GET_CONTENT.equals(started.intent.getAction())) {
                return started;
            }
        }
        return null;
    }

    /** Taps a picture slot and picks the file in the picker the slot opens. */
    static void pick(FeedbackActivity screen, View slot, File file) {
        slot.performClick();
        ShadowActivity.IntentForResult picker = picker(screen);
        assertNotNull("picker opened", picker);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    static List<JsonObject> received() {
        return StubServer.received("feedback");
    }

    @Test
    public void feedbackWithTwoImagesReachesTheServer() throws Exception {
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FeedbackActivity screen = open();
        assertEquals(View.INVISIBLE, screen.binding.image2.getVisibility());
        pick(screen, screen.binding.image1, picture("a.png", 1200));
        assertEquals(View.VISIBLE, screen.binding.image2.getVisibility());
        pick(screen, screen.binding.image2, picture("b.png", 3400));
        screen.binding.feedbackContent.setText("  明天的降雨预报不准  ");
        screen.binding.contactEt.setText("13800000000");
        screen.binding.submit.performClick();

        assertTrue(AppRun.waitFor(() -> received().size() == 1, 10000));
        JsonObject got = received().get(0);
        assertEquals(AppContext.userId(), got.get("userid").getAsString());
        assertEquals("13800000000", got.get("contact").getAsString());
        assertEquals("4", got.get("typeid").getAsString());
        String message = got.get("message").getAsString();
        assertTrue(message, message.endsWith("\n明天的降雨预报不准"));
        assertTrue(message, message.startsWith("{"));
        JsonArray files = got.getAsJsonArray("files");
        assertEquals(2, files.size());
        assertEquals("pic[0]", files.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("a.png", files.get(0).getAsJsonObject().get("filename").getAsString());
        assertEquals(1200, files.get(0).getAsJsonObject().get("size").getAsInt());
        assertEquals("b.png", files.get(1).getAsJsonObject().get("filename").getAsString());
        assertEquals(3400, files.get(1).getAsJsonObject().get("size").getAsInt());

        assertTrue(AppRun.waitFor(() -> !screen.submitting, 5000));
        assertEquals("反馈成功，感谢您的意见", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.binding.feedbackContent.getText().toString());
        assertEquals(View.INVISIBLE, screen.binding.image2.getVisibility());
        assertEquals(View.GONE, screen.binding.progressBar.getVisibility());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedbackActivity screen = open();
        screen.binding.feedbackContent.setText("   ");
        screen.binding.submit.performClick();
        assertEquals("请先输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.submitting);
        assertTrue(AppRun.quiet(10000));
        assertTrue(received().isEmpty());
    }

    @Test
    public void aSecondFeedbackTooSoonIsRefusedAndMayBeRetried() {
        FeedbackActivity screen = open();
        screen.binding.feedbackContent.setText("第一条");
        screen.binding.submit.performClick();
        assertTrue(AppRun.waitFor(() -> received().size() == 1 && !screen.submitting, 10000));

        screen.binding.feedbackContent.setText("第二条");
        screen.binding.submit.performClick();
        assertTrue(screen.submitting);
        assertTrue(AppRun.waitFor(() -> !screen.submitting, 10000));
        assertEquals("反馈太频繁，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals("第二条", screen.binding.feedbackContent.getText().toString());
        assertEquals(1, received().size());
    }

    @Test
    public void withoutStoragePermissionThePickerWaitsForTheGrant() {
        FeedbackActivity screen = open();
        screen.binding.image1.performClick();
        Dialog ask = MainScreenTest.shownWith(R.id.confirm_button);
        assertNotNull("storage explanation", ask);
        assertTrue(picker(screen) == null);
        ask.findViewById(R.id.confirm_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertNotNull(request);
        shadowOf(AppRun.app()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        AppRun.quiet(10000);
        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast());
        assertTrue(picker(screen) == null);
    }
}
