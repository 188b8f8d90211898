package app.view;

import com.mm.weather.bean.Weather.D40;
import com.mm.weather.bean.Weather.Daily;

import java.util.ArrayList;

import mvp.BaseView;

/** The 40-day page as its presenter sees it. */
public interface Weather40DayView extends BaseView {
    void stopLoading();

    void bindDailyForecast(ArrayList<D40.Day> days, Daily daily);
}
