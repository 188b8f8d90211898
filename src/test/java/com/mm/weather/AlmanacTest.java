package com.mm.weather;

import static com.mm.weather.CalendarTest.later;
import static com.mm.weather.CalendarTest.openCalendarTab;
import static com.mm.weather.CalendarTest.row;
import static com.mm.weather.CalendarTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.mm.weather.activity.CompassActivity;
import com.mm.weather.activity.ShiChenActivity;
import com.mm.weather.activity.ZeJi3Activity;
import com.mm.weather.activity.ZeJiNew2Activity;
import com.mm.weather.activity.ZeJiNewActivity;
import com.mm.weather.bean.ZeJiFragmentBean;
import com.mm.weather.views.CompassView;
import com.mm.weather.views.GregorianLunarCalendarView;
import com.mm.weather.views.MyGridView;
import com.mm.weather.views.PlaneView;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;

import app.ads.PreferenceHelper;
import stubserver.StubServer;

/** Auspicious days, day detail, the twelve hours, the compass. */
@RunWith(RobolectricTestRunner.class)
public class AlmanacTest {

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

    /** Waits for the app to start an activity of the type and returns its intent. */
    static Intent started(Class<? extends Activity> type) {
        Intent[] intent = new Intent[1];
        AppRun.waitFor(() -> (intent[0] = AppRun.nextStarted()) != null
                && intent[0].getComponent().getClassName().equals(type.getName()), 10000);
        assertNotNull(type.getSimpleName() + " started", intent[0]);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** From the calendar tab: 择吉 -> the matter 嫁娶 -> the list of its days. */
    static ZeJiNew2Activity openMarriageDays() {
        View home = openCalendarTab().getView();
        home.findViewById(R.id.zeji_bt).performClick();
        ActivityController<ZeJiNewActivity> matters = AppRun.follow(ZeJiNewActivity.class, 10000);
        assertNotNull(matters);
        RecyclerView groups = matters.get().findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0, 10000);
        assertEquals("婚姻", text(row(groups, 0), R.id.title));
        assertTrue("rows of their own height", groups.getChildCount() > 1);
        MyGridView words = row(groups, 1).findViewById(R.id.gridView);
        View word = words.getAdapter().getView(0, null, words);
        assertEquals("嫁娶", text(word, R.id.tv_item));
        word.performClick();
        ActivityController<ZeJiNew2Activity> days = AppRun.follow(ZeJiNew2Activity.class, 10000);
        assertNotNull(days);
        return days.get();
    }

    static LocalDate dateOf(ZeJiFragmentBean.DataBean day) {
        return LocalDate.of(day.getGregorian_year(), day.getGregorian_month(), day.getGregorian_day());
    }

    @Test
    public void auspiciousDaysOfAMatterForTheRangeAndWeekends() {
        ZeJiNew2Activity screen = openMarriageDays();
        assertEquals("宜嫁娶", text(screen.getWindow().getDecorView(), R.id.title));
        ListView list = screen.findViewById(R.id.lv_home);
        AppRun.waitFor(() -> list.getAdapter().getCount() > 0, 10000);
        BaseAdapter adapter = (BaseAdapter) list.getAdapter();
        int all = adapter.getCount();
        LocalDate today = LocalDate.now();
        int weekends = 0;
        for (int i = 0; i < all; i++) {
            LocalDate d = dateOf((ZeJiFragmentBean.DataBean) adapter.getItem(i));
            assertTrue(d + " in the 30 days from today", !d.isBefore(today) && !d.isAfter(today.plusDays(30)));
            // the server's days are those whose day officer (建除) suits marriage
            String officer = Solar.fromYmd(d.getYear(), d.getMonthValue(), d.getDayOfMonth()).getLunar().getZhiXing();
            assertTrue(d + " " + officer, officer.equals("定") || officer.equals("成") || officer.equals("开"));
            if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) {
                weekends++;
            }
        }
        assertEquals("宜嫁娶的日子共" + all + "天", text(screen.getWindow().getDecorView(), R.id.day_count));

        // weekends only
        screen.findViewById(R.id.checkbox).performClick();
        assertEquals(weekends, list.getAdapter().getCount());
        assertEquals("宜嫁娶的日子共" + weekends + "天", text(screen.getWindow().getDecorView(), R.id.day_count));
        screen.findViewById(R.id.checkbox).performClick();
        assertEquals(all, list.getAdapter().getCount());

