package com.mm.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mm.aweather.R;
import com.mm.weather.activity.AddCityActivity;
import com.mm.weather.activity.ChooseCityActivity;
import com.mm.weather.activity.CityManagerActivity;
import com.mm.weather.activity.EditLocationActivity;
import com.mm.weather.activity.MainActivity;
import com.mm.weather.activity.ReportWeatherActivity;
import com.mm.weather.activity.SplashActivity;
import com.mm.weather.activity.VicinityActivity;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.RemoveCity;
import com.mm.weather.event.AddNewCityEvent;
import com.mm.weather.event.AddedNewCityEvent;
import com.mm.weather.event.ReLocateEvent;
import com.mm.weather.event.SelectedCityEvent;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ads.SharedDataStore;
import stubserver.StubServer;

/**
 * The city manager, adding a city (hot city, province/district choice, search), the
 * search overlay of the main screen, the map place picker and the weather report. The home page
 * that owns the saved cities is another screen; a stand-in subscriber plays its part of the event
 * exchange here: it stores the city asked for by AddNewCityEvent, answers AddedNewCityEvent, and
 * drops the row named by RemoveCity.
 */
@RunWith(RobolectricTestRunner.class)
public class CityTest {

    private final List<Object> events = new ArrayList<>();
    private final HomePage home = new HomePage();
    private final List<ActivityController<CityManagerActivity>> managers = new ArrayList<>();

    /** The home page's side of the exchange, as the city screens expect it. */
    public class HomePage {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void add(AddNewCityEvent e) {
            events.add(e);
            if (e.position == -1) {
                CityWeather city = new CityWeather();
                city.setProvince(e.province);
                city.setCity(e.city);
                city.setStreet(e.street);
                city.setCode(e.code);
                city.save();
                EventBus.getDefault().post(new AddedNewCityEvent(true, false));
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void remove(RemoveCity e) {
            events.add(e);
            LitePal.deleteAll(CityWeather.class, "code = ?", e.code);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void selected(SelectedCityEvent e) {
            events.add(e);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void relocate(ReLocateEvent e) {
            events.add(e);
        }
    }

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    @Before
    public void setUp() {
        AppRun.freshInstall();
        SharedDataStore.getInstance().setBoolean("agreedPrivacy", true);
        EventBus.getDefault().register(home);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(home);
        // The bus outlives the test's app: the city managers leave it as they close.
        for (ActivityController<CityManagerActivity> m : managers) {
            m.pause().stop().destroy();
        }
    }

    // ------------------------------------------------------------------ helpers

    private static CityWeather saved(String province, String city, String street, String code) {
        CityWeather c = new CityWeather();
        c.setProvince(province);
        c.setCity(city);
        c.setStreet(street);
        c.setCode(code);
        c.save();
        return c;
    }

    /** The city manager as the home page opens it (CityManagerActivity.start's intent). */
    private ActivityController<CityManagerActivity> cityManager() {
        Intent intent = new Intent(AppRun.app(), CityManagerActivity.class);
        intent.putExtra("locatedCity", "北京市");
        intent.putExtra("locatedStreet", "东城区");
        intent.putExtra("locatedProvince", "北京市");
        intent.putExtra("locatedCode", "10000located");
        ActivityController<CityManagerActivity> controller = Robolectric.buildActivity(CityManagerActivity.class, intent).setup();
        managers.add(controller);
        return controller;
    }

    /** Lays the list out and taps row i. */
    private static void tapRow(RecyclerView rv, int i) {
        row(rv, i).performClick();
    }

    private static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, holder);
        return holder.itemView;
    }

    private static String rowText(RecyclerView rv, int i) {
        return ((TextView) row(rv, i).findViewById(R.id.item_name)).getText().toString();
    }

