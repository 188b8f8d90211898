package com.mm.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.mm.weather.activity.AirRankingActivity;
import com.mm.weather.activity.AqiActivity;
import com.mm.weather.activity.CityAirActivity;
import com.mm.weather.activity.FifteenWeatherActivity;
import com.mm.weather.activity.FortyWeatherActivity;
import com.mm.weather.activity.MainActivity;
import app.ads.DebouncedClickListener;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.Weather.Cyairtop;
import com.mm.weather.bean.Weather.D40;
import com.mm.weather.bean.Weather.Daily;
import com.mm.weather.event.WeatherCaiYunDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import api.ModuleApi;
import app.ads.BackgroundMusicPlayer;
import app.health.AirQualityFragment;
import app.health.FifteenWeatherFragment;
import app.health.Weather40DayFragment;
import app.zennerix.ModuleConfigs;
import http.HttpClient2;
import stubserver.StubServer;
import util.WeatherUtils;

/**
 * The 15-day forecast with its voice broadcast, the 40-day tab and its rain/snow list, the air-quality
 * screen with the city ranking and the AQI page. Each screen reads the sticky weather that the home page posts; here
 * it is the server stand-in's answer for Beijing, posted as the home page does.
 */
@RunWith(RobolectricTestRunner.class)
public class ForecastAirTest {