        // a shorter range from the end-date picker loads again
        LocalDate end = today.plusDays(10);
        screen.findViewById(R.id.end_time_layout).performClick();
        Dialog picker = AppRun.latestDialog();
        GregorianLunarCalendarView wheels = picker.findViewById(R.id.calendar_view);
        ((NumberPicker) wheels.getChildAt(0)).setValue(end.getYear());
        ((NumberPicker) wheels.getChildAt(1)).setValue(end.getMonthValue());
        ((NumberPicker) wheels.getChildAt(2)).setValue(end.getDayOfMonth());
        picker.findViewById(R.id.tv_finish).performClick();
        later(200);
        AppRun.waitFor(() -> list.getAdapter().getCount() < all
                || (list.getAdapter().getCount() > 0 && !dateOf((ZeJiFragmentBean.DataBean) list.getAdapter().getItem(list.getAdapter().getCount() - 1)).isAfter(end)), 10000);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertTrue(!dateOf((ZeJiFragmentBean.DataBean) list.getAdapter().getItem(i)).isAfter(end));
        }
        assertTrue(text(screen.getWindow().getDecorView(), R.id.end_time).startsWith(
                String.format("%d.%02d.%02d", end.getYear(), end.getMonthValue(), end.getDayOfMonth())));

        // a later start loads again: the first day drops out
        LocalDate start = dateOf((ZeJiFragmentBean.DataBean) list.getAdapter().getItem(0)).plusDays(1);
        screen.findViewById(R.id.start_time_layout).performClick();
        picker = AppRun.latestDialog();
        wheels = picker.findViewById(R.id.calendar_view);
        ((NumberPicker) wheels.getChildAt(0)).setValue(start.getYear());
        ((NumberPicker) wheels.getChildAt(1)).setValue(start.getMonthValue());
        ((NumberPicker) wheels.getChildAt(2)).setValue(start.getDayOfMonth());
        picker.findViewById(R.id.tv_finish).performClick();
        later(200);
        AppRun.waitFor(() -> list.getAdapter().getCount() == 0
                || !dateOf((ZeJiFragmentBean.DataBean) list.getAdapter().getItem(0)).isBefore(start), 10000);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            LocalDate d = dateOf((ZeJiFragmentBean.DataBean) list.getAdapter().getItem(i));
            assertTrue(d + " from " + start, !d.isBefore(start) && !d.isAfter(end));
        }
    }

    @Test
    public void anEndBeforeTheStartIsRefused() {
        ZeJiNew2Activity screen = openMarriageDays();
        ListView list = screen.findViewById(R.id.lv_home);
        AppRun.waitFor(() -> list.getAdapter().getCount() > 0, 10000);
        String endText = text(screen.getWindow().getDecorView(), R.id.end_time);
        LocalDate end = LocalDate.now().minusDays(3);
        screen.findViewById(R.id.end_time_layout).performClick();
        Dialog picker = AppRun.latestDialog();
        GregorianLunarCalendarView wheels = picker.findViewById(R.id.calendar_view);
        ((NumberPicker) wheels.getChildAt(0)).setValue(end.getYear());
        ((NumberPicker) wheels.getChildAt(1)).setValue(end.getMonthValue());
        ((NumberPicker) wheels.getChildAt(2)).setValue(end.getDayOfMonth());
        picker.findViewById(R.id.tv_finish).performClick();
        later(200);
        assertEquals("结束时间必须大于开始时间哦", ShadowToast.getTextOfLatestToast());
        assertEquals(endText, text(screen.getWindow().getDecorView(), R.id.end_time));
    }

    @Test
    public void aDayOpensItsDetailAndTheHoursMarkTheCurrentOne() {
        ZeJiNew2Activity screen = openMarriageDays();
        ListView list = screen.findViewById(R.id.lv_home);
        AppRun.waitFor(() -> list.getAdapter().getCount() > 0, 10000);
        LocalDate d = dateOf((ZeJiFragmentBean.DataBean) list.getAdapter().getItem(0));
        list.getAdapter().getView(0, null, list).performClick();
        ActivityController<ZeJi3Activity> detail = AppRun.follow(ZeJi3Activity.class, 10000);
        assertNotNull(detail);
        View root = detail.get().getWindow().getDecorView();
        assertEquals(String.format("%d.%02d.%02d", d.getYear(), d.getMonthValue(), d.getDayOfMonth()), text(root, R.id.title));
        Lunar lunar = Solar.fromYmd(d.getYear(), d.getMonthValue(), d.getDayOfMonth()).getLunar();
        assertEquals(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(), text(root, R.id.lunar));
        assertEquals(CalendarTest.joined(lunar.getDayYi()), text(root, R.id.yi));
        assertEquals(lunar.getZhiXing() + "日", text(root, R.id.jianchu));

        // the twelve two-hour periods; a tap opens the list with the current one marked
        RecyclerView hours = root.findViewById(R.id.layout2_recyclerView);
        assertEquals(12, hours.getAdapter().getItemCount());
        assertTrue("hours laid out", hours.getHeight() > 0 && hours.getChildCount() > 0);
        hours.getChildAt(0).performClick();
        ActivityController<ShiChenActivity> shichen = AppRun.follow(ShiChenActivity.class, 10000);
        assertNotNull(shichen);
        RecyclerView periods = shichen.get().findViewById(R.id.shichen_rv);
        assertEquals(12, periods.getAdapter().getItemCount());
        assertTrue("rows of their own height", periods.getChildCount() > 1);
        // 子 is 23:00-00:59, 丑 01:00-02:59, ...
        int current = ((LocalTime.now().getHour() + 1) / 2) % 12;
        int marked = ContextCompat.getColor(shichen.get(), R.color.gap_color);
        for (int i = 0; i < 12; i++) {
            View period = row(periods, i).findViewById(R.id.root);
            int color = ((ColorDrawable) period.getBackground()).getColor();
            assertEquals("period " + i, i == current, color == marked);
        }
        assertTrue(text(row(periods, 0), R.id.name).endsWith("子时"));
    }

    /** From the calendar tab's deity directions to the compass, with an orientation sensor. */
    static ActivityController<CompassActivity> openCompass(String[] directions) {
        View home = openCalendarTab().getView();
        home.findViewById(R.id.context_layout).performClick();
        Intent intent = started(CompassActivity.class);
        String[] extras = intent.getStringArrayExtra("mDataBean");
        System.arraycopy(extras, 0, directions, 0, 3);
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class, intent);
        SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        return controller.setup();
    }

    @Test
    public void compassTurnsWithTheSensorAndShowsTheDeityDirections() {
        String[] directions = new String[3];
        CompassActivity compass = openCompass(directions).get();
        // today's deity directions from the day's almanac
        Lunar today = Solar.fromDate(new java.util.Date()).getLunar();
        assertEquals(today.getDayPositionCaiDesc(), directions[0]);
        assertEquals(today.getDayPositionFuDesc(), directions[1]);
        View root = compass.getWindow().getDecorView();
        assertEquals("今天的财神方位在 " + directions[0], text(root, R.id.fangwei));
        root.findViewById(R.id.fushen).performClick();
        assertEquals("今天的福神方位在 " + directions[1], text(root, R.id.fangwei));

        // heading 90° (east): the dial turns to 270° the short way and settles there
        SensorManager sensors = (SensorManager) compass.getSystemService(Context.SENSOR_SERVICE);
        SensorEvent event = SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION))
                .setValues(new float[]{90f, 0f, 25f})
                .build();
        shadowOf(sensors).sendSensorEventToListeners(event);
        CompassView dial = compass.findViewById(R.id.compass_view);
        later(100);
        float early = dial.getRotation();
        assertTrue("turning the short way: " + early, early > 300f && early < 360f);
        later(5000);
        assertEquals(270f, dial.getRotation(), 0.5f);

        // the level's bubble follows the roll: 25° of 50° is half the way to the right
        PlaneView level = compass.findViewById(R.id.pv_bubble);
        float half = (level.back.getWidth() - level.bubble.getWidth()) / 2f;
        assertEquals(half * 1.5f, level.bubbleX, 1f);
        assertEquals(half, level.bubbleY, 1f);
    }

    @Test
    public void lockedDialStaysLockedWithoutAnAdAndOpensWhenUnlockedToday() {
        CompassActivity compass = openCompass(new String[3]).get();
        compass.findViewById(R.id.c2).performClick();
        Dialog unlock = AppRun.latestDialog();
        assertTrue(unlock.isShowing());
        unlock.findViewById(R.id.close).performClick();
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 3000);
        // the ad stand-in has no video: no unlock
        assertEquals(View.VISIBLE, compass.findViewById(R.id.border1).getVisibility());
        assertEquals(View.INVISIBLE, compass.findViewById(R.id.border2).getVisibility());
        assertTrue(PreferenceHelper.getStringValue("compass2") == null || PreferenceHelper.getStringValue("compass2").isEmpty());

        // a dial unlocked today opens at once; one unlocked yesterday asks again
        PreferenceHelper.putStringValue("compass3", LocalDate.now().toString());
        PreferenceHelper.putStringValue("compass4", LocalDate.now().minusDays(1).toString());
        compass.findViewById(R.id.c3).performClick();
        assertEquals(View.VISIBLE, compass.findViewById(R.id.border3).getVisibility());
        assertEquals(View.INVISIBLE, compass.findViewById(R.id.border1).getVisibility());
        compass.findViewById(R.id.c4).performClick();
        assertEquals(View.INVISIBLE, compass.findViewById(R.id.border4).getVisibility());
        assertTrue(AppRun.latestDialog() != unlock && AppRun.latestDialog().isShowing());
    }
}