    private static int indexOf(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (rowText(rv, i).equals(text)) {
                return i;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static List<String> codes() {
        List<String> codes = new ArrayList<>();
        for (CityWeather c : LitePal.order("id").find(CityWeather.class)) {
            codes.add(c.getCode());
        }
        return codes;
    }

    private <T> List<T> posted(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Object e : events) {
            if (type.isInstance(e)) {
                list.add(type.cast(e));
            }
        }
        return list;
    }

    private static AddCityActivity openAddCity(CityManagerActivity manager) {
        manager.findViewById(R.id.add_city_tv).performClick();
        ActivityController<AddCityActivity> add = AppRun.follow(AddCityActivity.class, 5000);
        assertNotNull("add-city screen opened", add);
        return add.get();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void addingByChoiceAndBySearchGivesTwoCities() {
        CityManagerActivity manager = cityManager().get();

        // By choice: province, then city, then district.
        AddCityActivity add = openAddCity(manager);
        tapRow(add.binding.allCityRv, indexOf(add.binding.allCityRv, "浙江"));
        Intent chooseIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        ChooseCityActivity choose = Robolectric.buildActivity(ChooseCityActivity.class, chooseIntent).setup().get();
        tapRow(choose.viewBinding.hotCityRv, indexOf(choose.viewBinding.hotCityRv, "杭州市"));
        tapRow(choose.viewBinding.allCityRv, indexOf(choose.viewBinding.allCityRv, "西湖区"));
        assertTrue(choose.isFinishing());
        shadowOf(add).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertTrue(add.isFinishing());

        // By search.
        add = openAddCity(manager);
        add.binding.searchEt.setText("南京");
        assertEquals(View.VISIBLE, add.binding.searchListView.getVisibility());
        assertEquals("江苏省_南京市_玄武区", rowText(add.binding.searchRv, 0));
        tapRow(add.binding.searchRv, 0);
        assertTrue(add.isFinishing());

        assertEquals(List.of("330106000000", "320102000000"), codes());
        List<AddNewCityEvent> adds = posted(AddNewCityEvent.class);
        assertEquals(2, adds.size());
        assertEquals("浙江省", adds.get(0).province);
        assertEquals("杭州市", adds.get(0).city);
        assertEquals("西湖区", adds.get(0).street);
        assertEquals("南京市", adds.get(1).city);
        assertTrue(adds.get(1).toLastPos);
        // The manager's list was reloaded from the stored rows, newest first.
        assertEquals(2, manager.cityList.size());
        assertEquals("320102000000", manager.cityList.get(0).getCode());
        assertFalse(manager.binding.loadingView.isShowing());
    }

    @Test
    public void deletingACityPostsRemoveCityAndDropsItsRow() throws Exception {
        saved("浙江省", "杭州市", "西湖区", "330106000000");
        saved("江苏省", "南京市", "玄武区", "320102000000");
        File cache = new File(AppRun.app().getFilesDir(), "330106000000");
        assertTrue(cache.createNewFile());
        CityManagerActivity manager = cityManager().get();

        // Edit mode shows the inline delete buttons; the list is newest first.
        manager.findViewById(R.id.right_tv).performClick();
        assertEquals("完成", ((TextView) manager.findViewById(R.id.right_tv)).getText().toString());
        View second = row(manager.binding.recyclerView, 1);
        assertTrue("edit-mode delete button shown", second.findViewById(R.id.delete_tv2).isShown());
        second.findViewById(R.id.delete_tv2).performClick();

        List<RemoveCity> removed = posted(RemoveCity.class);
        assertEquals(1, removed.size());
        assertEquals("330106000000", removed.get(0).code);
        assertEquals(List.of("320102000000"), codes());
        assertEquals(1, manager.cityAdapter.getItemCount());
        assertFalse("cache file of the city deleted", cache.exists());
    }

    @Test
    public void searchOverlayOfTheMainScreen() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<MainActivity> controller = AppRun.mainFromSplash();
        assertNotNull(controller);
        MainActivity main = controller.get();
        assertEquals(View.GONE, main.binding.searchView.getVisibility());

        main.showSearchView();
        assertTrue(main.binding.searchView.isShown());
        main.binding.openSearchView.performClick();
        assertTrue(main.binding.searchEt.hasFocus());

        main.binding.searchEt.setText("火星");
        assertTrue(main.binding.noResultTv.isShown());
        assertEquals(0, main.binding.searchRv.getAdapter().getItemCount());

        main.binding.searchEt.setText("杭州");
        assertFalse(main.binding.noResultTv.isShown());
        assertEquals("浙江省_杭州市_上城区", rowText(main.binding.searchRv, 0));
        tapRow(main.binding.searchRv, 0);
        List<AddNewCityEvent> adds = posted(AddNewCityEvent.class);
        assertEquals(1, adds.size());
        assertEquals("330102000000", adds.get(0).code);
        assertEquals("上城区", adds.get(0).street);
        assertEquals(View.GONE, main.binding.searchView.getVisibility());

        main.showSearchView();
        main.binding.closeSearchIv.performClick();
        assertEquals(View.GONE, main.binding.searchView.getVisibility());
    }

    @Test
    public void weatherReportReachesTheServer() {
        int before = StubServer.received("report").size();
        CityManagerActivity manager = cityManager().get();
        manager.findViewById(R.id.feedback_view).performClick();
        ActivityController<ReportWeatherActivity> controller = AppRun.follow(ReportWeatherActivity.class, 5000);
        assertNotNull("report screen opened", controller);
        ReportWeatherActivity report = controller.get();
        // No location permission: the IP location of the server stand-in (127.0.0.1 -> Beijing).
        TextView city = report.findViewById(R.id.tv_city);
        assertTrue(AppRun.waitFor(() -> "北京".equals(city.getText().toString()), 10000));

        RecyclerView grid = report.findViewById(R.id.grid_view);
        tapRow(grid, 7); // 雪
        report.findViewById(R.id.btn_commit).performClick();
        assertTrue(AppRun.waitFor(report::isFinishing, 10000));

        List<JsonObject> got = StubServer.received("report");
        assertEquals(before + 1, got.size());
        JsonObject sent = got.get(got.size() - 1);
        assertEquals("4", sent.get("type").getAsString());
        assertEquals("2", sent.get("level").getAsString());
        assertEquals(39.9042, Double.parseDouble(sent.get("lat").getAsString()), 0.001);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void placePickerRenamesTheLocatedCity() {
        saved("北京市", "北京市 东城区", "", "10000located");
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) AppRun.app().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(fix);
        CityManagerActivity manager = cityManager().get();

        EditLocationActivity picker = Robolectric.buildActivity(EditLocationActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.listview);
        assertTrue("nearby places listed", AppRun.waitFor(() -> list.getAdapter().getItemCount() > 0, 10000));
        String first = picker.selectedPoi.title;
        picker.findViewById(R.id.right_tv).performClick();
        assertTrue(picker.isFinishing());

        ReLocateEvent relocate = posted(ReLocateEvent.class).get(0);
        assertEquals("上海市", relocate.aMapLocation.getProvince());
        assertEquals("上海市 " + first, manager.cityList.get(0).getCity());
    }

    @Test
    public void mapPointWeatherAddsThePlaceAsACity() {
        CityManagerActivity manager = cityManager().get();
        Intent intent = new Intent(AppRun.app(), VicinityActivity.class);
        intent.putExtra("title", "北京");
        intent.putExtra("coordinate", "116.403901,39.915351");
        intent.putExtra("fromMain", false);
        VicinityActivity map = Robolectric.buildActivity(VicinityActivity.class, intent).setup().get();
        assertTrue("today and tomorrow shown", AppRun.waitFor(() -> map.todayTomoWeatherView.isShown()
                && map.todayTempTv.getText().toString().contains("°/"), 10000));
        assertTrue("place named", AppRun.waitFor(() -> map.addCityView.isShown(), 10000));
        assertEquals("北京市", map.titleTv.getText().toString());

        // A tap elsewhere on the map moves the marker and names the new place.
        map.onMapClick(new LatLng(31.2304, 121.4737));
        assertTrue(AppRun.waitFor(() -> "上海市".equals(map.titleTv.getText().toString()), 10000));
        map.addCityView.performClick();
        assertTrue(map.isFinishing());

        SelectedCityEvent chosen = posted(SelectedCityEvent.class).get(0);
        assertEquals("上海市", chosen.getProvince());
        assertTrue(chosen.getCode(), chosen.getCode().startsWith("310") && chosen.getCode().endsWith("000000"));
        assertEquals(1, codes().size());
        assertEquals(chosen.getCode(), manager.cityList.get(0).getCode());
    }

    @Test
    public void locatingAddsTheLocatedCityFirst() {
        saved("浙江省", "杭州市", "西湖区", "330106000000");
        CityManagerActivity manager = cityManager().get();
        assertEquals("locate tip shown without a located city", View.VISIBLE, manager.binding.locateView.getVisibility());
        assertEquals(List.of("定位当前城市"), AppRun.visibleTexts(manager.binding.locateView));
        manager.binding.locateView.performClick();
        // No location permission: the IP location of the server stand-in (127.0.0.1 -> Beijing).
        assertTrue(AppRun.waitFor(() -> codes().contains("10000located"), 10000));
        AddNewCityEvent e = posted(AddNewCityEvent.class).get(0);
        assertEquals("北京市", e.province);
        assertTrue(e.coordinate, e.coordinate.startsWith("116.4"));
        assertEquals("10000located", manager.cityList.get(0).getCode());
        assertEquals(View.GONE, manager.binding.locateView.getVisibility());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void aSavedCityIsRefusedAndNotPostedTwice() {
        saved("北京", "北京", "", "110000000000");
        CityManagerActivity manager = cityManager().get();
        AddCityActivity add = openAddCity(manager);
        tapRow(add.binding.hotCityRv, 0); // 北京, already saved
        assertEquals("不能重复添加城市", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(posted(SelectedCityEvent.class).isEmpty());

        tapRow(add.binding.hotCityRv, 1); // 上海
        assertTrue(add.isFinishing());
        assertEquals("310000000000", posted(SelectedCityEvent.class).get(0).getCode());
        assertEquals(List.of("110000000000", "310000000000"), codes());
    }

    @Test
    public void aQuickSecondSwipeDeleteRemovesTheTappedCity() {
        for (int i = 0; i < 10; i++) {
            saved("浙江省", "杭州市", "区" + i, "33010" + i + "000000");
        }
        CityManagerActivity manager = cityManager().get();
        View first = row(manager.binding.recyclerView, 0);
        View fourth = row(manager.binding.recyclerView, 3);
        String fourthCode = manager.cityList.get(3).getCode();

        // The second tap comes before the list is laid out again.
        first.findViewById(R.id.delete_tv).performClick();
        fourth.findViewById(R.id.delete_tv).performClick();

        assertEquals(fourthCode, posted(RemoveCity.class).get(1).code);
        List<String> listed = new ArrayList<>();
        for (CityWeather c : manager.cityList) {
            listed.add(c.getCode());
        }
        assertFalse(listed.contains(fourthCode));
        assertEquals(8, listed.size());
        assertTrue(codes().containsAll(listed));
    }

    @Test
    public void theLastCityCannotBeDeleted() {
        saved("浙江省", "杭州市", "西湖区", "330106000000");
        CityManagerActivity manager = cityManager().get();
        manager.findViewById(R.id.right_tv).performClick();
        row(manager.binding.recyclerView, 0).findViewById(R.id.delete_tv2).performClick();
        assertEquals("至少保留一个城市", ShadowToast.getTextOfLatestToast());
        assertTrue(posted(RemoveCity.class).isEmpty());
        assertEquals(List.of("330106000000"), codes());
    }

    @Test
    public void notificationCityIsSavedAndUploaded() {
        saved("浙江省", "杭州市", "西湖区", "330106000000");
        saved("江苏省", "南京市", "玄武区", "320102000000");
        int before = StubServer.received("tag").size();
        CityManagerActivity manager = cityManager().get();
        manager.findViewById(R.id.right_tv).performClick();
        View hangzhou = row(manager.binding.recyclerView, 1);
        hangzhou.findViewById(R.id.set_nofity_city_tv2).performClick();
        assertEquals("330106000000", SharedDataStore.getInstance().getStringOrDefault("notifyCity", ""));
        assertEquals(View.VISIBLE, row(manager.binding.recyclerView, 1).findViewById(R.id.notify_city_tv).getVisibility());
        assertEquals(View.GONE, row(manager.binding.recyclerView, 0).findViewById(R.id.notify_city_tv).getVisibility());
        assertEquals("浙江省_杭州市", SharedDataStore.getInstance().getStringOrDefault("second_tag", ""));
        assertTrue(AppRun.waitFor(() -> StubServer.received("tag").size() > before, 10000));

        // Deleting the notification city clears the choice.
        row(manager.binding.recyclerView, 1).findViewById(R.id.delete_tv2).performClick();
        assertEquals("", SharedDataStore.getInstance().getStringOrDefault("notifyCity", "x"));
    }

    @Test
    public void theNotificationCityIsTheUploadedTagWhenNoCityIsLocated() {
        saved("浙江省", "杭州市", "西湖区", "330106000000");
        saved("江苏省", "南京市", "玄武区", "320102000000");
        int before = StubServer.received("tag").size();
        CityManagerActivity manager = cityManager().get();
        manager.findViewById(R.id.right_tv).performClick();
        row(manager.binding.recyclerView, 1).findViewById(R.id.set_nofity_city_tv2).performClick();
        assertTrue(AppRun.waitFor(() -> StubServer.received("tag").size() > before, 10000));
        JsonObject sent = StubServer.received("tag").get(before);
        assertEquals("浙江省_杭州市", sent.has("tag") ? sent.get("tag").getAsString() : "");
    }

    @Test
    public void tappingACityAsksTheHomePageToShowItAndCloses() {
        saved("浙江省", "杭州市", "西湖区", "330106000000");
        saved("江苏省", "南京市", "玄武区", "320102000000");
        CityManagerActivity manager = cityManager().get();
        View item = row(manager.binding.recyclerView, 1).findViewById(R.id.item_click_view);
        item.performClick();
        AddNewCityEvent e = posted(AddNewCityEvent.class).get(0);
        assertEquals(1, e.position);
        assertTrue(manager.isFinishing());
        assertEquals(List.of("330106000000", "320102000000"), codes());
    }
}
