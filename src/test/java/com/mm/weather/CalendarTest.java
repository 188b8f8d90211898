package com.mm.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.weather.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.health.HomeFragment;
import stubserver.StubServer;

/** Job 12: the calendar tab. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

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

    /** Opens the main screen and taps the calendar tab; returns its fragment. */
    static HomeFragment openCalendarTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = findText(main.binding.navigationBar, "万年历");
        assertNotNull("calendar tab", tab);
        tab.performClick();
        HomeFragment[] found = new HomeFragment[1];
        AppRun.waitFor(() -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment && f.isVisible()) {
                    found[0] = (HomeFragment) f;
                }
            }
            return found[0] != null;
        }, 5000);
        assertNotNull("calendar tab shown", found[0]);
        return found[0];
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void smoke() {
        HomeFragment home = openCalendarTab();
        AppRun.waitFor(() -> false, 3000);
        System.out.println(AppRun.visibleTexts(home.getView()));
    }
}
