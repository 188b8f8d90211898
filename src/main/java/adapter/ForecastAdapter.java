/*
 * Binds one forecast day per row: date, temperature range, weekday label, weather text and icon,
 * and at most one festival badge. The day's Y-M-D string drives every calendar lookup. It is split
 * into numbers for the solar festival, holiday and lunar conversions, and parsed by Joda-Time to
 * reach the following day. The list is held as passed, so changes to it show after a refresh.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.mm.weather.bean.Weather.D40;

import calendar.CalendarFields;
import calendar.ChineseCalendarFactory;
import calendar.FestivalUtils;
import calendar.HolidayUtils;
import org.joda.time.LocalDate;

import java.util.List;

import app.ads.DateUtil;
import util.WeatherUtils;

public class ForecastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<D40.Day> days;

    public ForecastAdapter(Context context, List<D40.Day> days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ForecastHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forty_weather, parent, false));
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ForecastHolder forecastHolder = (ForecastHolder) holder;
        // The item comes from the layout position; the position argument is not used.
        D40.Day forty = days.get(holder.getLayoutPosition());
        String week;

        ForecastHolder.getDateTv(forecastHolder).setText(forty.getDateSlash());
        // Shown as min°~max° using the day's formatted values.
        ForecastHolder.getTemperatureTv(forecastHolder).setText(forty.getCy_TMINFormat() + "°~" + forty.getCy_TMAXFormat() + "°");
        week = DateUtil.getDayLabel(forty.getDateYMD());
        int color;
        // Weekend rows are blue and all others grey. The label is checked first; when it is some
        // other word, the weekday number from DateUtil is tested, and the values 1 and 7 also
        // count as weekend.
        if (week.equals("周六") || week.equals("周日")) {
            color = 0xFF3898FF;
        } else {
            int weekOfDate = DateUtil.getWeekday(forty.getDateYMD());
            if (weekOfDate == 1 || weekOfDate == 7) {
                color = 0xFF3898FF;
            } else {
                color = 0xFF8E96A1;
            }
        }
        ForecastHolder.getWeekTv(forecastHolder).setTextColor(color);
        ForecastHolder.getWeekTv(forecastHolder).setText(week);
        ForecastHolder.getWeatherDescribeTv(forecastHolder).setText(forty.getCy_SKYCONWORD());
        ForecastHolder.getWeatherIconIv(forecastHolder).setImageResource(WeatherUtils.iconForSkycon(forty.getCy_SKYCON()));
        // The Y-M-D string is split three times on "-", and each part must be numeric or parseInt
        // throws.
        int year = Integer.parseInt(forty.getDateYMD().split("-")[0]);
        int month = Integer.parseInt(forty.getDateYMD().split("-")[1]);
        int date = Integer.parseInt(forty.getDateYMD().split("-")[2]);
        String solarFestival = FestivalUtils.getSolarFestival(year, month, date);
        LocalDate solarDate = new LocalDate(forty.getDateYMD());
        CalendarFields lunar = ChineseCalendarFactory.convert(year, month, date);
        // plusDays rolls over months and years, so the last day of a month still gets the correct
        // next-day lunar date. getLunarFestival receives both the day and the following day.
        LocalDate solarDatePlus = solarDate.plusDays(1);
        CalendarFields nextLunar = ChineseCalendarFactory.convert(solarDatePlus.getYear(), solarDatePlus.getMonthOfYear(), solarDatePlus.getDayOfMonth());
        String lunarFestival = FestivalUtils.getLunarFestival(lunar, nextLunar);
        StringBuilder stringBuilder = new StringBuilder();
        // The holiday key pads the month to two digits but not the day: month 3 day 5 gives "035",
        // and month 11 day 15 gives "1115".
        String m = month < 10 ? "0" + month : month + "";
        String customFestival = HolidayUtils.getHoliday(year, stringBuilder.append(m).append(date).toString());
        // Only one badge is shown, by priority: solar festival, then lunar festival, then the
        // holiday lookup. The last two share the lunar background and blue text. Every branch sets
        // visibility because the badge view is recycled across rows.
        if (!TextUtils.isEmpty(solarFestival)) {
            ForecastHolder.getFestivalTv(forecastHolder).setBackgroundResource(R.drawable.shape_solar_holiday_bg);
            ForecastHolder.getFestivalTv(forecastHolder).setVisibility(View.VISIBLE);
            ForecastHolder.getFestivalTv(forecastHolder).setText(solarFestival);
            ForecastHolder.getFestivalTv(forecastHolder).setTextColor(Color.parseColor("#FFF2953B"));
        } else if (!TextUtils.isEmpty(lunarFestival)) {
            ForecastHolder.getFestivalTv(forecastHolder).setBackgroundResource(R.drawable.shape_lunar_holiday_bg);
            ForecastHolder.getFestivalTv(forecastHolder).setVisibility(View.VISIBLE);
            ForecastHolder.getFestivalTv(forecastHolder).setText(lunarFestival);
            ForecastHolder.getFestivalTv(forecastHolder).setTextColor(Color.parseColor("#FF44A0FC"));
        } else if (!TextUtils.isEmpty(customFestival)) {
            ForecastHolder.getFestivalTv(forecastHolder).setBackgroundResource(R.drawable.shape_lunar_holiday_bg);
            ForecastHolder.getFestivalTv(forecastHolder).setVisibility(View.VISIBLE);
            ForecastHolder.getFestivalTv(forecastHolder).setText(customFestival);
            ForecastHolder.getFestivalTv(forecastHolder).setTextColor(Color.parseColor("#FF44A0FC"));
        } else {
            ForecastHolder.getFestivalTv(forecastHolder).setVisibility(View.GONE);
        }

    }

    /**
     * Views are looked up once and kept final; the static getters only return them.
     */
    public static class ForecastHolder extends RecyclerView.ViewHolder {

        public final TextView weekTv;
        public final TextView temperatureTv;
        public final TextView weatherDescribeTv;
        public final ImageView weatherIconIv;
        public final TextView dateTv;
        public final TextView festivalTv;

        public static TextView getDateTv(ForecastHolder fortyHolder) {
            return fortyHolder.dateTv;
        }

        public static TextView getTemperatureTv(ForecastHolder fortyHolder) {
            return fortyHolder.temperatureTv;
        }

        public static TextView getWeekTv(ForecastHolder fortyHolder) {
            return fortyHolder.weekTv;
        }

        public static TextView getWeatherDescribeTv(ForecastHolder fortyHolder) {
            return fortyHolder.weatherDescribeTv;
        }

        public static ImageView getWeatherIconIv(ForecastHolder fortyHolder) {
            return fortyHolder.weatherIconIv;
        }

        public static TextView getFestivalTv(ForecastHolder fortyHolder) {
            return fortyHolder.festivalTv;
        }

        public ForecastHolder(View view) {
            super(view);
            weekTv = view.findViewById(R.id.week_tv);
            temperatureTv = view.findViewById(R.id.temperature_tv);
            weatherDescribeTv = view.findViewById(R.id.weather_describe_tv);
            weatherIconIv = view.findViewById(R.id.weather_icon_iv);
            dateTv = view.findViewById(R.id.date_tv);
            festivalTv = view.findViewById(R.id.festival_tv);

        }
    }
}
