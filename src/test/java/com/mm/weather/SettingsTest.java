package com.mm.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.mm.aweather.R;
import com.mm.weather.activity.AboutActivity;
import com.mm.weather.activity.FeedbackActivity;
import com.mm.weather.activity.WidgetSettingActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.ads.SharedDataStore;
import app.util.AppConfig;
import stubserver.StubServer;

/** The settings switches and links, the about page, the widget help. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static final String SETTINGS = "com.mm.weather.activity.SettingActivity";
    static final String UPDATE_ACTION = "com.mm.aweather.ACTION_START_UPDATE_SERVICE";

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

    /**
     * The settings screen from the intent its start() builds. It is named, not linked: it is built once
     * util.WeatherUtils (the update-service starter it calls) is in the build.
     */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> settings() {
        Class<Activity> type;
        try {
            type = (Class<Activity>) Class.forName(SETTINGS);
        } catch (ClassNotFoundException e) {
            assumeTrue("SettingActivity is not in this build", false);
            return null;
        }
        return Robolectric.buildActivity(type, new Intent(AppRun.app(), type)).setup();
    }

    static String nextServiceAction() {
        Intent started = shadowOf(AppRun.app()).getNextStartedService();
        return started == null ? null : started.getAction();
    }

    @Test
    public void aSwitchIsKeptAcrossARestartOfTheScreen() {
        ActivityController<Activity> first = settings();
        CheckBox notification = first.get().findViewById(R.id.notification_cb);
        CheckBox noDisturb = first.get().findViewById(R.id.no_disturb_cb);
        assertTrue(notification.isChecked());
        assertFalse(noDisturb.isChecked());
        notification.performClick();
        noDisturb.performClick();
        first.pause().stop().destroy();

        ActivityController<Activity> again = settings();
        assertFalse(((CheckBox) again.get().findViewById(R.id.notification_cb)).isChecked());
        assertTrue(((CheckBox) again.get().findViewById(R.id.no_disturb_cb)).isChecked());
        assertTrue(((CheckBox) again.get().findViewById(R.id.notification_detail_cb)).isChecked());
        assertFalse(SharedDataStore.getInstance().getBoolean(AppConfig.notificationEnabledKey, true));
        assertTrue(SharedDataStore.getInstance().getBoolean(AppConfig.noDisturbKey, false));
    }

    @Test
    public void notificationSwitchesRestartTheUpdateServiceTheRecommendOneDoesNot() {
        Activity screen = settings().get();
        while (nextServiceAction() != null) {
            // services the start itself asked for
        }
        screen.findViewById(R.id.notification_recommend_cb).performClick();
        assertFalse(SharedDataStore.getInstance().getBoolean(AppConfig.recommendNotificationKey, true));
        assertNull(nextServiceAction());

        screen.findViewById(R.id.notification_detail_cb).performClick();
        assertFalse(SharedDataStore.getInstance().getBoolean(AppConfig.detailWeatherNotificationKey, true));
        assertEquals(UPDATE_ACTION, nextServiceAction());

        screen.findViewById(R.id.notification_cb).performClick();
        assertEquals(UPDATE_ACTION, nextServiceAction());
        screen.findViewById(R.id.no_disturb_cb).performClick();
        assertEquals(UPDATE_ACTION, nextServiceAction());
    }

    @Test
    public void theLinksOpenAboutFeedbackAndWidgetHelp() {
        Activity screen = settings().get();
        screen.findViewById(R.id.about_view).performClick();
        assertNotNull(AppRun.follow(AboutActivity.class, 2000));
        screen.findViewById(R.id.feedback_view).performClick();
        assertNotNull(AppRun.follow(FeedbackActivity.class, 2000));
        screen.findViewById(R.id.widget_set_view).performClick();
        assertNotNull(AppRun.follow(WidgetSettingActivity.class, 2000));
    }

    @Test
    public void aboutShowsTheVersionAndTheUpdateCheckAnswers() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本 1.0", about.binding.versionTv.getText().toString());
        assertTrue("the update check answered", AppRun.quiet(10000));
        assertEquals(View.GONE, about.binding.updateTipIv.getVisibility());
        about.binding.updateView.performClick();
        assertTrue(AppRun.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 10000));

        StubServer.release(AppRun.app().getPackageName(), "1.1", 2, "");
        AboutActivity again = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(AppRun.waitFor(() -> again.binding.updateTipIv.getVisibility() == View.VISIBLE, 10000));
        again.binding.updateView.performClick();
        assertTrue(AppRun.waitFor(() -> MainScreenTest.shownWithText("发现新版本 1.1") != null, 10000));
    }

    @Test
    public void aboutPagesOpenTheirAddresses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.binding.privacyPolicyTv.performClick();
        Intent page = AppRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(AppConfig.privacyUrl, page.getDataString());
    }

    @Test
    public void widgetHelpPinsAWidgetOrSaysHowToAddIt() {
        WidgetSettingActivity help = Robolectric.buildActivity(WidgetSettingActivity.class).setup().get();
        shadowOf(AppWidgetManager.getInstance(help)).setRequestPinAppWidgetSupported(false);
        help.binding.btnUse.performClick();
        assertEquals("请长按桌面空白处，在小部件中找到天气添加", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        shadowOf(AppWidgetManager.getInstance(help)).setRequestPinAppWidgetSupported(true);
        assertTrue(help.pin(WidgetSettingActivity.WIDGET2));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
