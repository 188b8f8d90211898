package com.mm.weather;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mm.weather.activity.MainActivity;
import com.mm.weather.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.ads.SharedDataStore;

/** Reaches the main screen as a returning user and taps its bottom tabs. */
final class TabNav {
    private TabNav() {
    }

    /** A returning user's start: the splash screen loads the module config, then the main screen opens. */
    static MainActivity openMain() {
        return openMainController().get();
    }

    static ActivityController<MainActivity> openMainController() {
        SharedDataStore.getInstance().setBoolean("agreedPrivacy", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<MainActivity> main = AppRun.mainFromSplash();
        if (main == null) {
            throw new AssertionError("MainActivity not started");
        }
        return main;
    }

    /** Taps the bottom tab with this title. */
    static void tapTab(MainActivity main, String title) {
        View tab = findText(main.binding.navigationBar, title);
        if (tab == null) {
            throw new AssertionError("no tab " + title + " in " + AppRun.visibleTexts(main.binding.navigationBar));
        }
        tab.performClick();
        AppRun.quiet(10000);
    }

    /**
     * Like AppRun.waitFor, but the main looper's clock moves on with the wait, so animations and
     * delayed posts (a pull-to-refresh running to its refresh position) happen too.
     */
    static boolean waitFor(java.util.function.BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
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
        return condition.getAsBoolean();
    }

    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
