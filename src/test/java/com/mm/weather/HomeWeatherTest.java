package com.mm.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mm.aweather.R;
import com.mm.weather.activity.CityManagerActivity;
import com.mm.weather.activity.MainActivity;
import com.mm.weather.activity.SplashActivity;
import com.mm.weather.activity.VicinityActivity;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.RemoveCity;
import com.mm.weather.event.AddNewCityEvent;
import com.mm.weather.event.AddedNewCityEvent;
import com.mm.weather.event.WeatherCaiYunDataEvent;
import com.mm.weather.notification.NotificationWeatherBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.List;

import app.ads.SharedDataStore;
import app.health.WeatherFragment;
import app.util.AppConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** The home weather page, reached from the start as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class HomeWeatherTest {
    private static final String DEAD = "http://127.0.0.1:9/";
    private String base;
    private static final java.util.List<ActivityController<?>> started = new java.util.ArrayList<>();
    private static final java.util.List<WeatherFragment> homes = new java.util.ArrayList<>();

    @Before
    public void setUp() throws IOException {
        base = "http://127.0.0.1:" + AppRun.startServer() + "/";
        AppRun.freshInstall();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        // Destroyed pages leave the (process-wide) event bus.
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        started.clear();
        for (WeatherFragment f : homes) {
            if (EventBus.getDefault().isRegistered(f)) {
                EventBus.getDefault().unregister(f);
            }
        }
        homes.clear();
        StubServer.stop();
    }

    /** The device's location fix (what ShadowLocationManager hands the location stand-in), allowed to the app. */
    private static void setFix(double lat, double lng) {
        shadowOf(AppRun.app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) AppRun.app().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
    }

    /** The app started as a first-time user who agrees to the privacy dialog. */
    private static MainActivity startApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRun.latestDialog().findViewById(R.id.agree_tv).performClick();
        ActivityController<MainActivity> main = AppRun.mainFromSplash();
        assertNotNull("MainActivity started", main);
        started.add(main);
        return main.get();
    }

    private static WeatherFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WeatherFragment) {
                homes.add((WeatherFragment) f);
                return (WeatherFragment) f;
            }
        }
        throw new AssertionError("no home weather page");
    }

    /** A finger swipe (moves of 4px) across the shown page's temperature, sent to the window; dir -1: leftwards. */
    private static void swipe(WeatherFragment home, int dir) {
        androidx.viewpager.widget.ViewPager pager = home.binding.weatherViewpager;
        int[] at = new int[2];
        View temperature = WeatherFragment.getPages(home).get(pager.getCurrentItem()).findViewById(R.id.temperature_tv);
        temperature.getLocationInWindow(at);
        float x = pager.getWidth() * (0.5f - dir * 0.4f);
        int moves = pager.getWidth() * 3 / 16;
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= moves + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i > moves ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float dx = 4 * dir * Math.min(i, moves);
            home.requireActivity().dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, x + dx, at[1] + 20, 0));
        }
        TabNav.waitFor(() -> pager.getScrollX() == pager.getCurrentItem() * pager.getWidth(), 3000);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static boolean shows(WeatherFragment.CityPage page) {
        return WeatherFragment.CityPage.getWeatherData(page) != null;
    }

    /** The server's own answer for the query. */
    private JsonObject serverWeather(String adcode, String jwd) throws IOException {
        String url = base + "weather?alert=true&v=2.6&type=weather_lifeindex_d40_cyairtop_cyairstations_moon"
                + "&adcode=" + adcode + "&jwd=" + jwd + "&hourlysteps=360&dailysteps=15";
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    private static String degrees(JsonObject data) {
        double t = data.getAsJsonObject("weather").getAsJsonObject("realtime").get("temperature").getAsDouble();
        return Math.round(t) + "°";
    }

    private static String skyText(JsonObject data) {
        return util.WeatherUtils.getSkyconText(
                data.getAsJsonObject("weather").getAsJsonObject("realtime").get("skycon").getAsString());
    }

    @Test
    public void locatedPageShowsTheServersWeatherForTheFix() throws IOException {
        setFix(31.2304, 121.4737);
        WeatherFragment home = home(startApp());
        WeatherFragment.CityPage page = WeatherFragment.getPages(home).get(0);
        assertTrue("weather shown", TabNav.waitFor(() -> shows(page), 20000));

        JsonObject server = serverWeather("", 121.4737 + "," + 31.2304);
        assertEquals(degrees(server), text(page, R.id.temperature_tv));
        assertEquals(skyText(server), text(page, R.id.weather_desc_tv));
        assertTrue(text(page, R.id.aqi_tv).endsWith(server.getAsJsonObject("weather").getAsJsonObject("realtime")
                .getAsJsonObject("air_quality").getAsJsonObject("aqi").get("chn").getAsString()));
        assertTrue(((android.view.ViewGroup) page.findViewById(R.id.daily_ll)).getChildCount() > 0);
        // The header plays the animation of the sky; a life index tile opens its dialog.
        String sky = server.getAsJsonObject("weather").getAsJsonObject("realtime").get("skycon").getAsString();
        assertEquals("assets://" + util.WeatherUtils.animationFileName(sky), home.binding.pagView.getComposition().path());
        assertTrue(home.binding.pagView.isPlaying());
        android.view.ViewGroup tiles = page.findViewById(R.id.life_service_layout);
        ((android.view.ViewGroup) tiles.getChildAt(1)).getChildAt(0).performClick();
        assertTrue(AppRun.latestDialog() instanceof com.mm.weather.views.LifeServiceDialog);
        assertTrue(AppRun.latestDialog().isShowing());
        assertTrue(page.city, page.city.startsWith("上海"));
        assertTrue(home.binding.locationTv.getText().toString().startsWith("上海"));

        // The shown weather is the sticky event other screens read; the located row is saved.
        WeatherCaiYunDataEvent event = EventBus.getDefault().getStickyEvent(WeatherCaiYunDataEvent.class);
        assertNotNull(event);
        assertEquals("10000located", event.getCode());
        assertEquals(page.city, event.getCity());
        CityWeather row = LitePal.where("code = ?", "10000located").findFirst(CityWeather.class);
        assertEquals(page.city, row.getCity());
        assertEquals(121.4737 + "," + 31.2304, row.getDetail());
        JsonObject today = server.getAsJsonObject("weather").getAsJsonObject("daily").getAsJsonArray("temperature").get(1).getAsJsonObject();
        assertEquals(today.get("min").getAsString() + "°～" + today.get("max").getAsString() + "°", row.getTemperature());

        // a day of the list opens the 15-day forecast at that day
        while (AppRun.nextStarted() != null) {
            // earlier starts
        }
        ((android.view.ViewGroup) page.findViewById(R.id.daily_ll)).getChildAt(2).performClick();
        android.content.Intent fifteen = AppRun.nextStarted();
        assertEquals(com.mm.weather.activity.FifteenWeatherActivity.class.getName(), fifteen.getComponent().getClassName());
        assertEquals(2, fifteen.getIntExtra("index", -1));
    }

    @Test
    public void aSecondSavedCityGivesASecondPage() throws IOException {
        setFix(31.2304, 121.4737);
        CityWeather beijing = new CityWeather();
        beijing.setProvince("北京市");
        beijing.setCity("北京市");
        beijing.setStreet("");
        beijing.setCode("110000");
        beijing.save();

        WeatherFragment home = home(startApp());
        List<WeatherFragment.CityPage> pages = WeatherFragment.getPages(home);
        assertEquals(2, pages.size());
        assertEquals(2, home.binding.weatherViewpager.getAdapter().getCount());
        assertTrue(TabNav.waitFor(() -> shows(pages.get(0)), 20000));
        swipe(home, -1);
        assertEquals(1, home.binding.weatherViewpager.getCurrentItem());
        WeatherFragment.CityPage page = pages.get(1);
        assertTrue("second page loaded on showing", TabNav.waitFor(() -> shows(page), 20000));
        assertEquals(degrees(serverWeather("110000", "")), text(page, R.id.temperature_tv));
        assertEquals("北京市", home.binding.locationTv.getText().toString());
        TabNav.waitFor(() -> "110000".equals(EventBus.getDefault().getStickyEvent(WeatherCaiYunDataEvent.class).getCode()), 2000);
        assertEquals("110000", EventBus.getDefault().getStickyEvent(WeatherCaiYunDataEvent.class).getCode());

        // Its map point weather opens at the place of its weather answer (the row has no coordinate).
        while (AppRun.nextStarted() != null) {
            // earlier starts
        }
        page.findViewById(R.id.precipitation_view).performClick();
        VicinityActivity map = Robolectric.buildActivity(VicinityActivity.class, AppRun.nextStarted()).setup().get();
        assertTrue("today and tomorrow shown", TabNav.waitFor(() -> map.todayTempTv.getText().toString().contains("°/"), 10000));

        // A swipe back shows the first city; so does a notification tap (NotifyClickActivity's intent).
        swipe(home, 1);
        assertEquals(0, home.binding.weatherViewpager.getCurrentItem());
        assertTrue(home.binding.locationTv.getText().toString().startsWith("上海"));
        swipe(home, -1);
        ((ActivityController<MainActivity>) started.get(0)).newIntent(
                new android.content.Intent(AppRun.app(), MainActivity.class).putExtra("city_index", 0));
        assertEquals(0, home.binding.weatherViewpager.getCurrentItem());
    }

    @Test
    public void locatingFromTheCityManagerLoadsTheLocatedPageAndClosesIt() {
        setFix(31.2304, 121.4737);
        CityWeather beijing = new CityWeather();
        beijing.setProvince("北京市");
        beijing.setCity("北京市");
        beijing.setCode("110000");
        beijing.save();
        CityWeather shanghai = new CityWeather();
        shanghai.setProvince("上海市");
        shanghai.setCity("上海市");
        shanghai.setCode("310000");
        shanghai.save();
        WeatherFragment home = home(startApp());
        assertTrue(TabNav.waitFor(() -> shows(WeatherFragment.getPages(home).get(0)), 20000));
        TabNav.waitFor(() -> LitePal.where("code = ?", "10000located").findFirst(CityWeather.class) != null, 5000);
        home.binding.weatherViewpager.setCurrentItem(2, false);

        // The located row is deleted in the manager, the device moves, the locate tip is tapped.
        home.binding.chooseCityBtn.performClick();
        ActivityController<CityManagerActivity> controller = AppRun.follow(CityManagerActivity.class, 5000);
        started.add(controller);
        CityManagerActivity manager = controller.get();
        manager.findViewById(R.id.right_tv).performClick();
        androidx.recyclerview.widget.RecyclerView rv = manager.binding.recyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_tv2).performClick();
        assertEquals(2, WeatherFragment.getPages(home).size());
        setFix(30.2741, 120.1551);
        manager.binding.locateView.performClick();

        assertTrue("manager closed", TabNav.waitFor(manager::isFinishing, 20000));
        WeatherFragment.CityPage located = WeatherFragment.getPages(home).get(0);
        assertTrue(located.isLocated());
        assertTrue(TabNav.waitFor(() -> shows(located), 20000));
        assertTrue(located.city, located.city.startsWith("杭州"));
    }

    @Test
    public void serverDownShowsTheErrorView() {
        setFix(31.2304, 121.4737);
        SharedDataStore.getInstance().setBoolean("agreedPrivacy", true);
        AppConfig.tinyBaseUrl = DEAD;
        AppConfig.mapBaseUrl = DEAD;
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<MainActivity> main = AppRun.mainFromSplash();
        assertNotNull(main);
        started.add(main);
        WeatherFragment.CityPage page = WeatherFragment.getPages(home(main.get())).get(0);
        View error = WeatherFragment.CityPage.getNetworkErrorView(page);
        assertTrue("error view", TabNav.waitFor(error::isShown, 30000));
        assertFalse(shows(page));
        assertTrue(AppRun.visibleTexts(page).contains("重新加载"));
    }

    @Test
    public void withoutLocationPermissionTheGuideShowsAndTheCityComesFromTheIpLocation() throws IOException {
        setFix(31.2304, 121.4737);
        shadowOf(AppRun.app()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        WeatherFragment home = home(startApp());
        assertNotNull("location guide", MainScreenTest.shownWith(R.id.bottom_view));
        WeatherFragment.CityPage page = WeatherFragment.getPages(home).get(0);
        assertTrue(TabNav.waitFor(() -> shows(page), 20000));

        JsonObject ip;
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(base + "ws/location/v1/ip").build()).execute()) {
            ip = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("result");
        }
        assertEquals(ip.getAsJsonObject("ad_info").get("city").getAsString(), page.city);
        JsonObject loc = ip.getAsJsonObject("location");
        String jwd = Double.parseDouble(loc.get("lng").getAsString()) + "," + Double.parseDouble(loc.get("lat").getAsString());
        assertEquals(degrees(serverWeather("", jwd)), text(page, R.id.temperature_tv));
    }

    @Test
    public void theFirstPagesAnswerTellsTheNotificationItsHoursAndTheChartItsNow() throws IOException {
        setFix(31.2304, 121.4737);
        WeatherFragment.CityPage page = WeatherFragment.getPages(home(startApp())).get(0);
        assertTrue(TabNav.waitFor(() -> shows(page), 20000));
        // An answer where nothing falls now and rain comes in three hours, read after sunset.
        JsonObject json = serverWeather("", 121.4737 + "," + 31.2304);
        JsonObject w = json.getAsJsonObject("weather");
        AppRun.rainInThreeHours(w);
        JsonObject daily = w.getAsJsonObject("daily");
        daily.getAsJsonArray("astro").get(1).getAsJsonObject().getAsJsonObject("sunset").addProperty("time", "00:00");
        daily.getAsJsonArray("wind").get(1).getAsJsonObject().getAsJsonObject("avg").addProperty("speed_direction", "南");
        daily.getAsJsonArray("wind").get(2).getAsJsonObject().getAsJsonObject("avg").addProperty("speed_direction", "北");
        while (shadowOf(AppRun.app()).getNextStartedService() != null) {
            // earlier notification updates
        }
        CaiYWeatherBean.Data data = new com.google.gson.Gson().fromJson(json, CaiYWeatherBean.Data.class);
        WeatherFragment.CityPage.applyCityData(page, data, true);

        NotificationWeatherBean sent = shadowOf(AppRun.app()).getNextStartedService().getParcelableExtra("mData");
        assertEquals("将在3小时开始下" + util.WeatherUtils.getSkyconText("MODERATE_RAIN"), sent.getKeypoint());
        assertTrue(sent.getDetail(), sent.getDetail().startsWith("明天") && sent.getDetail().contains("北风"));
        // The hourly chart's "现在" is the realtime temperature the page shows.
        for (com.mm.weather.bean.Weather.Hourly.Temperature t : data.getWeather().getHourly().getTemperature()) {
            if ("现在".equals(t.getDatetime())) {
                assertEquals(text(page, R.id.temperature_tv), Math.round(Double.parseDouble(t.getValue())) + "°");
                return;
            }
        }
        throw new AssertionError("no 现在 in the hourly chart");
    }

    @Test
    public void rainFallingNowTellsTheNotificationWhenItStops() throws IOException {
        setFix(31.2304, 121.4737);
        WeatherFragment.CityPage page = WeatherFragment.getPages(home(startApp())).get(0);
        assertTrue(TabNav.waitFor(() -> shows(page), 20000));
        // An answer where rain falls now and stops in three hours.
        JsonObject json = serverWeather("", 121.4737 + "," + 31.2304);
        JsonObject w = json.getAsJsonObject("weather");
        w.getAsJsonObject("realtime").addProperty("skycon", "MODERATE_RAIN");
        w.addProperty("forecast_keypoint", "");
        String stopHour = java.time.LocalDateTime.now().plusHours(3).toString().substring(0, 13);
        for (com.google.gson.JsonElement h : w.getAsJsonObject("hourly").getAsJsonArray("skycon")) {
            boolean rain = h.getAsJsonObject().get("datetime").getAsString().compareTo(stopHour) < 0;
            h.getAsJsonObject().addProperty("value", rain ? "MODERATE_RAIN" : "CLEAR_DAY");
        }
        while (shadowOf(AppRun.app()).getNextStartedService() != null) {
            // earlier notification updates
        }
        WeatherFragment.CityPage.applyCityData(page, new com.google.gson.Gson().fromJson(json, CaiYWeatherBean.Data.class), true);

        NotificationWeatherBean sent = shadowOf(AppRun.app()).getNextStartedService().getParcelableExtra("mData");
        String rain = util.WeatherUtils.getSkyconText("MODERATE_RAIN");
        assertEquals("正在下" + rain + "，将在3小时停止", sent.getKeypoint());
    }

    @Test
    public void beforeSunriseTheNotificationShowsTheNight() throws IOException {
        setFix(31.2304, 121.4737);
        WeatherFragment.CityPage page = WeatherFragment.getPages(home(startApp())).get(0);
        assertTrue(TabNav.waitFor(() -> shows(page), 20000));
        // An answer where today's sun rises only at 23:59.
        JsonObject json = serverWeather("", 121.4737 + "," + 31.2304);
        JsonObject today = json.getAsJsonObject("weather").getAsJsonObject("daily").getAsJsonArray("astro").get(1).getAsJsonObject();
        today.getAsJsonObject("sunrise").addProperty("time", "23:59");
        today.getAsJsonObject("sunset").addProperty("time", "23:59");
        while (shadowOf(AppRun.app()).getNextStartedService() != null) {
            // earlier notification updates
        }
        CaiYWeatherBean.Data data = new com.google.gson.Gson().fromJson(json, CaiYWeatherBean.Data.class);
        WeatherFragment.CityPage.applyCityData(page, data, true);

        NotificationWeatherBean sent = shadowOf(AppRun.app()).getNextStartedService().getParcelableExtra("mData");
        assertEquals("0", sent.getDaytime());
        assertEquals(data.getLifeindex().getDressingIndex().get(1).getDetail(), sent.getDressing());
    }

    @Test
    public void theCachedWeatherShowsWhenOffline() {
        setFix(31.2304, 121.4737);
        WeatherFragment.CityPage online = WeatherFragment.getPages(home(startApp())).get(0);
        assertTrue(TabNav.waitFor(() -> shows(online), 20000));
        String shown = text(online, R.id.temperature_tv);

        AppConfig.tinyBaseUrl = DEAD;
        AppConfig.mapBaseUrl = DEAD;
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(second);
        MainActivity again = second.get();
        WeatherFragment.CityPage page = WeatherFragment.getPages(home(again)).get(0);
        TabNav.waitFor(() -> false, 3000);
        assertTrue(shows(page));
        assertEquals(shown, text(page, R.id.temperature_tv));
        assertFalse(WeatherFragment.CityPage.getNetworkErrorView(page).isShown());
        assertTrue(home(again).binding.pagView.isPlaying());
    }

    /** Collects the AddedNewCityEvent the page posts for an added city. */
    public static class AddedListener {
        AddedNewCityEvent got;

        @Subscribe
        public void on(AddedNewCityEvent event) {
            got = event;
        }
    }

    @Test
    public void anAddedCityGetsAPageAndARemovedOneLosesIt() throws IOException {
        setFix(31.2304, 121.4737);
        WeatherFragment home = home(startApp());
        TabNav.waitFor(() -> shows(WeatherFragment.getPages(home).get(0)), 20000);
        AddedListener listener = new AddedListener();
        EventBus.getDefault().register(listener);
        try {
            EventBus.getDefault().post(new AddNewCityEvent(-1, "北京市", "北京市", "", "110000", "", true));
            assertTrue("added-city answer", TabNav.waitFor(() -> listener.got != null, 20000));
            assertTrue(listener.got.added);
            assertTrue(listener.got.needFinish);
            List<WeatherFragment.CityPage> pages = WeatherFragment.getPages(home);
            assertEquals(2, pages.size());
            assertEquals("110000", pages.get(1).code);
            assertEquals(1, home.binding.weatherViewpager.getCurrentItem());
            assertEquals(degrees(serverWeather("110000", "")), text(pages.get(1), R.id.temperature_tv));
            assertNotNull(LitePal.where("code = ?", "110000").findFirst(CityWeather.class));

            EventBus.getDefault().post(new RemoveCity("110000"));
            TabNav.waitFor(() -> false, 200);
            assertEquals(1, WeatherFragment.getPages(home).size());
            assertEquals(null, LitePal.where("code = ?", "110000").findFirst(CityWeather.class));
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void pullToRefreshReloadsAndTellsTheResult() {
        setFix(31.2304, 121.4737);
        WeatherFragment home = home(startApp());
        WeatherFragment.CityPage page = WeatherFragment.getPages(home).get(0);
        assertTrue(TabNav.waitFor(() -> shows(page), 20000));
        me.dkzwm.widget.srl.SmoothRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        assertTrue(refresh.autoRefresh());
        assertTrue("refresh ends", TabNav.waitFor(() -> !refresh.isRefreshing() && home.binding.refreshView.isShown(), 20000));
        assertEquals("更新成功", home.binding.refreshTv.getText().toString());
    }

    @Test
    public void anAlertOpensTheWarningDialog() throws IOException {
        // Cached weather with one alert; the server is down, so the page shows the cache.
        JsonObject data = serverWeather("310000", "");
        JsonObject alert = new JsonObject();
        alert.addProperty("code", "0202");
        alert.addProperty("description", "预计今天将出现大到暴雨，请注意防范。");
        com.google.gson.JsonArray content = new com.google.gson.JsonArray();
        content.add(alert);
        data.getAsJsonObject("weather").getAsJsonObject("alert").add("content", content);
        util.WeatherUtils.writeFileContent(AppRun.app(), "10000located", data.toString());
        AppConfig.tinyBaseUrl = DEAD;
        AppConfig.mapBaseUrl = DEAD;

        WeatherFragment.CityPage page = WeatherFragment.getPages(home(startApp())).get(0);
        android.view.ViewGroup alerts = page.findViewById(R.id.alert_ll);
        assertEquals(1, alerts.getChildCount());
        alerts.getChildAt(0).performClick();
        android.app.Dialog dialog = AppRun.latestDialog();
        assertTrue(dialog instanceof com.mm.weather.views.WarningDialog);
        assertTrue(dialog.isShowing());
        assertEquals("预计今天将出现大到暴雨，请注意防范。",
                ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
    }
}
