package com.mm.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.mm.weather.activity.MainActivity;
import com.mm.weather.activity.WebActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.binding.FragmentHealthBinding;
import app.health.HealthFragment2;
import app.util.AppConfig;
import app.zennerix.ModuleConfigs;
import stubserver.StubServer;

/** The health tab, its module-driven sections and its links. */
@RunWith(RobolectricTestRunner.class)
public class HealthTabTest {
    private static String base;

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
        base = AppConfig.tinyBaseUrl;
    }

    @Before
    public void freshInstall() {
        AppConfig.tinyBaseUrl = base;
        AppRun.freshInstall();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    @Test
    public void healthTabShowsTheSectionsTheModuleConfigTurnsOnAndOpensTheirPages() {
        MainActivity main = TabNav.openMain();
        TabNav.tapTab(main, "养生");
        HealthFragment2 health = TabNav.fragment(main, HealthFragment2.class);
        assertNotNull(health);
        assertTrue(health.isVisible());
        FragmentHealthBinding b = health.viewBinding;
        assertTrue("tip loaded", AppRun.waitFor(() -> b.tvTip.getText().length() > 0, 15000));
        assertTrue("hours loaded", AppRun.waitFor(() -> b.shiChen.getText().length() > 0
                && b.nextShiChen.getText().length() > 0, 15000));
        // A recipe card shows the recipe it opens; the food buttons show the tip's foods.
        assertSame(b.btnCookFood1, b.foodName1.getParent());
        assertSame(b.btnFood1, b.foodTitle.getParent());

        // 15005, 15009, 15007, 15008 are on in the server's module config; 15004 has its hide rule
        // on for every channel, so the body-type section is left out.
        assertSame(b.scrollerYellow, b.containerFoodTherapy.getParent());
        assertSame(b.scrollerYellow, b.containerCookbook.getParent());
        assertSame(b.scrollerYellow, b.containerFoodWiki.getParent());
        assertSame(b.scrollerYellow, b.containerHours.getParent());
        assertNull(b.containerBodyAnalysis.getParent());
        // The rumour section (15006) shows the rumour-busting articles once they arrive.
        assertSame(b.scrollerYellow, b.containerFoodRumor.getParent());
        assertTrue(TabNav.waitFor(() -> b.containerFoodRumor.getVisibility() == View.VISIBLE, 15000));

        // The therapy grid holds the config's entries, not the built-in ones.
        GridView grid = b.glFoodTherapy;
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("every row of the grid shows", 6, grid.getChildCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("延缓衰老", ((android.widget.TextView) first.findViewById(com.mm.aweather.R.id.title)).getText().toString());
        first.performClick();
        Intent started = AppRun.nextStarted();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(base + "web/shiwubaike/list.html?sidebarid=15", started.getStringExtra("url"));
        assertEquals("延缓衰老", started.getStringExtra("title"));

        // The current two-hour period opens its page.
        b.btnHoursNow.performClick();
        started = AppRun.nextStarted();
        assertNotNull(started);
        assertTrue(started.getStringExtra("url").startsWith(base + "web/shichen/"));
        // A recipe card opens its page on the tools host (the server stand-in here), once the recipes are bound
        // (the tab asks for them 300 ms after its first requests, so the clock moves on with the wait).
        assertTrue("recipes loaded", TabNav.waitFor(() -> b.foodName1.getText().length() > 0, 15000));
        b.btnCookFood1.performClick();
        assertTrue(AppRun.nextStarted().getStringExtra("url").startsWith(base + "web/tools/yangshengshipu/"));
    }

    @Test
    public void failedRequestsShowTheEmptyTipWhoseTapAsksAgain() {
        app.ads.SharedDataStore.getInstance().setBoolean("agreedPrivacy", true);
        Robolectric.buildActivity(com.mm.weather.activity.SplashActivity.class).setup();
        Intent[] toMain = new Intent[1];
        assertTrue(AppRun.waitFor(() -> (toMain[0] = AppRun.nextStarted()) != null, 20000));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, toMain[0]).create();
        // The server cannot be reached while the tab loads.
        AppConfig.tinyBaseUrl = "http://127.0.0.1:1/";
        controller.start().resume().visible();
        MainActivity main = controller.get();
        TabNav.tapTab(main, "养生");
        FragmentHealthBinding b = TabNav.fragment(main, HealthFragment2.class).viewBinding;
        assertTrue(AppRun.waitFor(() -> b.emptyView.getVisibility() == View.VISIBLE, 15000));
        assertEquals(View.GONE, b.tipContent.getVisibility());
        assertTrue(AppRun.waitFor(() -> b.containerHours.getVisibility() == View.GONE, 15000));

        AppConfig.tinyBaseUrl = base;
        b.emptyView.performClick();
        assertTrue(AppRun.waitFor(() -> b.tvTip.getText().length() > 0, 15000));
        assertEquals(View.GONE, b.emptyView.getVisibility());
        assertEquals(View.VISIBLE, b.tipContent.getVisibility());
    }

    @Test
    public void aSubTypeIsHiddenOnlyWhereItsChannelRuleApplies() {
        // No channel list: the hide rule applies everywhere.
        assertTrue(ModuleConfigs.shouldHide("", ""));
        // A list naming other channels leaves this app's sections shown.
        assertFalse(ModuleConfigs.shouldHide("", "1001_1002"));
    }
}
