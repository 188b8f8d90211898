/*
 * Binds a list of day records to list rows and opens a detail screen for the tapped day. setDays
 * swaps in a new backing list and triggers a redraw. getView reuses recycled rows through a
 * DayViewHolder kept in each row's tag, fills eight text views from the record and colors the date
 * fields by weekday. A tap goes through openDetail, which passes only the record's Gregorian year,
 * month and day to ZeJi3Activity.
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.haibin.calendarview.CalendarUtil;
import com.mm.aweather.R;
import com.mm.weather.activity.ZeJi3Activity;
import com.mm.weather.bean.ZeJiFragmentBean;

import java.util.ArrayList;
import java.util.List;

import app.ads.ChineseCalendarUtils;

public class CalendarDayAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so getCount returns zero until setDays is first called.
     */
    public List<ZeJiFragmentBean.DataBean> days = new ArrayList<>();
    /**
     * Used to inflate rows, to read string and color resources, and as the launch context for the
     * detail screen.
     */
    public Activity activity;

    public CalendarDayAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits the caller makes to it need
     * another notify before the rows redraw.
     */
    public void setDays(List<ZeJiFragmentBean.DataBean> days) {
        this.days = days;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Position comes from the adapter view and must lie below getCount.
        ZeJiFragmentBean.DataBean dataBean = days.get(position);

        DayViewHolder dayViewHolder;
        // First use of a row: inflate the layout and cache each TextView in the holder, so later
        // binds of this row skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_zejifragment, null);
            dayViewHolder = new DayViewHolder();
            dayViewHolder.setTime(convertView.findViewById(R.id.time));
            dayViewHolder.setDay(convertView.findViewById(R.id.day));
            dayViewHolder.setWeek(convertView.findViewById(R.id.week));
            dayViewHolder.setDayCount(convertView.findViewById(R.id.day_count));
            dayViewHolder.setLunar(convertView.findViewById(R.id.lunar));
            dayViewHolder.setYmd(convertView.findViewById(R.id.ymd));
            dayViewHolder.setZhishen(convertView.findViewById(R.id.zhishen));
            dayViewHolder.setXingxiu(convertView.findViewById(R.id.xingxiu));
            convertView.setTag(dayViewHolder);
        } else {
            // Recycled row: its holder was attached by the branch above when the row was first
            // inflated.
            dayViewHolder = (DayViewHolder) convertView.getTag();
        }

        dayViewHolder.getTime().setText(dataBean.getGregorian_year() + "." + ChineseCalendarUtils.formatTwoDigits(dataBean.getGregorian_month()));
        dayViewHolder.getDay().setText(ChineseCalendarUtils.formatTwoDigits(dataBean.getGregorian_day()));
        dayViewHolder.getLunar().setText(dataBean.getLunar_month() + dataBean.getLunar_day());
        // The weekday string feeds both the week label and the weekend coloring below, so both
        // always agree.
        String week = CalendarUtil.getWeekFormYMD(dataBean.getGregorian_year(), dataBean.getGregorian_month(), dataBean.getGregorian_day());
        dayViewHolder.getWeek().setText(week);
        // An offset of 0 shows the fixed text for today; any other value, for example 3, shows "3"
        // followed by the tianhou string resource.
        dayViewHolder.getDayCount().setText(dataBean.getDays() == 0 ? "今天" : dataBean.getDays() + activity.getString(R.string.tianhou));
        dayViewHolder.getYmd().setText(dataBean.getGzy() + " " + dataBean.getGzm() + " " + dataBean.getGzd() + " [属" + dataBean.getShengxiao() + "]");
        dayViewHolder.getZhishen().setText("值神: " + dataBean.getZhishen() + "  十二神: " + dataBean.getShiershen());
        dayViewHolder.getXingxiu().setText("星宿: " + dataBean.getXinxiu());

        // Compares the weekday name with the names for Saturday and Sunday; only those two days
        // get the primary color on the date fields.
        if ("星期六".equals(week) || "星期日".equals(week)) {
            dayViewHolder.getTime().setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            dayViewHolder.getDay().setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            dayViewHolder.getWeek().setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        } else {
            dayViewHolder.getTime().setTextColor(activity.getResources().getColor(R.color.color_282828));
            dayViewHolder.getDay().setTextColor(activity.getResources().getColor(R.color.color_282828));
            dayViewHolder.getWeek().setTextColor(activity.getResources().getColor(R.color.color_282828));
        }

        // The listener is set on every bind, so a recycled row captures the record for its current
        // position rather than the one it first showed.
        convertView.setOnClickListener((view) -> {
            openDetail(dataBean, view);
        });

        return convertView;
    }

    /**
     * Launches the detail screen for the record's Gregorian date only; no other field of the
     * record is passed on.
     */
    private void openDetail(ZeJiFragmentBean.DataBean dataBean, View view) {
        ZeJi3Activity.Companion.launch(activity, dataBean.getGregorian_year(), dataBean.getGregorian_month(), dataBean.getGregorian_day());
    }

    /**
     * Caches one row's eight TextViews; each setter stores the view it is given and returns that
     * same view.
     */
    public static class DayViewHolder {
        public TextView time;
        public TextView day;
        public TextView week;
        public TextView dayCount;
        public TextView lunar;
        public TextView ymd;
        public TextView zhishen;
        public TextView xingxiu;

        public TextView getTime() {
            return time;
        }

        public TextView setTime(TextView time) {
            this.time = time;
            return time;
        }

        public TextView getDay() {
            return day;
        }

        public TextView setDay(TextView day) {
            this.day = day;
            return day;
        }

        public TextView getWeek() {
            return week;
        }

        public TextView setWeek(TextView week) {
            this.week = week;
            return week;
        }

        public TextView getDayCount() {
            return dayCount;
        }

        public TextView setDayCount(TextView dayCount) {
            this.dayCount = dayCount;
            return dayCount;
        }

        public TextView getLunar() {
            return lunar;
        }

        public TextView setLunar(TextView lunar) {
            this.lunar = lunar;
            return lunar;
        }

        public TextView getYmd() {
            return ymd;
        }

        public TextView setYmd(TextView ymd) {
            this.ymd = ymd;
            return ymd;
        }

        public TextView getZhishen() {
            return zhishen;
        }

        public TextView setZhishen(TextView zhishen) {
            this.zhishen = zhishen;
            return zhishen;
        }

        public TextView getXingxiu() {
            return xingxiu;
        }

        public TextView setXingxiu(TextView xingxiu) {
            this.xingxiu = xingxiu;
            return xingxiu;
        }

    }
}