    private static final String CITY = "北京市";
    private static final String CODE = "110000";

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    @Before
    public void freshInstall() {
        AppRun.freshInstall();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The weather of a city as the home page fetches it (same query), posted sticky as the home page posts it. */
    private static CaiYWeatherBean.Data postWeather(String adcode, String city) {
        CaiYWeatherBean.Data[] got = new CaiYWeatherBean.Data[1];
        HttpClient2.create(ModuleApi.class).getCaiYunWeather(true, "2.6", "weather_lifeindex_d40_cyairtop_cyairstations_moon",
                adcode, "", "360", "15").subscribe(answer -> got[0] = answer.data, error -> { });
        assertTrue("weather answer", AppRun.waitFor(() -> got[0] != null, 20000));
        EventBus.getDefault().postSticky(new WeatherCaiYunDataEvent(got[0], city, city, "", adcode));
        return got[0];
    }

    private static <T extends android.app.Activity> T open(Class<T> type) {
        Intent intent = AppRun.nextStarted();
        assertNotNull(type.getSimpleName() + " started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void fifteenDaysOpenAtTheDayWithThatDaysFigures() {
        Daily daily = postWeather(CODE, CITY).getWeather().getDaily();
        FifteenWeatherActivity.start(AppRun.app(), 2, false);
        FifteenWeatherActivity activity = open(FifteenWeatherActivity.class);

        assertEquals(CITY, activity.binding.addressTv.getText().toString());
        assertEquals(15, activity.fragments.size());
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        FifteenWeatherFragment page = activity.fragments.get(2);
        assertTrue(AppRun.waitFor(() -> page.binding != null && page.binding.contentView.isShown(), 5000));
        View root = page.binding.getRoot();
        assertEquals("明天24小时天气", text(root, R.id.title_tv));
        assertEquals(daily.getTemperature().get(2).getMin() + "°～" + daily.getTemperature().get(2).getMax() + "°",
                page.binding.temperatureTv.getText().toString());
        int aqi = Integer.parseInt(daily.getAir_quality().getAqi().get(2).getAvg().getChn());
        assertEquals(String.valueOf(aqi), page.binding.aqiValueTv.getText().toString());
        assertEquals(WeatherUtils.aqiLevelText(aqi), page.binding.aqiLevelTv.getText().toString());

        // tapping another date of the row turns to that day's page
        activity.binding.fifteenDayView.checkChildByIndex(5);
        AppRun.quiet(10000);
        assertEquals(5, activity.binding.viewPager.getCurrentItem());
        assertTrue("the chosen day's chip is drawn", activity.binding.fifteenDayView.getChildAt(5).findViewById(R.id.bg_view).getWidth() > 0);
    }

    @Test
    public void aLaterDayShowsThatDaysDressingAdvice() {
        List<com.mm.weather.bean.LifeIndex.DressingIndex> dressing = postWeather(CODE, CITY).getLifeindex().getDressingIndex();
        int index = 2; // the page of a day whose advice differs from today's, where there is one
        while (index < 14 && dressing.get(index - 1).getDetail().equals(dressing.get(0).getDetail())) {
            index++;
        }
        FifteenWeatherActivity.start(AppRun.app(), index, false);
        FifteenWeatherActivity activity = open(FifteenWeatherActivity.class);
        FifteenWeatherFragment page = activity.fragments.get(index);
        assertTrue(AppRun.waitFor(() -> page.binding != null && page.binding.contentView.isShown(), 5000));
        View root = page.binding.getRoot();
        assertTrue("life services shown", TabNav.waitFor(() -> root.findViewById(R.id.dress_tip_tv) != null, 5000));
        assertEquals(dressing.get(index - 1).getDetail(), text(root, R.id.dress_tip_tv));
    }

    @Test
    public void voiceBroadcastPlaysTheServersSpeechAndASecondTapStopsIt() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        postWeather(CODE, CITY);
        FifteenWeatherActivity.start(AppRun.app(), 1, false);
        FifteenWeatherActivity activity = open(FifteenWeatherActivity.class);
        FifteenWeatherFragment today = activity.fragments.get(1);
        assertTrue(AppRun.waitFor(() -> today.voiceText.contains(CITY), 5000));
        assertTrue(today.voiceText.contains("今天白天到夜间"));
        // the wind as the bean documents it: the level's name, then the level ("...微风3级...")
        assertTrue(today.voiceText, today.voiceText.matches("(?s).*\\.\\.\\.\\p{IsHan}风\\d+级\\.\\.\\..*"));

        BackgroundMusicPlayer.soundPlayer = null; // the player of a test before this one
        today.binding.voiceWeatherView.performClick();
        java.io.File speech = new java.io.File(AppRun.app().getFilesDir(), "voice.mp3");
        assertTrue("speech playing", AppRun.waitFor(() -> speech.length() > 0 && BackgroundMusicPlayer.soundPlayer != null
                && BackgroundMusicPlayer.soundPlayer.isPlaying(), 10000));
        assertTrue(today.loadingAnimation.isRunning());

        today.binding.voiceWeatherView.performClick();
        AppRun.quiet(10000);
        assertFalse(BackgroundMusicPlayer.soundPlayer.isPlaying());
        assertFalse(today.loadingAnimation.isRunning());

        // today's AQI opens the city's air quality
        DebouncedClickListener.lastClickTime = 0;
        today.binding.aqiLayout.performClick();
        CityAirActivity air = open(CityAirActivity.class);
        AirQualityFragment page = (AirQualityFragment) air.getSupportFragmentManager()
                .findFragmentById(air.viewBinding.flContainer.getId());
        assertEquals(CITY, page.viewBinding.addressTv.getText().toString());
    }

    @Test
    public void fortyDayTabShowsTheRainAndSnowDaysAndItsList() {
        List<?>[] modules = new List<?>[1];
        HttpClient2.create(ModuleApi.class).getModuleTree().subscribe(answer -> {
            modules[0] = answer.getData();
            ModuleConfigs.Companion.dispatchConfig(answer.getData());
        }, error -> { });
        assertTrue(AppRun.waitFor(() -> modules[0] != null, 20000));
        CaiYWeatherBean.Data data = postWeather(CODE, CITY);
        // the words the tab shows: the first 14 days come from the 15-day forecast (from today on)
        Daily daily = data.getWeather().getDaily();
        List<String> words = new ArrayList<>();
        for (int i = 0; i < data.getD40().days.size(); i++) {
            String word = data.getD40().days.get(i).getCy_SKYCONWORD();
            if (i < 14) {
                word = WeatherUtils.skyconToText(daily.getSkycon_08h_20h().get(i + 1).getValue());
                String night = WeatherUtils.skyconToText(daily.getSkycon_20h_32h().get(i + 1).getValue());
                if (!night.equals(word)) {
                    word = word + "转" + night;
                }
            }
            words.add(word);
        }
        int rain = 0;
        int snow = 0;
        for (String word : words) {
            if (WeatherUtils.hasRain(word)) {
                rain++;
            } else if (WeatherUtils.hasSnow(word)) {
                snow++;
            }
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView tab = findText(main.binding.navigationBar, "40日天气");
        assertNotNull("40-day tab", tab);
        tab.performClick();
        AppRun.quiet(10000);
        Weather40DayFragment forty = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Weather40DayFragment) {
                forty = (Weather40DayFragment) f;
            }
        }
        assertNotNull(forty);
        assertTrue(forty.isVisible());
        View root = forty.requireView();
        assertEquals(CITY, text(root, R.id.address_tv));
        String summary = (rain > 0 ? rain + "天有雨" : "") + (snow > 0 ? " " + snow + "天有雪" : "");
        assertEquals(summary, text(root, R.id.weather_describe_tv));
        assertEquals(words.get(0), data.getD40().days.get(0).getCy_SKYCONWORD());

        if (summary.isEmpty()) {
            return;
        }
        root.findViewById(R.id.jump_to_forty_detail).performClick();
        FortyWeatherActivity list = open(FortyWeatherActivity.class);
        assertEquals(CITY, text(list.getWindow().getDecorView(), R.id.title_tv));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        int rainOrSnow = 0;
        for (String word : words) {
            if (word.contains("雨") || word.contains("雪")) {
                rainOrSnow++;
            }
        }
        assertEquals(rainOrSnow, rows.getAdapter().getItemCount());
    }

