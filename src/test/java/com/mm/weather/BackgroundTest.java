package com.mm.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.mm.aweather.R;
import com.mm.weather.activity.MainActivity;
import com.mm.weather.activity.SplashActivity;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.PushBean;
import com.mm.weather.jpush.MyWakedResultReceiver;
import com.mm.weather.jpush.PushMessageReceiver;
import com.mm.weather.notification.ForegroundService;
import com.mm.weather.notification.NotificationWeatherBean;
import com.mm.weather.notification.UpdateJobService;
import com.mm.weather.notification.UpdateOutsideAdJobService;
import com.mm.weather.notification.UpdateService;
import com.mm.weather.notification.Weather;
import com.mm.weather.widget.AppWidgetConfigActivity;
import com.mm.weather.widget.AppWidgetConfigActivity2;
import com.mm.weather.widget.WeatherWidgetProvider;
import com.mm.weather.widget.WeatherWidgetProvider2;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import app.ads.SharedDataStore;
import app.ads.WeatherRefreshManager;
import app.util.AppConfig;
import app.weather.notifier.WeatherUpdater;
import stubserver.StubServer;
import util.WeatherUtils;

/**
 * The ongoing weather notification, the two home-screen widgets and their config
 * screens, the job services, and opening a push.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    @Before
    public void freshInstall() throws Exception {
        AppRun.freshInstall();
        AppConfig.tinyBaseUrl = StubServer.baseUrl();
    }

    // ------------------------------------------------------------------ helpers

    private static CityWeather saveCity(String city, String province, String code, String lngLat) {
        CityWeather c = new CityWeather();
        c.setCity(city);
        c.setProvince(province);
        c.setStreet("");
        c.setCode(code);
        c.setDetail(lngLat);
        c.save();
        return c;
    }

    /** The server's answer for a city code, read straight from the server stand-in. */
    private static CaiYWeatherBean.Data serverWeather(String adcode) throws Exception {
        URL url = new URL(AppConfig.tinyBaseUrl + "weather?alert=false&v=2.6&type=weather_daily_lifeindex_d40_moon&adcode="
                + adcode + "&jwd=&hourlysteps=24&dailysteps=15");
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            CaiYWeatherBean<CaiYWeatherBean.Data> bean = new Gson().fromJson(s.next(),
                    new TypeToken<CaiYWeatherBean<CaiYWeatherBean.Data>>() {}.getType());
            return bean.data;
        }
    }

    /**
     * Points the app's weather requests at a relay of the server stand-in whose answers are dry now
     * and have rain (中雨) only in the hourly entry of the hour three hours on.
     */
    private static HttpServer rainInThreeHours() throws IOException {
        String server = AppConfig.tinyBaseUrl;
        HttpServer relay = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        relay.createContext("/weather", ex -> {
            JsonObject json;
            try (InputStream in = new URL(server + ex.getRequestURI().toString().substring(1)).openStream()) {
                json = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            AppRun.rainInThreeHours(json.getAsJsonObject("data").getAsJsonObject("weather"));
            byte[] out = json.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
        });
        relay.start();
        AppConfig.tinyBaseUrl = "http://127.0.0.1:" + relay.getAddress().getPort() + "/";
        return relay;
    }

    /** Runs every service start the app asked for of the given class; returns the controllers. */
    private static <T extends android.app.Service> List<ServiceController<T>> runStarted(Class<T> type) {
        List<ServiceController<T>> run = new ArrayList<>();
        Intent i;
        List<Intent> others = new ArrayList<>();
        while ((i = shadowOf(AppRun.app()).getNextStartedService()) != null) {
            ComponentName target = i.getComponent();
            if (target == null) {
                // An implicit start (action + package) goes where the manifest's filter sends it.
                android.content.pm.ResolveInfo ri = AppRun.app().getPackageManager().resolveService(i, 0);
                target = ri == null ? null : new ComponentName(ri.serviceInfo.packageName, ri.serviceInfo.name);
            }
            if (target != null && target.getClassName().equals(type.getName())) {
                run.add(Robolectric.buildService(type, i).create().startCommand(0, run.size() + 1));
            } else {
                others.add(i);
            }
        }
        return run;
    }

    private static Notification foregroundNotification(List<ServiceController<ForegroundService>> runs) {
        if (runs.isEmpty()) {
            return null;
        }
        return shadowOf(runs.get(runs.size() - 1).get()).getLastForegroundNotification();
    }

    private static String title(Notification n) {
        CharSequence t = n == null ? null : n.extras.getCharSequence(Notification.EXTRA_TITLE);
        return t == null ? "" : t.toString();
    }

    /** Adds a widget as a launcher does: enable, update, then the size it was given. */
    private static int addWidget(Class<? extends AppWidgetProvider> provider, int layout) {
        Context app = AppRun.app();
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(new ComponentName(app, provider)));
        AppRun.waitFor(() -> true, 0);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(provider, layout);
        Bundle size = new Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 320);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 360);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 180);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 200);
        AppWidgetManager.getInstance(app).updateAppWidgetOptions(id, size);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
                .setComponent(new ComponentName(app, provider))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, size));
        AppRun.waitFor(() -> true, 0);
        return id;
    }

    private static String widgetText(int widgetId, int viewId) {
        View root = shadowOf(AppWidgetManager.getInstance(AppRun.app())).getViewFor(widgetId);
        TextView tv = root.findViewById(viewId);
        return tv.getText().toString();
    }

    /** Saves Shanghai with a cached answer whose temperature is a marker the server never gives. */
    private static CaiYWeatherBean.Data cacheShanghai() throws Exception {
        saveCity("上海市", "上海市", "310000", "121.4737,31.2304");
        CaiYWeatherBean.Data cached = serverWeather("310000");
        String json = new Gson().toJson(cached).replace("\"temperature\":\"" + cached.getWeather().getRealtime().getTemperature() + "\"",
                "\"temperature\":\"-77\"");
        WeatherUtils.writeFileContent(AppRun.app(), "310000", json);
        assertEquals("-77", WeatherUtils.loadCachedWeather().getWeather().getRealtime().getTemperature());
        return cached;
    }

    // ------------------------------------------------------------------ notification

    @Test
    public void updateServicePostsTheSavedCitysWeatherInTheOngoingNotification() throws Exception {
        saveCity("上海市", "上海市", "310000", "121.4737,31.2304");
        CaiYWeatherBean.Data before = serverWeather("310000");
        // As the settings switch does.
        WeatherUtils.startUpdateService(AppRun.app(), null, false, false);
        List<ServiceController<UpdateService>> update = runStarted(UpdateService.class);
        assertEquals(1, update.size());

        List<ServiceController<ForegroundService>> shown = new ArrayList<>();
        assertTrue("notification with the weather", AppRun.waitFor(() -> {
            shown.addAll(runStarted(ForegroundService.class));
            return title(foregroundNotification(shown)).startsWith("上海市");
        }, 15000));
        CaiYWeatherBean.Data after = serverWeather("310000");
        Notification n = foregroundNotification(shown);
        assertEquals(ForegroundService.NOTIFICATION_ID, shadowOf(shown.get(shown.size() - 1).get()).getLastForegroundNotificationId());
        String expectedBefore = "上海市 " + WeatherUtils.skyconToText(before.getWeather().getRealtime().getSkycon()) + " "
                + before.getWeather().getRealtime().getTemperature() + "°";
        String expectedAfter = "上海市 " + WeatherUtils.skyconToText(after.getWeather().getRealtime().getSkycon()) + " "
                + after.getWeather().getRealtime().getTemperature() + "°";
        String t = title(n);
        assertTrue(t, t.equals(expectedBefore) || t.equals(expectedAfter));
        // A tap opens NotifyClickActivity.
        Intent click = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("com.mm.weather.activity.NotifyClickActivity", click.getComponent().getClassName());
    }

    @Test
    public void switchedOffNotificationIsRemovedInsteadOfPosted() {
        saveCity("上海市", "上海市", "310000", "121.4737,31.2304");
        SharedDataStore.getInstance().setBoolean(AppConfig.notificationEnabledKey, false);
        WeatherUtils.startUpdateService(AppRun.app(), null, false, false);
        runStarted(UpdateService.class);
        assertTrue("the update ran", AppRun.quiet(10000));
        assertTrue(runStarted(ForegroundService.class).isEmpty());
        assertNotNull("the service was asked to stop", shadowOf(AppRun.app()).getNextStoppedService());
    }

    @Test
    public void homePageBeanIsShownUnderTheReadersNames() {
        // The home page writes the bean with its setters; the updater reads the same fields.
        NotificationWeatherBean bean = new NotificationWeatherBean("上海市 黄浦", "多云", "PARTLY_CLOUDY_DAY", "良",
                "21", "25", "17", "", "66");
        bean.setWind("东风");
        bean.setKeyPoint("未来两小时不会下雨");
        bean.setPeriodSummary("今天多云");
        WeatherUtils.startUpdateService(AppRun.app(), bean, false, false);
        runStarted(UpdateService.class);
        List<ServiceController<ForegroundService>> shown = new ArrayList<>();
        assertTrue(AppRun.waitFor(() -> {
            shown.addAll(runStarted(ForegroundService.class));
            return title(foregroundNotification(shown)).startsWith("黄浦");
        }, 15000));
        Notification n = foregroundNotification(shown);
        assertEquals("黄浦 多云 21°", title(n));
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("未来两小时不会下雨"));
        Weather w = shown.get(shown.size() - 1).getIntent().getParcelableExtra(ForegroundService.EXTRA_WEATHER);
        assertEquals("东风", w.getWindDirection());
        assertEquals("今天多云", w.getContent());
        assertEquals("黄浦 多云 17°～25°", w.getTitle());
    }

    // ------------------------------------------------------------------ widgets

    @Test
    public void widgetOneDrawsTheCachedWeatherAndRefreshRedrawsFromTheServer() throws Exception {
        cacheShanghai();
        int id = addWidget(WeatherWidgetProvider.class, R.layout.layout_weather_widget);
        assertEquals("-77°", widgetText(id, R.id.tv_temperature));
        assertEquals("上海", widgetText(id, R.id.tv_location));

        AppRun.app().sendBroadcast(new Intent("com.mm.weather.widget.action.ACTION_UPDATE")
                .setComponent(new ComponentName(AppRun.app(), WeatherWidgetProvider.class)));
        assertTrue("redrawn with the server's weather",
                AppRun.waitFor(() -> !widgetText(id, R.id.tv_temperature).equals("-77°"), 15000));
        CaiYWeatherBean.Data now = serverWeather("310000");
        assertEquals(now.getWeather().getRealtime().getTemperature() + "°", widgetText(id, R.id.tv_temperature));
        assertEquals(WeatherUtils.skyconToText(now.getWeather().getRealtime().getSkycon()), widgetText(id, R.id.tv_weather));
    }

    @Test
    public void widgetTwoDrawsTheForecastAndRefreshRedrawsFromTheServer() throws Exception {
        CaiYWeatherBean.Data cached = cacheShanghai();
        int id = addWidget(WeatherWidgetProvider2.class, R.layout.layout_weather_widget2);
        assertEquals("-77°", widgetText(id, R.id.tv_temperature));
        assertEquals(cached.getWeather().getDaily().getTemperature().get(2).getMin() + "°/"
                + cached.getWeather().getDaily().getTemperature().get(2).getMax() + "°", widgetText(id, R.id.tmp_tomorrow));

        AppRun.app().sendBroadcast(new Intent("com.mm.weather.widget.action.ACTION_UPDATE2")
                .setComponent(new ComponentName(AppRun.app(), WeatherWidgetProvider2.class)));
        assertTrue(AppRun.waitFor(() -> !widgetText(id, R.id.tv_temperature).equals("-77°"), 15000));
        assertEquals(serverWeather("310000").getWeather().getRealtime().getTemperature() + "°", widgetText(id, R.id.tv_temperature));
    }

    @Test
    public void widgetOneIsDrawnWhenPlacedInLandscape() throws Exception {
        RuntimeEnvironment.setQualifiers("+land");
        cacheShanghai();
        int id = addWidget(WeatherWidgetProvider.class, R.layout.layout_weather_widget);
        assertEquals("-77°", widgetText(id, R.id.tv_temperature));
    }

    @Test
    public void widgetSpeakerTapFetchesTheSpokenWeather() throws Exception {
        cacheShanghai();
        addWidget(WeatherWidgetProvider.class, R.layout.layout_weather_widget);
        // The device's decoder: every sound the app plays lasts two seconds.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        java.io.File voice = new java.io.File(AppRun.app().getFilesDir(), "voice.mp3");
        assertFalse(voice.exists());
        AppRun.app().sendBroadcast(new Intent("com.mm.weather.widget.action.ACTION_VOICE")
                .setComponent(new ComponentName(AppRun.app(), WeatherWidgetProvider.class)));
        assertTrue("speech audio downloaded for playing", AppRun.waitFor(() -> voice.length() > 0, 15000));
    }

    @Test
    public void widgetOrNotificationTapOpensSplashWhenTheAppIsClosed() {
        // What the widget's container and the notification fire (their PendingIntent's target).
        Intent tap = new Intent().setComponent(new ComponentName(AppRun.app(), com.mm.weather.activity.NotifyClickActivity.class))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        com.mm.weather.activity.NotifyClickActivity shell =
                Robolectric.buildActivity(com.mm.weather.activity.NotifyClickActivity.class, tap).setup().get();
        assertTrue(shell.isFinishing());
        assertEquals(SplashActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    @Test
    public void widgetWithoutASavedCityDrawsNoWeather() {
        int id = addWidget(WeatherWidgetProvider2.class, R.layout.layout_weather_widget2);
        assertFalse(widgetText(id, R.id.tv_temperature).endsWith("°"));
    }

    @Test
    public void configScreenSavesColoursAndOkReturnsTheWidgetIdAndRedraws() throws Exception {
        cacheShanghai();
        int id = addWidget(WeatherWidgetProvider.class, R.layout.layout_weather_widget);
        Intent start = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        ActivityController<AppWidgetConfigActivity> c = Robolectric.buildActivity(AppWidgetConfigActivity.class, start).setup();
        AppWidgetConfigActivity a = c.get();
        // The preview shows the cached weather, not the widget's loading text.
        TextView place = a.findViewById(R.id.tv_location);
        assertTrue(place.isShown() && !a.findViewById(R.id.loading_view).isShown());
        assertEquals("上海", place.getText().toString());
        a.findViewById(R.id.red_select).performClick();
        a.findViewById(R.id.font_black_select).performClick();
        ((android.widget.SeekBar) a.findViewById(R.id.seekBar)).setProgress(40);
        assertEquals("40%", ((TextView) a.findViewById(R.id.progress_txt)).getText().toString());
        a.findViewById(R.id.btnOk).performClick();

        assertTrue(a.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(id, shadowOf(a).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertEquals(a.getResources().getColor(R.color.widget_bg_red), SharedDataStore.getInstance().getInt("widget_bg_color", 0));
        assertEquals(40, SharedDataStore.getInstance().getInt("widget_bg_alpha", 0));
        TextView temp = shadowOf(AppWidgetManager.getInstance(a)).getViewFor(id).findViewById(R.id.tv_temperature);
        assertEquals(android.graphics.Color.BLACK, temp.getCurrentTextColor());
        assertEquals("-77°", temp.getText().toString());
    }

    @Test
    public void configScreenTwoCancelAddsNothingAndKeepsItsOwnKeys() throws Exception {
        cacheShanghai();
        int id = addWidget(WeatherWidgetProvider2.class, R.layout.layout_weather_widget2);
        Intent start = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        AppWidgetConfigActivity2 a = Robolectric.buildActivity(AppWidgetConfigActivity2.class, start).setup().get();
        assertTrue(a.findViewById(R.id.tv_temperature).isShown() && !a.findViewById(R.id.loading_view).isShown());
        a.findViewById(R.id.green_select).performClick();
        a.findViewById(R.id.btnCancel).performClick();
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertEquals(a.getResources().getColor(R.color.widget_bg_green), SharedDataStore.getInstance().getInt("widget_bg_color2", 0));
        assertEquals(0, SharedDataStore.getInstance().getInt("widget_bg_color", 0));
    }

    // ------------------------------------------------------------------ job services

    @Test
    public void consentSchedulesBothJobsAndTheSystemRunsThem() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRun.latestDialog().findViewById(R.id.agree_tv).performClick();
        JobScheduler jobs = (JobScheduler) AppRun.app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<String> scheduled = new ArrayList<>();
        for (JobInfo info : jobs.getAllPendingJobs()) {
            scheduled.add(info.getService().getClassName());
            JobService job = Robolectric.buildService(Class.forName(info.getService().getClassName()).asSubclass(JobService.class)).create().get();
            assertTrue(job.onStartJob(null));
            assertTrue(AppRun.waitFor(() -> shadowOf(job).getIsJobFinished(), 5000));
        }
        Collections.sort(scheduled);
        assertEquals(List.of(UpdateJobService.class.getName(), UpdateOutsideAdJobService.class.getName()), scheduled);
        assertEquals(WeatherRefreshManager.intervalLongMs, jobs.getPendingJob(1).getIntervalMillis());
        // The weather job's work: the notification with the weather of the place the IP gives.
        List<ServiceController<ForegroundService>> shown = new ArrayList<>();
        assertTrue(AppRun.waitFor(() -> {
            shown.addAll(runStarted(ForegroundService.class));
            return title(foregroundNotification(shown)).startsWith("北京市");
        }, 15000));
    }

    @Test
    public void updateJobLocatesByIpSavesTheLocatedCityAndPostsItsWeather() throws IOException {
        HttpServer relay = rainInThreeHours();
        ServiceController<UpdateJobService> job = Robolectric.buildService(UpdateJobService.class).create();
        assertTrue(job.get().onStartJob(null));
        assertTrue(AppRun.waitFor(() -> shadowOf(job.get()).getIsJobFinished(), 5000));
        List<ServiceController<ForegroundService>> shown = new ArrayList<>();
        // The server stand-in places 127.0.0.1 in its first city (北京市).
        assertTrue(AppRun.waitFor(() -> {
            shown.addAll(runStarted(ForegroundService.class));
            return title(foregroundNotification(shown)).startsWith("北京市");
        }, 15000));
        CityWeather located = LitePal.where("code like ?", "10000located").findFirst(CityWeather.class);
        assertNotNull(located);
        assertEquals(1, located.getIsLocated());
        assertFalse(WeatherUtils.readFileContent(AppRun.app(), "10000located").isEmpty());
        // The background answer holds the coming hours where the home page reads them.
        String text = foregroundNotification(shown).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(text, text.startsWith("将在3小时开始下" + WeatherUtils.skyconToText("MODERATE_RAIN")));
        relay.stop(0);
    }

    @Test
    public void outsideAdJobFinishesAndTheAdIntervalRuleHolds() {
        ServiceController<UpdateOutsideAdJobService> job = Robolectric.buildService(UpdateOutsideAdJobService.class).create();
        assertTrue(job.get().onStartJob(null));
        assertTrue(shadowOf(job.get()).getIsJobFinished());
        WeatherRefreshManager m = WeatherRefreshManager.getInstance();
        SharedDataStore.getInstance().setLong(AppConfig.PrefKeys.outsideInsertAdTime, System.currentTimeMillis());
        assertFalse(m.shouldRefresh(AppConfig.PrefKeys.outsideInsertAdTime));
        SharedDataStore.getInstance().setLong(AppConfig.PrefKeys.outsideInsertAdTime, System.currentTimeMillis() - 4 * 60 * 1000);
        assertTrue(m.shouldRefresh(AppConfig.PrefKeys.outsideInsertAdTime));
        SharedDataStore.getInstance().setLong(AppConfig.PrefKeys.updateWeatherNotifyTime, System.currentTimeMillis() - 20 * 60 * 1000);
        assertFalse("notify refresh waits half an hour", m.shouldRefresh(AppConfig.PrefKeys.updateWeatherNotifyTime));
    }

    // ------------------------------------------------------------------ push

    private static Intent opened() {
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setComponent(new ComponentName(AppRun.app(), PushMessageReceiver.class))
                .putExtra("cn.jpush.android.MSG_ID", "m1")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "降温提醒")
                .putExtra("cn.jpush.android.ALERT", "明天降温8度")
                .putExtra("cn.jpush.android.EXTRA", "{\"go_url\":\"https://m.example/a\",\"go_activity\":\"\",\"tag\":\"t1\"}");
    }

    @Test
    public void pushOpenedWhileTheAppIsClosedStartsSplashWithThePush() {
        AppRun.app().sendBroadcast(opened());
        AppRun.waitFor(() -> true, 0);
        Intent started = AppRun.nextStarted();
        assertNotNull(started);
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        PushBean push = (PushBean) started.getSerializableExtra("message_body");
        assertEquals("降温提醒", push.getTitle());
        assertEquals("https://m.example/a", push.getUrl());
    }

    @Test
    public void pushOpenedWhileMainRunsGoesToMain() {
        SharedDataStore.getInstance().setBoolean("agreedPrivacy", true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The system's task list while MainActivity runs.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(AppRun.app(), MainActivity.class);
        task.topActivity = task.baseActivity;
        ActivityManager am = (ActivityManager) AppRun.app().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
        while (AppRun.nextStarted() != null) {
            // drop what MainActivity started itself
        }
        AppRun.app().sendBroadcast(opened());
        AppRun.waitFor(() -> true, 0);
        Intent started = AppRun.nextStarted();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("降温提醒", ((PushBean) started.getSerializableExtra("message_body")).getTitle());
        main.pause().stop().destroy();
    }

    @Test
    public void pushWakeStartsTheLocatingUpdate() {
        AppRun.app().sendBroadcast(new Intent("cn.jpush.android.intent.WAKED")
                .setComponent(new ComponentName(AppRun.app(), MyWakedResultReceiver.class))
                .putExtra("cn.jpush.android.WAKE_TYPE", 1));
        Intent[] started = new Intent[1];
        assertTrue("update service started after the wake delay", AppRun.waitFor(
                () -> (started[0] = shadowOf(AppRun.app()).peekNextStartedService()) != null, 9000));
        assertEquals(UpdateService.actionStartUpdate, started[0].getAction());
        assertFalse("a wake locates instead of reading the saved city", started[0].getBooleanExtra(UpdateService.firstKey, true));
    }
}
