/*
 * Builds the Weather object behind the notification on a background thread. Date, lunar-calendar
 * and almanac text are filled first. The weather fields then come from a supplied
 * NotificationWeatherBean, from the top CityWeather row via a network fetch, or from a fresh
 * device or IP location. update stores the options, and a static lock with the updating flag stops
 * a second thread from starting until the pending one begins running. run hands the result to
 * NotificationUpdater, updateFromDatabase builds the headline keypoint from rain, snow, air
 * quality and temperature change, and refreshWidgets redraws every instance of both widget
 * providers.
 */
package app.weather.notifier;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.mm.weather.AppContext;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.Weather.Hourly;
import com.mm.weather.bean.Weather.Realtime;
import com.mm.weather.bean.Weather.Temperature;
import com.mm.weather.notification.NotificationWeatherBean;
import com.mm.weather.notification.Weather;
import com.mm.weather.widget.WeatherWidgetProvider;
import com.mm.weather.widget.WeatherWidgetProvider2;
import com.mm.weather.widget.WeatherWidgetUpdater;
import com.mm.weather.widget.WeatherWidgetUpdater2;

import app.ads.DateUtil;
import app.ads.SharedDataStore;
import util.WeatherUtils;
import app.util.AppConfig;
import app.util.AppUtils;
import app.util.LocationHelper;
import app.util.Logger;