    @Test
    public void airQualityShowsTheCitysAqiRankAndStationsAndOpensTheRanking() throws Exception {
        CaiYWeatherBean.Data data = postWeather(CODE, CITY);
        CityAirActivity.CityAirLauncher.launch(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        CityAirActivity activity = open(CityAirActivity.class);
        AirQualityFragment air = (AirQualityFragment) activity.getSupportFragmentManager()
                .findFragmentById(activity.viewBinding.flContainer.getId());
        assertNotNull(air);
        int aqi = Integer.parseInt(data.getWeather().getRealtime().getAir_quality().getAqi().getChn());
        assertEquals(WeatherUtils.aqiDescription(aqi), air.viewBinding.aqiDescTv.getText().toString());
        assertEquals(CITY, air.viewBinding.addressTv.getText().toString());

        List<Cyairtop.AqiCity> ranking = data.cyairtop.aqi;
        int rank = 0;
        for (int i = 0; i < ranking.size(); i++) {
            if (ranking.get(i).getArea().equals(CITY)) {
                rank = i + 1;
            }
        }
        assertEquals(rank + "/" + ranking.size(), air.viewBinding.rankingTv.getText().toString());
        ViewGroup stations = air.viewBinding.stationsLl;
        assertEquals(data.cyairstations.sub.size(), stations.getChildCount());
        assertEquals(data.cyairstations.sub.get(0).getAqi(), text(stations.getChildAt(0), R.id.air_quality_value_tv));
        assertTrue("stations and 48-hour chart laid out", stations.getWidth() > 0 && air.hoursAirChartView.getWidth() > 0);
        java.lang.reflect.Field chart = com.mm.weather.views.TravelChart.TravelChart.class.getDeclaredField("data");
        chart.setAccessible(true); // the chart holds the city's hours, not the placeholder points
        assertNotNull(((com.mm.weather.views.TravelChart.Item) ((com.mm.weather.views.TravelChart.TravelChart.DefaultData<?>)
                chart.get(air.hoursAirChartView)).getList().get(0)).getAqi());

        // the ranking: the server's cities by AQI, best first; the toggle reverses the order
        air.viewBinding.airRankingView.performClick();
        Intent rankingIntent = AppRun.nextStarted();
        assertEquals(rank - 1, rankingIntent.getIntExtra("rank", -9));
        AirRankingActivity rankingScreen = Robolectric.buildActivity(AirRankingActivity.class, rankingIntent).setup().get();
        for (int i = 1; i < rankingScreen.getRankList().size(); i++) {
            assertTrue(Integer.parseInt(rankingScreen.getRankList().get(i - 1).getAqi())
                    <= Integer.parseInt(rankingScreen.getRankList().get(i).getAqi()));
        }
        assertEquals(ranking.get(0).getArea(), rankingScreen.viewBinding.bestCityTv.getText().toString());
        assertEquals("AQI " + ranking.get(ranking.size() - 1).getAqi(),
                rankingScreen.viewBinding.worstCityQualityTv.getText().toString());
        rankingScreen.viewBinding.rankingCb.performClick();
        assertEquals(ranking.get(ranking.size() - 1).getArea(), rankingScreen.getRankList().get(0).getArea());
        rankingScreen.viewBinding.rankingCb.performClick();
        assertEquals(ranking.get(0).getArea(), rankingScreen.getRankList().get(0).getArea());

        // the gauge opens the AQI explanation (a second after the last tap: taps closer than that are one)
        DebouncedClickListener.lastClickTime = 0;
        air.viewBinding.dashBoardView.performClick();
        AqiActivity aqiPage = open(AqiActivity.class);
        assertEquals("AQI指数", text(aqiPage.getWindow().getDecorView(), R.id.title_tv));
        List<String> levels = AppRun.visibleTexts(aqiPage.findViewById(android.R.id.content));
        int[] from = {0, 51, 101, 151, 201, 301};
        assertEquals(from.length + 1, levels.size());
        for (int i = 0; i < from.length; i++) {
            assertTrue(levels.get(i + 1), levels.get(i + 1).endsWith(WeatherUtils.aqiDescription(from[i])));
        }
    }

    @Test
    public void aCityMissingFromTheRankingShowsNoRank() {
        postWeather(CODE, "不在榜市");
        CityAirActivity.CityAirLauncher.launch(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        CityAirActivity activity = open(CityAirActivity.class);
        AirQualityFragment air = (AirQualityFragment) activity.getSupportFragmentManager()
                .findFragmentById(activity.viewBinding.flContainer.getId());
        assertEquals("", air.viewBinding.rankingTv.getText().toString());
    }

    @Test
    public void aLocatedCityIsNamedByItsCityNotItsStreet() {
        CaiYWeatherBean.Data[] got = new CaiYWeatherBean.Data[1];
        HttpClient2.create(ModuleApi.class).getCaiYunWeather(true, "2.6", "weather_lifeindex_d40_cyairtop_cyairstations_moon",
                CODE, "", "360", "15").subscribe(answer -> got[0] = answer.data, error -> { });
        assertTrue(AppRun.waitFor(() -> got[0] != null, 20000));
        EventBus.getDefault().postSticky(new WeatherCaiYunDataEvent(got[0], "北京市", "北京市 东城区", "东华门街道",
                "10000located"));
        CityAirActivity.CityAirLauncher.launch(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        CityAirActivity activity = open(CityAirActivity.class);
        AirQualityFragment air = (AirQualityFragment) activity.getSupportFragmentManager()
                .findFragmentById(activity.viewBinding.flContainer.getId());
        assertEquals("东城区", air.viewBinding.addressTv.getText().toString());
    }

    @Test
    public void rainCountsBeforeSnowInTheFortyDaySummary() {
        List<D40.Day> days = new ArrayList<>();
        for (String word : new String[]{"雨夹雪", "小雪", "晴", "中雨"}) {
            D40.Day day = new D40.Day();
            day.setCy_SKYCONWORD(word);
            days.add(day);
        }
        assertEquals("2天有雨 1天有雪", new Weather40DayFragment().actionSummary(days));
        assertEquals("", new Weather40DayFragment().actionSummary(days.subList(2, 3)));
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
