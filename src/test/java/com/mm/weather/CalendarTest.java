package com.mm.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.mm.aweather.R;
import com.mm.weather.activity.MainActivity;
import com.mm.weather.views.GregorianLunarCalendarView;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import app.health.HomeFragment;
import stubserver.StubServer;

/** The calendar tab (month calendar, lunar details, date picker, festivals, almanac news). */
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

    /** Opens the main screen and taps the calendar tab; returns its fragment once shown. */
    static HomeFragment openCalendarTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = findText(main.binding.navigationBar, "万年历");
        assertNotNull("calendar tab", tab);
        tab.performClick();
        HomeFragment[] found = new HomeFragment[1];
        AppRun.waitFor(() -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment && f.isVisible() && f.getView() != null
                        && f.getView().findViewById(R.id.context_layout) != null) {
                    found[0] = (HomeFragment) f;
                }
            }
            return found[0] != null;
        }, 10000);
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

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the date above the calendar, turns the picker's wheels to the date and taps 完成. */
    static void pickDate(View root, boolean lunar, int year, int monthIndex, int day) {
        root.findViewById(R.id.selected_date_tv).performClick();
        Dialog dialog = AppRun.latestDialog();
        assertTrue("picker shown", dialog.isShowing());
        if (lunar) {
            dialog.findViewById(R.id.nongli).performClick();
        }
        GregorianLunarCalendarView wheels = dialog.findViewById(R.id.calendar_view);
        ((NumberPicker) wheels.getChildAt(0)).setValue(year);
        ((NumberPicker) wheels.getChildAt(1)).setValue(monthIndex);
        ((NumberPicker) wheels.getChildAt(2)).setValue(day);
        dialog.findViewById(R.id.tv_finish).performClick();
        // the dialog closes 100 ms later
        later(200);
        assertTrue("picker closed", !dialog.isShowing());
    }

    /** Lets the main looper's clock run on by millis. */
    static void later(long millis) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    static String joined(java.util.List<String> list) {
        return list.toString().replace("[", "").replace("]", "").replace(",", " ");
    }

    @Test
    public void pickedDateShowsItsLunarDateYiJiAndFestival() {
        View root = openCalendarTab().getView();
        pickDate(root, false, 2024, 2, 10);

        // the picker moved the calendar: the header and the selected day follow
        assertEquals("2024.02.10", text(root, R.id.selected_date_tv));
        assertEquals("02", text(root, R.id.selected_month_tv));
        assertEquals("回今天", text(root, R.id.back_to_today));
        // 2024-02-10 is the lunar new year, 甲辰 year, 丙寅 month, 甲辰 day, a Saturday
        AppRun.waitFor(() -> text(root, R.id.lunar).equals("正月初一"), 3000);
        assertEquals("正月初一", text(root, R.id.lunar));
        assertEquals("甲辰年 丙寅月 甲辰日\u3000星期六", text(root, R.id.lunarYear));
        assertEquals("正月初一", text(root, R.id.today));
        assertEquals("甲辰年 丙寅月 甲辰日", text(root, R.id.today_lunar));
        // yi/ji are those of that day, not of today
        Lunar day = Solar.fromYmd(2024, 2, 10).getLunar();
        assertEquals(joined(day.getDayYi()), text(root, R.id.yi));
        assertEquals(joined(day.getDayJi()), text(root, R.id.ji));
        // the day's twelve two-hour periods
        RecyclerView hours = root.findViewById(R.id.layout2_recyclerView);
        assertEquals(12, hours.getAdapter().getItemCount());
        assertNotEquals(joined(Solar.fromYmd(2024, 2, 11).getLunar().getDayYi()), text(root, R.id.yi));
        // the festival tip, and the holiday marks of the month from the server
        assertEquals("春节", text(root, R.id.holiday_tip_tv));
        CalendarView calendarView = root.findViewById(R.id.calendarView);
        AppRun.waitFor(() -> calendarView.getSchemeItemDate(new com.haibin.calendarview.Calendar(2024, 2, 11)) != null, 5000);
        assertEquals("春节", calendarView.getSchemeItemDate(new com.haibin.calendarview.Calendar(2024, 2, 10)).getScheme());
        assertEquals("休", calendarView.getSchemeItemDate(new com.haibin.calendarview.Calendar(2024, 2, 11)).getScheme());
        assertTrue(text(root, R.id.next_festival_tv).matches("距离.+ 还有\\d+天"));
    }

    @Test
    public void tappingADayAndTheArrowsMoveTheSelection() {
        View root = openCalendarTab().getView();
        pickDate(root, false, 2024, 2, 10);
        // 2024-02-01 is a Thursday: day 15 is in the third row, fifth column (Sunday first)
        CalendarView calendarView = root.findViewById(R.id.calendarView);
        float cell = 56 * root.getResources().getDisplayMetrics().density;
        float x = calendarView.getWidth() / 7f * 4.5f;
        float y = cell * 2.5f;
        long now = SystemClock.uptimeMillis();
        calendarView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendarView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.waitFor(() -> text(root, R.id.lunar).equals("正月初六"), 3000);
        assertEquals("2024.02.15", text(root, R.id.selected_date_tv));
        assertEquals("正月初六", text(root, R.id.lunar));

        // the arrows step the lunar details one day, across the month end of a leap year
        pickDate(root, false, 2024, 2, 29);
        AppRun.waitFor(() -> text(root, R.id.lunar).equals("正月二十"), 3000);
        root.findViewById(R.id.next_right).performClick();
        AppRun.waitFor(() -> text(root, R.id.lunar).equals("正月廿一"), 3000);
        assertEquals("正月廿一", text(root, R.id.lunar));
        assertTrue(text(root, R.id.lunarYear).contains("星期五"));
        // header and grid are on the same new day as the detail
        assertEquals("2024.03.01", text(root, R.id.selected_date_tv));
        assertEquals("20240301", calendarView.getSelectedCalendar().toString());
        root.findViewById(R.id.next_left).performClick();
        root.findViewById(R.id.next_left).performClick();
        AppRun.waitFor(() -> text(root, R.id.lunar).equals("正月十九"), 3000);
        assertEquals("正月十九", text(root, R.id.lunar));

        // back to today
        root.findViewById(R.id.back_to_today).performClick();
        AppRun.waitFor(() -> text(root, R.id.back_to_today).equals("今天"), 3000);
        Calendar today = Calendar.getInstance();
        assertEquals(String.format("%d.%02d.%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH)), text(root, R.id.selected_date_tv));
    }

    @Test
    public void lunarPickerAndLeapMonths() {
        View root = openCalendarTab().getView();
        // 2024 has no leap month: the eighth wheel entry is 八月; 八月十五 2024 is 2024-09-17
        pickDate(root, true, 2024, 8, 15);
        assertEquals("2024.09.17", text(root, R.id.selected_date_tv));
        AppRun.waitFor(() -> text(root, R.id.lunar).equals("八月十五"), 3000);
        assertEquals("八月十五", text(root, R.id.lunar));
        assertEquals("中秋节", text(root, R.id.holiday_tip_tv));

        // 2025 has a leap sixth month starting 2025-07-25: the day is 闰六月初一, with its own day pillar
        pickDate(root, false, 2025, 7, 25);
        AppRun.waitFor(() -> text(root, R.id.lunar).equals("闰六月初一"), 3000);
        assertEquals("闰六月初一", text(root, R.id.lunar));
        assertEquals("闰六月初一", text(root, R.id.today));
        String pillar = Solar.fromYmd(2025, 7, 25).getLunar().getDayInGanZhi();
        assertTrue(text(root, R.id.lunarYear).contains(pillar + "日"));
        assertNotEquals(pillar, Solar.fromYmd(2025, 6, 25).getLunar().getDayInGanZhi());
    }

    /** The row at position as the list binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void almanacNewsComeFromTheServer() {
        View root = openCalendarTab().getView();
        RecyclerView news = root.findViewById(R.id.recyclerView);
        AppRun.waitFor(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 3, 10000);
        assertEquals(3, news.getAdapter().getItemCount());
        assertEquals("客厅风水", text(row(news, 0), R.id.title));
        assertTrue(text(row(news, 0), R.id.content1).length() > 0);
        assertEquals("卧室风水", text(row(news, 1), R.id.title));
        assertEquals("爱情风水", text(row(news, 2), R.id.title));
    }

    @Test
    public void weatherCardsShowTheNextThreeDays() throws Exception {
        View root = openCalendarTab().getView();
        // the weather page posts its weather sticky; the calendar's card shows days 1 to 3
        String json;
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(app.util.AppConfig.tinyBaseUrl + "weather?alert=true&v=v2.6&type=&adcode=110000&jwd=&hourlysteps=24&dailysteps=15")
                .build()).execute()) {
            json = response.body().string();
        }
        com.mm.weather.bean.CaiYWeatherBean<com.mm.weather.bean.CaiYWeatherBean.Data> bean = new com.google.gson.Gson().fromJson(json,
                new com.google.gson.reflect.TypeToken<com.mm.weather.bean.CaiYWeatherBean<com.mm.weather.bean.CaiYWeatherBean.Data>>() {
                }.getType());
        com.mm.weather.bean.Weather.Daily daily = bean.data.getWeather().getDaily();
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(
                new com.mm.weather.event.WeatherCaiYunDataEvent(bean.data, "北京市", "北京市", "", "110000"));
        AppRun.quiet(10000);
        View card = row(root.findViewById(R.id.recycleview_image), 0);
        int[] temps = {R.id.weather_temp_tv1, R.id.weather_temp_tv2, R.id.weather_temp_tv3};
        for (int i = 0; i < 3; i++) {
            com.mm.weather.bean.Weather.Temperature t = daily.getTemperature().get(i + 1);
            assertEquals(t.getMin() + "°~" + t.getMax() + "°", text(card, temps[i]));
        }
        assertEquals(View.VISIBLE, card.findViewById(R.id.today_tomo_weather_view).getVisibility());
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
    }
}