import app.ads.WeatherRefreshManager;
import callback.WeatherCallback;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class WeatherUpdater implements Runnable {

    public final Context context;
    /**
     * Runs at the end of a successful run; it starts as a no-op and is replaced only by a non-null
     * callback passed to update.
     */
    public Runnable callback = new Runnable() {
        @Override
        public void run() {
        }
    };

    public boolean locateEnabled = false;
    public boolean widgetRefresh = false;
    /**
     * Set by update; when no bean is given, run reads this to choose the database path over a
     * location request.
     */
    public boolean useDatabase = false;

    /**
     * Static, so the updating guard spans every WeatherUpdater instance, not just this one.
     */
    public static final Object lock = new Object();
    public static boolean updating = false;

    public NotificationWeatherBean notificationBean;

    public WeatherUpdater(Context context) {
        this.context = context;
    }

    @Override
    public void run() {

        // Cleared as soon as the thread starts, so a later update call can start another thread
        // while this one is still fetching.
        synchronized (lock) {
            updating = false;
        }

        try {
            SimpleDateFormat  format = new SimpleDateFormat("HH:mm");
            Date nowDate = new Date();
            String hourMinute = format.format(nowDate);

            final String[] hourMinutes = hourMinute.split(":");


            Solar localDate = Solar.fromDate(nowDate);
            Lunar d = Lunar.fromDate(nowDate);

            // The almanac lists arrive as list text and have brackets and commas stripped: "[a,
            // b]" becomes "a  b", with two spaces because the comma turns into a space next to the
            // existing one.
            final Weather mData = new Weather( "" + localDate.getYear(), "" + AppUtils.padZero(localDate.getMonth()),
                    "" + AppUtils.padZero(localDate.getDay()), d.getMonthInChinese() + "月" + d.getDayInChinese(),
                    d.getYearInGanZhi() + "年 " + d.getMonthInGanZhi() + "月 " + d.getDayInGanZhi() + "日",
                    d.getYearShengXiao(), d.getDayYi().toString().replace("[", "").replace("]", "").replace(",", " "),
                    d.getDayJi().toString().replace("[", "").replace("]", "").replace(",", " "),
                    d.getTimeZhi() + "时",
                    "星期" + localDate.getWeekInChinese());

            // When notifications are disabled, no weather source runs, but the update call below
            // still runs and cancels the notification.
            if (SharedDataStore.getInstance().getBoolean(AppConfig.notificationEnabledKey, true)) {
                if (notificationBean == null) {
                    if (useDatabase) {
                        updateFromDatabase(mData);
                    } else {
                        // Located rows sort first, then the highest id, so a located city wins
                        // whenever one exists.
                        final CityWeather city = LitePal.order("isLocated desc,id desc").findFirst(CityWeather.class);
                        // Apps targeting below API level 29 request a fresh device location; the
                        // rest go through WeatherRefreshManager via locateByIp.
                        if (AppContext.getContext().getApplicationInfo().targetSdkVersion < 29) {
                            new LocationHelper().requestFreshLocation(new app.ads.LocationListener(WeatherRefreshManager.getInstance(), null, city, mData));
                        } else {
                            locateByIp(city, mData);
                        }
                    }
                } else {
                    mData.setExtra(notificationBean.getExtra());

                    // Stored city text is "city street", and the second space-separated token is
                    // shown: "A B" shows "B", while a single token is shown whole.
                    String[] city = notificationBean.getCity().split(" ");
                    if (city.length > 1) {
                        mData.setCity(city[1]);
                    } else {
                        mData.setCity(notificationBean.getCity());
                    }

                    mData.setWeatherContent(notificationBean.getWeatherContent());
                    mData.setTemperature(notificationBean.getTemperature());
                    mData.setAqiDescription(notificationBean.getAqiDescription());
                    mData.setMaxTemperature(notificationBean.getMaxTemperature());
                    mData.setMinTemperature(notificationBean.getMinTemperature());
                    mData.setAqi(notificationBean.getAqi());
                    mData.setWeatherIcon(WeatherUtils.getWeatherIcon(notificationBean.getSkycon()));
                    mData.setWindDirection(notificationBean.getWindDirection());
                    mData.setForecastText(notificationBean.getForecastText());
                    mData.setWindLevel(notificationBean.getWindLevel());
                    mData.setKeypoint(notificationBean.getKeypoint());
                    mData.setDetail(notificationBean.getDetail());
                    mData.setDressing(notificationBean.getDressing());
                    mData.setDaytime(notificationBean.getDaytime());

                    NotificationUpdater.update(context, mData);
                    Logger.log("update weather from mData----");
                }
            }

            // Runs after the branches above; the database and location paths finish later on their
            // own callbacks and call update again with the filled fields.
            NotificationUpdater.update(context, mData);

            // Reached only if nothing above threw; any exception is printed and the callback is
            // skipped.
            callback.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static hook used by CityLookupCallback when its fetch fails; it only forwards to locateByIp.
     */
    public static void applyLocatedWeather(final WeatherUpdater updater, CityWeather locatedCity, Weather mData) {
        updater.locateByIp(locatedCity, mData);
    }

    /**
     * Hands the located city and the partly filled Weather object to the WeatherRefreshManager
     * singleton, which does the fetch.
     */
    public final void locateByIp(CityWeather locatedCity, Weather mData) {
        WeatherRefreshManager.getInstance().fetchLocationWeather(locatedCity, mData);
    }

    public void updateFromDatabase(final Weather mData) {
        // Same ordering as in run: a located row first, otherwise the newest row.
        final CityWeather cityWeather = LitePal.order("isLocated desc,id desc").findFirst(CityWeather.class);
        WeatherUtils.fetchLifeIndex(cityWeather, new WeatherCallback() {
            @Override
            public void onSuccess(final CaiYWeatherBean.Data data) {
                // A null response leaves the notification as it was.
                if (data != null) {

                    Realtime realtime = data.getWeather().getRealtime();

                    // Shows the second token of "city street", or the whole text when it has no
                    // space.
                    String[] city = cityWeather.getCity().split(" ");
                    String cityName;
                    if (city.length > 1) {
                        cityName = city[1];
                    } else {
                        cityName = cityWeather.getCity();
                    }
                    mData.setCity(cityName);

                    // 内容
                    mData.setWeatherContent(WeatherUtils.getSkyconName(realtime.getSkycon()));
                    // 温度
                    mData.setTemperature(realtime.getTemperature());
                    // 今天
                    Temperature temp = data.getWeather().getDaily().getTemperature().get(1);
                    // Index 1 of the daily temperatures is treated as today; index 0 serves as the
                    // previous day in the comparison further down.
                    mData.setMaxTemperature(temp.getMax());
                    mData.setMinTemperature(temp.getMin());

                    mData.setAqi(realtime.getAir_quality().getAqi().getChn());
                    mData.setAqiDescription(realtime.getAir_quality().getDescription().getChn());
                    mData.setWeatherIcon(WeatherUtils.getWeatherIcon(realtime.getSkycon()));

                    // Both wind strings stay null when any part of the wind data is missing,
                    // because the exception is swallowed.
                    String speed_direction = null;
                    String speed_level = null;
                    // 风力风向
                    try {
                        speed_direction = data.getWeather().getRealtime().getWind().getSpeed_direction() + "风";
                        speed_level = data.getWeather().getRealtime().getWind().getSpeed_level().get(0) + "级";
                    } catch (Exception e) {
                        // wind data is optional
                    }

                    mData.setWindDirection(speed_direction);
                    mData.setWindLevel(speed_level);

                    mData.setForecastText(WeatherUtils.buildForecastText(data.getWeather(), cityName));

                    try {
                        String daytimeKeypoint = null;
                        // The forecast keypoint is kept unless it is empty or says there will be
                        // no rain in the next two hours; in those cases a more useful line is
                        // built below.
                        String forecastKeypoint = data.getWeather().getForecast_keypoint();
                        if (!TextUtils.isEmpty(forecastKeypoint) && !forecastKeypoint.contains("未来两小时不会下雨")) {
                            daytimeKeypoint = forecastKeypoint;
                        }

                        boolean raining = false;
                        boolean snowing = false;
                        // With no keypoint yet, current rain or snow becomes "正在下" plus the
                        // condition name and sets a flag; a name containing both characters sets
                        // both flags.
                        if (TextUtils.isEmpty(daytimeKeypoint)) {
                            String today = WeatherUtils.getSkyconName(data.getWeather().getRealtime().getSkycon());
                            if (today.contains("雨")) {
                                daytimeKeypoint = "正在下" + today;
                                raining = true;
                            }

                            if (today.contains("雪")) {
                                daytimeKeypoint = "正在下" + today;
                                snowing = true;
                            }
                        }

                        if (TextUtils.isEmpty(daytimeKeypoint) || raining || snowing) {
                            Hourly hourlyData = data.getWeather().getHourly();
                            String nowHour = String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
                            // The current hour's index in the hourly list is taken as the hour
                            // plus 24, and the loop looks 1 to 47 hours ahead: at 14:00, intHour
                            // is 38 and i runs from 39 up to 85, capped by the list size.
                            int intHour = 24 + Integer.valueOf(nowHour);

                            List<Hourly.Skycon> now = hourlyData.getSkycon();

                            // While raining, the first dry hour ends the scan: at 14:00, i = 41
                            // appends "，将在3小时停止". Snow works the same way. With neither, the first
                            // rainy or snowy hour replaces the keypoint with a start time.
                            for (int i = intHour + 1; i < intHour + 24 + 24; i++) {
                                if (i < now.size()) {
                                    Hourly.Skycon skycon = now.get(i);
                                    if (raining && !WeatherUtils.getSkyconName(skycon.getValue()).contains("雨")) {
                                        int period = i - intHour;
                                        daytimeKeypoint += "，将在" + period + "小时停止";
                                        break;
                                    } else if (snowing && !WeatherUtils.getSkyconName(skycon.getValue()).contains("雪")) {
                                        int period = i - intHour;
                                        daytimeKeypoint += "，将在" + period + "小时停止";
                                        break;
                                    } else if (!raining && !snowing && (WeatherUtils.getSkyconName(skycon.getValue()).contains("雨") || WeatherUtils.getSkyconName(skycon.getValue()).contains("雪"))) {
                                        int period = i - intHour;
                                        daytimeKeypoint = "将在" + period + "小时开始下" + WeatherUtils.getSkyconName(skycon.getValue());
                                        break;
                                    }
                                }
                            }

                        }

                        // Still empty: the air-quality detail is used when the first AQI
                        // description contains neither 优 nor 良.
                        if (TextUtils.isEmpty(daytimeKeypoint)) {
                            String AQIIndexDesc = data.getLifeindex().getAQIIndex().get(0).getDesc();
                            if (!AQIIndexDesc.contains("优") && !AQIIndexDesc.contains("良")) {
                                daytimeKeypoint = data.getLifeindex().getAQIIndex().get(0).getDetail();
                            }
                        }

                        // The last fallback compares the max temperatures at index 1 and index 0:
                        // 25 against 22 gives "上升3°C", and equal values give the
                        // steady-temperature text. Integer.valueOf throws on a non-integer string,
                        // and the catch then leaves the keypoint unset.
                        if (TextUtils.isEmpty(daytimeKeypoint)) {
                            List<Temperature> temperature = data.getWeather().getDaily().getTemperature();
                            String tomorrowTemper = temperature.get(1).getMax();
                            String todayTemper = temperature.get(0).getMax();
                            int tomorrowTemperInt = Integer.valueOf(tomorrowTemper);
                            int todayTemperInt = Integer.valueOf(todayTemper);
                            int difference = Math.abs(tomorrowTemperInt - todayTemperInt);
                            if (tomorrowTemperInt == todayTemperInt) {
                                daytimeKeypoint = "今天气温变化平稳";
                            } else {
                                String result = tomorrowTemperInt > todayTemperInt ? "上升" : "下降";
                                daytimeKeypoint = "今天最高温度较昨天" + result + difference + "°C";
                            }

                            // 适合穿着
                            String dressingIndex = data.getLifeindex().getDressingIndex().get(0).getDetail();
                            // Only this fallback branch appends the first dressing-index detail.
                            daytimeKeypoint += " 适合穿" + dressingIndex;
                        }

                        mData.setKeypoint(daytimeKeypoint);

                    } catch (Exception e) {
                        // Any failure while building the keypoint is printed and skipped, so the
                        // remaining fields are still set.
                        e.printStackTrace();
                    }

                    // 日出、日落
                    int isDaytime = DateUtil.isDaytime(data.getWeather().getDaily().getAstro().get(1)) ? 1 : 0;
                    mData.setDaytime(isDaytime == 1 ? "1" : "0");

                    mData.setDetail(WeatherUtils.buildDetail(data.getWeather(), cityName, isDaytime == 1));

                    // 穿衣指数
                    String dressing = data.getLifeindex().getDressingIndex().get(1 - isDaytime).getDetail();
                    mData.setDressing(dressing);

                    // Reaches the outer instance's context through the static accessor, because
                    // this runs inside the anonymous callback.
                    NotificationUpdater.update(WeatherUpdater.getContext(WeatherUpdater.this), mData);
                    Logger.log("update weather from data base----");
                }

            }

            // A failed fetch leaves the notification unchanged.
            @Override
            public void onError() {

            }
        });
    }

    public void refreshWidgets() {
        // Trigger the widget to update, no result required
        int[] appWidgetIds = AppWidgetManager.getInstance(AppContext.getContext())
                .getAppWidgetIds(new ComponentName(AppContext.getContext(), WeatherWidgetProvider.class));

        // Each id of the first provider is redrawn with zeroes and nulls for the remaining
        // arguments, and the second provider is handled the same way below.
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            for (int i = 0; i < appWidgetIds.length; i++) {
                WeatherWidgetUpdater.updateWidget(AppContext.getContext(), appWidgetIds[i], 0, 0, null, null);
            }
        }

        // Trigger the widget to update, no result required
        int[] appWidgetIds2 = AppWidgetManager.getInstance(AppContext.getContext())
                .getAppWidgetIds(new ComponentName(AppContext.getContext(), WeatherWidgetProvider2.class));

        if (appWidgetIds2 != null && appWidgetIds2.length > 0) {
            for (int i = 0; i < appWidgetIds2.length; i++) {
                WeatherWidgetUpdater2.updateWidget(AppContext.getContext(), appWidgetIds2[i], 0, 0, null, null);
            }
        }

    }


    /**
     * Static accessor for the context, used from the anonymous callback in updateFromDatabase.
     */
    public static Context getContext(WeatherUpdater updater) {
        return updater.context;
    }

    public void update(final NotificationWeatherBean bean, final boolean locateEnabled, final boolean widgetRefresh, final boolean useDatabase, Runnable callback) {

        // The options are written to this instance before the lock is taken, so a call made while
        // a thread is pending changes what that thread reads.
        this.locateEnabled = locateEnabled;
        this.widgetRefresh = widgetRefresh;
        this.useDatabase = useDatabase;
        this.notificationBean = bean;

        // A null callback keeps the earlier one, so the last non-null callback stays in effect for
        // later runs.
        if (callback != null) {
            this.callback = callback;
        }

        synchronized (lock) {
            // While a thread is pending, the current callback runs at once on the calling thread
            // and no new thread starts.
            if (updating) {
                this.callback.run();
                return;
            }

            if (!updating) {
                updating = true;
                new Thread(this).start();
            }
        }

    }
}
