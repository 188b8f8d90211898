package com.mm.weather.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A date picker of three wheels (year, month, day) that shows either Gregorian dates or lunar dates
 * (months with their leap month, days 初一..三十); switching keeps the chosen day. Lunar conversion
 * by the lunar library (com.nlf.calendar).
 */
public class GregorianLunarCalendarView extends LinearLayout {
    private static final int DEFAULT_MIN_YEAR = 1901;
    private static final int DEFAULT_MAX_YEAR = 2099;

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private int minYear = DEFAULT_MIN_YEAR;
    private int maxYear = DEFAULT_MAX_YEAR;
    private boolean gregorian = true;
    /** The lunar months (negative = leap) of the lunar year on the year wheel, in order. */
    private final List<Integer> lunarMonths = new ArrayList<>();

    /** The chosen day: as a solar Calendar, and whether it was picked on the Gregorian wheels. */
    public static class CalendarData {
        public final boolean isGregorian;
        private final Calendar calendar;
        public final int lunarYear;
        public final int lunarMonth;
        public final int lunarDay;

        CalendarData(boolean isGregorian, Calendar calendar, Lunar lunar) {
            this.isGregorian = isGregorian;
            this.calendar = calendar;
            this.lunarYear = lunar.getYear();
            this.lunarMonth = lunar.getMonth();
            this.lunarDay = lunar.getDay();
        }

        public Calendar getCalendar() {
            return calendar;
        }
    }

    public GregorianLunarCalendarView(Context context) {
        this(context, null);
    }

    public GregorianLunarCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addPicker(context);
        monthPicker = addPicker(context);
        dayPicker = addPicker(context);
        yearPicker.setOnValueChangedListener((p, oldValue, newValue) -> onYearOrMonthChanged());
        monthPicker.setOnValueChangedListener((p, oldValue, newValue) -> onYearOrMonthChanged());
        init(Calendar.getInstance(), -1, -1);
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return picker;
    }

    /** Shows the date, Gregorian; a year bound of -1 keeps the default range 1901..2099. */
    public void init(Calendar date, int minYear, int maxYear) {
        this.minYear = minYear > 0 ? minYear : DEFAULT_MIN_YEAR;
        this.maxYear = maxYear > 0 ? maxYear : DEFAULT_MAX_YEAR;
        gregorian = true;
        showSolar(Solar.fromYmd(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)));
    }

    public void toGregorianMode() {
        if (!gregorian) {
            Solar solar = selectedSolar();
            gregorian = true;
            showSolar(solar);
        }
    }

    public void toLunarMode() {
        if (gregorian) {
            Solar solar = selectedSolar();
            gregorian = false;
            showSolar(solar);
        }
    }

    public CalendarData getCalendarData() {
        Solar solar = selectedSolar();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(solar.getYear(), solar.getMonth() - 1, solar.getDay());
        return new CalendarData(gregorian, calendar, solar.getLunar());
    }

    private Solar selectedSolar() {
        if (gregorian) {
            return Solar.fromYmd(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
        }
        return Lunar.fromYmd(yearPicker.getValue(), lunarMonths.get(monthPicker.getValue() - 1), dayPicker.getValue()).getSolar();
    }

    private void showSolar(Solar solar) {
        setRange(yearPicker, minYear, maxYear, null);
        if (gregorian) {
            yearPicker.setValue(solar.getYear());
            setRange(monthPicker, 1, 12, null);
            monthPicker.setValue(solar.getMonth());
            fillDays(solar.getDay());
        } else {
            Lunar lunar = solar.getLunar();
            yearPicker.setValue(lunar.getYear());
            fillLunarMonths(lunar.getMonth());
            fillDays(lunar.getDay());
        }
    }

    private void onYearOrMonthChanged() {
        int day = dayPicker.getValue();
        if (!gregorian && monthPicker.getDisplayedValues() != null) {
            int month = lunarMonths.isEmpty() ? 1 : lunarMonths.get(monthPicker.getValue() - 1);
            fillLunarMonths(month);
        }
        fillDays(day);
    }

    private void fillLunarMonths(int keepMonth) {
        lunarMonths.clear();
        List<String> names = new ArrayList<>();
        for (LunarMonth m : LunarYear.fromYear(yearPicker.getValue()).getMonthsInYear()) {
            lunarMonths.add(m.getMonth());
            names.add((m.getMonth() < 0 ? "闰" : "") + LunarUtil.MONTH[Math.abs(m.getMonth())] + "月");
        }
        setRange(monthPicker, 1, lunarMonths.size(), names.toArray(new String[0]));
        int index = lunarMonths.indexOf(keepMonth);
        if (index < 0) {
            index = Math.max(0, lunarMonths.indexOf(Math.abs(keepMonth)));
        }
        monthPicker.setValue(index + 1);
    }

    private void fillDays(int keepDay) {
        int count;
        String[] names = null;
        if (gregorian) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
            count = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else {
            count = LunarMonth.fromYm(yearPicker.getValue(), lunarMonths.get(monthPicker.getValue() - 1)).getDayCount();
            names = new String[count];
            for (int i = 0; i < count; i++) {
                names[i] = LunarUtil.DAY[i + 1];
            }
        }
        setRange(dayPicker, 1, count, names);
        dayPicker.setValue(Math.min(Math.max(keepDay, 1), count));
    }

    private static void setRange(NumberPicker picker, int min, int max, String[] names) {
        // displayed values must be cleared before the range shrinks, and set after it is in place
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(names);
        picker.setWrapSelectorWheel(true);
    }
}
