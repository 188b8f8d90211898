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

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mm.weather.activity.MainActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import app.ads.SharedDataStore;
import app.ads.WeatherRefreshManager;
import app.util.AppConfig;
import io.reactivex.schedulers.Schedulers;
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

    /**
     * Ends the test's work within the test (TestAppContext.onTerminate calls it after each one): Robolectric
     * keeps the main looper, the statics and the worker threads from test to test, so an answer still on its
     * way, or a timer still set, would reach the next test. Runs the main looper until no worker thread of the
     * app is running, then drops the timers that are still set (Rx: a splash's jump, a countdown; the refresh
     * manager's) and what the server stand-in was given.
     */
    static void settle() {
        if (!quiet(30000)) {
            System.err.println("settle: still busy " + busyThreads());
        }
        Schedulers.shutdown();
        Schedulers.start();
        WeatherRefreshManager timers = WeatherRefreshManager.getInstance();
        for (TimerTask task : new TimerTask[]{timers.adTimer, timers.weatherTimer, timers.locationTimeoutTimer}) {
            if (task != null) {
                task.cancel();
            }
        }
        StubServer.reset();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until none of the app's worker threads has been at work for a while. */
    public static boolean quiet(long millis) {
        long end = System.currentTimeMillis() + millis;
        for (int quiet = 0; quiet < 3; ) {
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busyThreads().isEmpty() ? quiet + 1 : 0;
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** The app's threads that are at work: running, or sleeping in the middle of their work. */
    static List<String> busyThreads() {
        List<String> busy = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            Thread t = e.getKey();
            StackTraceElement[] stack = e.getValue();
            if (t == Thread.currentThread() || t.getThreadGroup() != Thread.currentThread().getThreadGroup()
                    || t.getName().equals("HTTP-Dispatcher")) {
                continue;
            }
            Thread.State state = t.getState();
            boolean sleeping = stack.length > 0 && stack[0].getMethodName().startsWith("sleep");
            if (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED || sleeping) {
                busy.add(t.getName() + (stack.length > 0 ? " at " + stack[0] : ""));
            }
        }
        return busy;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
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

    /** Makes a weather answer's "weather" dry now, with rain (中雨) only in the hourly entry of three hours on. */
    static void rainInThreeHours(JsonObject weather) {
        weather.getAsJsonObject("realtime").addProperty("skycon", "CLEAR_DAY");
        weather.addProperty("forecast_keypoint", "");
        String rainHour = LocalDateTime.now().plusHours(3).toString().substring(0, 13);
        for (JsonElement h : weather.getAsJsonObject("hourly").getAsJsonArray("skycon")) {
            boolean rain = h.getAsJsonObject().get("datetime").getAsString().startsWith(rainHour);
            h.getAsJsonObject().addProperty("value", rain ? "MODERATE_RAIN" : "CLEAR_DAY");
        }
    }

    /**
     * Waits for the splash screen to open the main screen and brings it up. The looper's clock moves on with the
     * wait, as on a device: the splash retries the ad SDK every 500 ms and opens the main screen once the ad and
     * the module config have answered, so no retry of it is left to open the main screen again later.
     */
    public static ActivityController<MainActivity> mainFromSplash() {
        Intent[] started = new Intent[1];
        if (!TabNav.waitFor(() -> (started[0] = nextStarted()) != null, 20000)
                || !started[0].getComponent().getClassName().equals(MainActivity.class.getName())) {
            return null;
        }
        return Robolectric.buildActivity(MainActivity.class, started[0]).setup();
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
