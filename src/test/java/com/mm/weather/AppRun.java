package com.mm.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ads.SharedDataStore;
import app.util.AppConfig;
import stubserver.StubServer;

/** Runs the app in Robolectric as a user would: the server stand-in, the launcher activity, clicks. */
public final class AppRun {
    private AppRun() {
    }

    /** Starts the server stand-in on a free port and points the app's base URLs at it. */
    public static int startServer() throws IOException {
        int port = StubServer.start(0);
        String base = "http://127.0.0.1:" + port + "/";
        AppConfig.tinyBaseUrl = base;
        AppConfig.webBaseUrl = base + "web/";
        AppConfig.apiBaseUrl = base;
        AppConfig.adBaseUrl = base;
        AppConfig.statsBaseUrl = base;
        AppConfig.mapBaseUrl = base;
        AppConfig.toolsBaseUrl = base + "web/";
        AppConfig.h5BaseUrl = base + "web/";
        AppConfig.privacyUrl = base + "web/guide.html";
        AppConfig.helpUrl = base + "web/help.html";
        return port;
    }

    /** Robolectric gives each test a new app; the app's singletons that hold its storage start anew too. */
    public static void freshInstall() {
        SharedDataStore.instance = null;
        SharedDataStore.getInstance();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds or the time runs out. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The next activity that the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and brings it up. */
    public static <T extends Activity> ActivityController<T> follow(Class<T> type, long millis) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null
                && started[0].getComponent().getClassName().equals(type.getName()), millis);
        if (started[0] == null || !started[0].getComponent().getClassName().equals(type.getName())) {
            return null;
        }
        return Robolectric.buildActivity(type, started[0]).setup();
    }

    /** The texts of the visible TextViews (and their subclasses) below the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the view (Robolectric's native graphics) into a PNG file. */
    public static void screenshot(View view, String path) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
