/*
 * Lays out a row of fifteen date items, from yesterday through thirteen days ahead, each labeled
 * with a relative or weekday name and an MM/dd date. Each item's tag holds its date and index;
 * clicking an item runs selecteItem, which restyles every item and reports the chosen date to the
 * listener. Only the two-argument constructor calls init, so views built by the others stay empty
 * until init is called. The listener must be set before init for today's initial selection to be
 * reported.
 */
package com.mm.weather.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.aweather.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class FifteenDayView extends LinearLayout {
    public FifteenDayView(Context context) {
        super(context);
    }

    public FifteenDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FifteenDayView(Context context,
                          AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private OnCalendarChangedListener mOnCalendarChangedListener;

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.mOnCalendarChangedListener = listener;
    }

    private int getColor(int colorId) {
        return getContext().getResources().getColor(colorId);
    }

    public void init() {
        // Clearing both the child views and mItemViews lets init run again without duplicate
        // items.
        removeAllViews();

        DayClickListener clickListener = new DayClickListener();
        mItemViews.clear();

        LocalDate today = new LocalDate();

        for (int i = 0; i < 15; i++) {
            // Offset by one so index 0 is yesterday, index 1 today and index 14 thirteen days
            // ahead.
            LocalDate date = new LocalDate().plusDays(i - 1);

            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_fifteen_date, null);

            View groupView = itemView.findViewById(R.id.item_view);
            View bgView = itemView.findViewById(R.id.bg_view);
            // The tag is read back in selecteItem as {LocalDate, Integer}.
            groupView.setTag(new Object[]{date, i});
            groupView.setOnClickListener(clickListener);
            mItemViews.add(groupView);

            TextView weekTV = (TextView) itemView.findViewById(R.id.week_tv);
            TextView dayTV = (TextView) itemView.findViewById(R.id.day_tv);
            String dayOfWeek = getDayOfWeek(date);

            weekTV.setText(dayOfWeek);
            String month = date.getMonthOfYear() + "";
            String day = date.getDayOfMonth() + "";

            // Zero-padding gives fixed-width labels: March 7 shows as 03/07.
            if (month.length() == 1) {
                month = "0" + month;
            }

            if (day.length() == 1) {
                day = "0" + day;
            }
            dayTV.setText(month + "/" + day);

            // Today starts selected and is reported with shouldLoadData true, but only to a
            // listener that is already set.
            if (date.equals(today)) {
                bgView.setBackgroundResource(R.drawable.shape_fifteen_date_white);

                weekTV.setSelected(true);
                dayTV.setSelected(true);

                if (null != mOnCalendarChangedListener) {
                    mOnCalendarChangedListener.onCalendarChange(date, i, true);
                }
            } else {
                bgView.setBackgroundResource(R.drawable.shape_fifteen_date_white_alpha);
            }

            addView(itemView);
        }
    }

    /**
     * Relative names take precedence for yesterday through the day after tomorrow; other dates use
     * Joda's ISO weekday number, 1 for Monday through 7 for Sunday.
     */
    private String getDayOfWeek(LocalDate date) {
        LocalDate today = new LocalDate();
        if (today.equals(date)) {
            return "今天";
        }

        if ((today.minusDays(1)).equals(date)) {
            return "昨天";
        }

        if ((today.plusDays(1)).equals(date)) {
            return "明天";
        }
        if ((today.plusDays(2)).equals(date)) {
            return "后天";
        }



        switch (date.getDayOfWeek()) {
            case 1: {
                return "周一";
            }
            case 2: {
                return "周二";
            }
            case 3: {
                return "周三";
            }
            case 4: {
                return "周四";
            }
            case 5: {
                return "周五";
            }
            case 6: {
                return "周六";
            }
            case 7: {
                return "周日";
            }
        }

        return "";
    }

    private final List<View> mItemViews = new ArrayList<>();


    /**
     * Items are matched by reference: the matching one gets the solid background and selected text
     * and is reported, and every other item is reset. A view not in mItemViews leaves all items
     * unselected and triggers no callback.
     */
    public void selecteItem(View groupView, boolean shouldLoadData) {
        for (View view : mItemViews) {
            View bgView = view.findViewById(R.id.bg_view);
            TextView weekTV = (TextView) view.findViewById(R.id.week_tv);
            TextView dayTV = (TextView) view.findViewById(R.id.day_tv);

            if (groupView == view) {
                bgView.setBackgroundResource(R.drawable.shape_fifteen_date_white);

                weekTV.setSelected(true);
                dayTV.setSelected(true);

                Object[] data = (Object[]) groupView.getTag();
                LocalDate date = (LocalDate) data[0];
                Integer position = (Integer) data[1];

                if (null != mOnCalendarChangedListener) {
                    mOnCalendarChangedListener.onCalendarChange(date, position, shouldLoadData);
                }
            } else {
                bgView.setBackgroundResource(R.drawable.shape_fifteen_date_white_alpha);

                weekTV.setSelected(false);
                dayTV.setSelected(false);
            }
        }
    }

    /**
     * 通过模拟点击选中指定位置的item
     */
    public void checkChildByIndex(int position) {
        // Negative indices are ignored; an index past the last item, or a call before init, throws
        // from get and is logged.
        if(position < 0) return;

        try {
            View item = mItemViews.get(position);
            // callOnClick runs DayClickListener, so the listener receives shouldLoadData true.
            item.callOnClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by all items; a tap always requests data loading.
     */
    public class DayClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            selecteItem(view, true);
        }
    }

    public interface OnCalendarChangedListener {
        void onCalendarChange(LocalDate date, int position, boolean shouldLoadData);
    }
}
