// Stand-in for haibin CalendarView (com.haibin.calendarview; the app used a modified copy, and
// the library is not on Maven Central). Shows one month as a 7-column grid (Sunday first), each
// day with its lunar day or festival and its scheme text from setSchemeDate; today is ringed and
// the selected day filled. Tapping a day selects it (isClick true); a horizontal swipe moves to
// the previous or next month and selects its first day (or today in the current month);
// scrollToCurrent / scrollToCalendar select a day (isClick false). Every selection goes to the
// OnCalendarSelectListener.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint smallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener onCalendarSelectListener;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        selected = day(curYear, curMonth, curDay);
        float density = getResources().getDisplayMetrics().scaledDensity;
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(16 * density);
        smallPaint.setTextAlign(Paint.Align.CENTER);
        smallPaint.setTextSize(10 * density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar tapped = dayAt(e.getX(), e.getY());
                if (tapped != null) {
                    select(tapped, true);
                }
                return tapped != null;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                moveMonth(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar(year, month, day);
        calendar.setWeek(CalendarUtil.getWeekFormCalendar(calendar));
        return calendar;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** Reports the current selection once the view is attached, then every later one. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        onCalendarSelectListener = listener;
        if (listener != null) {
            post(() -> {
                if (onCalendarSelectListener == listener) {
                    listener.onCalendarSelect(selected, false);
                }
            });
        }
    }

    /** Scheme marks keyed by Calendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        schemes = schemeDate == null ? new HashMap<String, Calendar>() : new HashMap<>(schemeDate);
        invalidate();
    }

    /** The scheme entry set for the same day as calendar, or null. */
    public Calendar getSchemeItemDate(Calendar calendar) {
        return calendar == null ? null : schemes.get(calendar.toString());
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void scrollToCurrent() {
        scrollToCalendar(curYear, curMonth, curDay);
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(day(year, month, day), false);
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        shownYear = calendar.getYear();
        shownMonth = calendar.getMonth();
        requestLayout();
        invalidate();
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private void moveMonth(int delta) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        c.add(java.util.Calendar.MONTH, delta);
        int year = c.get(java.util.Calendar.YEAR);
        int month = c.get(java.util.Calendar.MONTH) + 1;
        select(year == curYear && month == curMonth ? day(year, month, curDay) : day(year, month, 1), false);
    }

    private int firstWeekday() {
        return CalendarUtil.getWeekFormCalendar(new Calendar(shownYear, shownMonth, 1));
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int rows() {
        return (firstWeekday() + daysInMonth() + 6) / 7;
    }

    private float cellHeight() {
        return 56 * getResources().getDisplayMetrics().density;
    }

    private Calendar dayAt(float x, float y) {
        if (getWidth() == 0) {
            return null;
        }
        int column = (int) (x / (getWidth() / 7f));
        int row = (int) (y / cellHeight());
        int dayOfMonth = row * 7 + column - firstWeekday() + 1;
        if (column < 0 || column > 6 || dayOfMonth < 1 || dayOfMonth > daysInMonth()) {
            return null;
        }
        return day(shownYear, shownMonth, dayOfMonth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (rows() * cellHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = cellHeight();
        int first = firstWeekday();
        for (int d = 1; d <= daysInMonth(); d++) {
            int index = first + d - 1;
            float cx = (index % 7 + 0.5f) * cellWidth;
            float top = (index / 7) * cellHeight;
            Calendar calendar = new Calendar(shownYear, shownMonth, d);
            boolean isSelected = calendar.equals(selected);
            boolean isToday = shownYear == curYear && shownMonth == curMonth && d == curDay;
            if (isSelected || isToday) {
                markPaint.setColor(Color.parseColor("#E8554E"));
                markPaint.setStyle(isSelected ? Paint.Style.FILL : Paint.Style.STROKE);
                canvas.drawCircle(cx, top + cellHeight / 2, Math.min(cellWidth, cellHeight) / 2 - 4, markPaint);
            }
            int color = isSelected ? Color.WHITE : Color.parseColor("#333333");
            dayPaint.setColor(color);
            canvas.drawText(String.valueOf(d), cx, top + cellHeight * 0.45f, dayPaint);
            smallPaint.setColor(isSelected ? Color.WHITE : Color.parseColor("#999999"));
            canvas.drawText(calendar.getLunarText(), cx, top + cellHeight * 0.75f, smallPaint);
            Calendar scheme = schemes.get(calendar.toString());
            if (scheme != null && scheme.getScheme() != null && !scheme.getScheme().isEmpty()) {
                smallPaint.setColor(isSelected ? Color.WHITE : Color.parseColor("#E8554E"));
                canvas.drawText(scheme.getScheme().substring(0, 1), cx + cellWidth * 0.35f,
                        top + cellHeight * 0.25f, smallPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
