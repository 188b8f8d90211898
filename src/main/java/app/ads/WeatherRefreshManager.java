package app.ads;

import util.WeatherUtils;
import android.app.Activity;
import android.app.KeyguardManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.mm.weather.AppContext;
import com.mm.weather.activity.EmptyActivity2;
import com.mm.weather.activity.MainActivity;
import com.mm.weather.activity.SplashActivity;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.Weather.Astro;
import com.mm.weather.bean.Weather.Hourly;
import com.mm.weather.bean.Weather.Realtime;
import com.mm.weather.bean.Weather.Temperature;
import com.mm.weather.notification.Weather;
import com.mm.weather.widget.WeatherWidgetProvider;
import com.mm.weather.widget.WeatherWidgetProvider2;
import com.mm.weather.widget.WeatherWidgetUpdater;
import com.mm.weather.widget.WeatherWidgetUpdater2;

import app.util.AppConfig;
import app.util.AppUtils;
import app.util.LocationHelper;
import app.util.Logger;

import app.weather.notifier.NotificationUpdater;


import com.mm.weather.AppContext;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;


import org.litepal.LitePal;



/**
 * Drives periodic refreshes from one shared instance: a repeating interstitial-ad task, a
 * repeating weather-notification task, and the location lookup that feeds the notification and
 * both widget types. Tasks are kept in fields so a later schedule call can cancel the earlier one.
 */
public class WeatherRefreshManager {
    /**
     * Three minutes (180,000 ms). This is both the ad timer's first delay and its period.
     */
    public static long intervalShortMs = 3 * 60 * 1000;
    /**
     * One hour (3,600,000 ms). This is the weather timer period, and it is halved to 30 minutes as
     * the notify throttle in shouldRefresh.
     */
    public static long intervalLongMs = 60 * 60 * 1000;
    public static WeatherRefreshManager INSTANCE = new WeatherRefreshManager();

    public static  WeatherRefreshManager getInstance(){
        return INSTANCE;
    }


    public static boolean isKeyguardLocked() {
        KeyguardManager km = (KeyguardManager) AppContext.getContext().getSystemService(Context.KEYGUARD_SERVICE);
        if (km.inKeyguardRestrictedInputMode()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when more than the key's interval has passed since the time stored under prefKey. A
     * missing value reads as 0, so the first check passes. Any key other than the two known ones
     * returns false. This only reads the stored time and never updates it.
     */
    public final boolean shouldRefresh(String prefKey) {
        long now = System.currentTimeMillis();
        long last = SharedDataStore.getInstance().getLong(prefKey, 0);
        if (prefKey.equals(AppConfig.PrefKeys.outsideInsertAdTime)) {
            return now - last > intervalShortMs;
        } else if (prefKey.equals(AppConfig.PrefKeys.updateWeatherNotifyTime)) {
            return now - last > intervalLongMs/2;
        }
        return false;
    }

    /**
     * With update true, the ad is shown once, but only if the interval has passed, neither the
     * splash nor the main screen is on top, and the screen is unlocked. With false, any earlier
     * task is replaced by one that repeats every three minutes.
     */
    public void scheduleOutsideAd(boolean update) {
        if (update) {
            if(shouldRefresh(AppConfig.PrefKeys.outsideInsertAdTime) && !ChineseCalendarUtils.isTopActivity(SplashActivity.class, AppContext.getContext())
                    && !ChineseCalendarUtils.isTopActivity(MainActivity.class, AppContext.getContext()) && !isKeyguardLocked()) {
                try {
                    InterstitialAdHelper.Companion.showInterstitialAd(AppContext.getContext());
                } catch (Exception e) {
                    Logger.log("next  e ==" + e.getMessage());
                }
            }
        } else {
            // Cancelling the earlier task keeps a single ad task running. Each call creates a
            // fresh daemon Timer.
            if (adTimer != null) {
                adTimer.cancel();
            }
            adTimer = new TimerTask() {
                @Override
                public void run() {
                    Logger.log("scheduleOutsideAd  TimerTask run");
                    // The timed path skips the elapsed-time check and relies on the timer period
                    // instead.
                    if(!ChineseCalendarUtils.isTopActivity(SplashActivity.class, AppContext.getContext()) && !ChineseCalendarUtils.isTopActivity(MainActivity.class, AppContext.getContext())&& !isKeyguardLocked()) {
                        try {
                            InterstitialAdHelper.Companion.showInterstitialAd(AppContext.getContext());
                        } catch (Exception e) {
                            Logger.log("next  e ==" + e.getMessage());
                        }
                    }
                }
            };
            Logger.log("scheduleOutsideAd  timer schedule");
            new Timer(true).schedule(adTimer, intervalShortMs, intervalShortMs);
        }
    }

    /**
     * This follows the same split as scheduleOutsideAd. With update true, it refreshes at most
     * every 30 minutes while the screen is unlocked. With false, it restarts an hourly task whose
     * first run is an hour away.
     */
    public void scheduleWeatherUpdateNotify(boolean update) {
        if (update) {
            if(shouldRefresh(AppConfig.PrefKeys.updateWeatherNotifyTime) && !isKeyguardLocked()){
                updateWeatherNotify();
            }
        }else{
            if(weatherTimer != null) {
                weatherTimer.cancel();
            }
            weatherTimer = new TimerTask() {
                @Override
                public void run() {
                    Logger.log("scheduleWeatherUpdateNotify  TimerTask run");
                    if (!isKeyguardLocked()) {
                        updateWeatherNotify();
                    }
                }
            };
            Logger.log("scheduleWeatherUpdateNotify  timer schedule");
            new Timer(true).schedule(weatherTimer, intervalLongMs, intervalLongMs);
        }
    }


    public WeakReference<Activity> activityRef;

    public void setActivity(EmptyActivity2 emptyActivity2) {
        activityRef = new WeakReference<>(emptyActivity2);
    }

    public TimerTask locationTimeoutTimer;
    public TimerTask adTimer;
    public TimerTask weatherTimer;


    public final void fetchLocationWeather(CityWeather cityWeather, Weather weather) {
        LocationHelper.locate(new IpLocationCallback(this, cityWeather, weather));
    }

    /**
     * Copies current conditions from data into notificationWeather and pushes the notification.
     * Daily lists are read at index 1. An exception in the key-point block skips the remaining
     * fields, but the notification is still pushed.
     */
    public final void fillWeatherFromData(Weather notificationWeather, CaiYWeatherBean.Data data) {
        Realtime realtime = data.getWeather().getRealtime();
        String location = notificationWeather != null
            ? notificationWeather.getLocation()
            : "";
        // A district stored as "city street" keeps only the part after the first space. A single
        // word is used whole.
        String[] locations = location.split(" ");
        if (locations.length > 1) {
            location = locations[1];
        }

        notificationWeather.setDistrict(location);
        notificationWeather.setWeather(WeatherUtils.skyconToText(realtime.getSkycon()));
        notificationWeather.setTemperature(realtime.getTemperature());
        Temperature temperature = data.getWeather().getDaily().getTemperature().get(1);
        notificationWeather.setTempMax(temperature.getMax());
        notificationWeather.setTempMin(temperature.getMin());
        notificationWeather.setAqi(realtime.getAir_quality().getAqi().getChn());
        notificationWeather.setAqiDesc(realtime.getAir_quality().getDescription().getChn());
        notificationWeather.setIcon(WeatherUtils.iconForSkycon(realtime.getSkycon()));

        String windDirection = null;
        String windLevel = null;

        try {
            windDirection = data.getWeather().getRealtime().getWind().getSpeed_direction() + "风";
            windLevel =  data.getWeather().getRealtime().getWind().getSpeed_level().get(0) + "级";
        } catch (Exception e) {
            windLevel = null;
        }

        notificationWeather.setWindDirection(windDirection);
        notificationWeather.setWindLevel(windLevel);

        notificationWeather.setBroadcastText(WeatherUtils.buildBroadcastText(data.getWeather(), location));

        try {
            String keyPoint = data.getWeather().getForecast_keypoint();
            // An empty forecast key point, or one that only says no rain is due, is dropped so a
            // fuller line can be chosen below. Fallbacks run in order: rain or snow now, rain or
            // snow in the hourly forecast, poor air, then temperature change with dressing advice.
            if (TextUtils.isEmpty(keyPoint) || keyPoint.contains("未来两小时不会下雨")) {
                keyPoint = null;
            }
            boolean isRaining = false;
            boolean isSnowing = false;
            if (TextUtils.isEmpty(keyPoint)) {
                //看当前天气 skycon
                String weather = WeatherUtils.skyconToText(data.getWeather().getRealtime().getSkycon());
                if (weather.contains("雨")) {
                    isRaining = true;
                    keyPoint = "正在下" + weather;
                } else {
                    isRaining = false;
                }
                if (weather.contains("雪")) {
                    isSnowing = true;
                    // Snow is checked after rain, so sky text containing both ends with the snow
                    // wording.
                    keyPoint = "正在下" + weather;
                } else {
                    isSnowing = false;
                }
            }
            // Runs also while rain or snow is falling. It scans hourly indices from start+1 to
            // start+47 within the list size, and the hour count reported is i - start. At 14:00,
            // start is 38, indices 39..85 are read, and a hit at index 41 reports 3 hours.
            if (TextUtils.isEmpty(keyPoint) || isRaining || isSnowing) {
                Hourly hourly = data.getWeather().getHourly();
                List<Hourly.Skycon> skycon_08h_20h_2h = hourly.getSkycon();
                Calendar c = Calendar.getInstance();
                final int hour = c.get(Calendar.HOUR_OF_DAY);
                int start = hour;
                start += 24;
                int sevenday = 24;
                for (int i = start + 1; i < start + sevenday + sevenday; i++) {
                    if (i < skycon_08h_20h_2h.size()) {
                        Hourly.Skycon skycon = skycon_08h_20h_2h.get(i);
                        if (isRaining && !WeatherUtils.skyconToText(skycon.getValue()).contains("雨")) {
                            keyPoint += "，将在" + (i - start) + "小时停止";
                            break;
                        }
                        if (isSnowing && !WeatherUtils.skyconToText(skycon.getValue()).contains("雪")) {
                            keyPoint += "，将在" + (i - start) + "小时停止";
                            break;
                        }
                        if (!isRaining && !isSnowing && (WeatherUtils.skyconToText(skycon.getValue()).contains("雨")
                                || WeatherUtils.skyconToText(skycon.getValue()).contains("雪"))) {
                            keyPoint = "将在" + (i - start) + "小时开始下" + WeatherUtils.skyconToText(skycon.getValue());
                            break;
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(keyPoint)) {
                //AQIIndex
                String aqiDes = data.getLifeindex().getAQIIndex().get(0).getDesc();
                // Any air description other than the good or fair wording replaces the key point
                // with the index detail.
                if (!aqiDes.contains("优") && !aqiDes.contains("良")) {
                    keyPoint = data.getLifeindex().getAQIIndex().get(0).getDetail();
                }
            }
            if (TextUtils.isEmpty(keyPoint)) {
                // Compares the max of daily entry 1 with entry 0. Both must parse as whole
                // numbers, or parseInt throws and the catch skips the rest. Example: "20" then
                // "23" gives a rise of 3°C.
                List<Temperature> temperature_daily6d = data.getWeather().getDaily().getTemperature();
                String max1 = temperature_daily6d.get(1).getMax();
                String max0 = temperature_daily6d.get(0).getMax();
                final int iToday = Integer.parseInt(max0);
                final int iTomorrow = Integer.parseInt(max1);
                final int margin = Math.abs(iTomorrow - iToday);
                String desc = (iTomorrow == iToday) ? "今天气温变化平稳" : "今天最高温度较昨天" + ((iTomorrow > iToday) ? "上升" : "下降") + margin + "°C";
                keyPoint = desc + " 适合穿" + data.getLifeindex().getDressingIndex().get(0).getDetail();
            }
            notificationWeather.setKeyPoint(keyPoint);
            Astro astronomy = data.getWeather().getDaily().getAstro().get(1);
            boolean isDay = DateUtil.isDaytime(astronomy);
            notificationWeather.setDayFlag(isDay ? "1" : "0");
            notificationWeather.setDetail(WeatherUtils.buildDailyForecastText(data.getWeather(), location, isDay));
            notificationWeather.setDressing(data.getLifeindex().getDressingIndex().get(0).getDetail());
        } catch (Exception e) {
            e.printStackTrace();
        }
        NotificationUpdater.update(AppContext.getContext(), notificationWeather);
        Logger.log("update weather from data base----");
    }


    /**
     * Builds the calendar part of the notification from the current date and time. If
     * notifications are enabled, it starts a location lookup. It then pushes the calendar-only
     * notification at once. The weather fields arrive later through the location callbacks, which
     * fill this same Weather object.
     */
    public final void updateWeatherNotify() {
        Logger.log( "TimerTask updateWeatherNotify~~~~~~~~~~~~~");
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date d = new Date();
            String s = sdf.format(d);
            // "HH:mm" is zero-padded, so "07:05" splits into hour 7 and minute 5 for the lunar
            // date.
            String[] split = s.split(":");
            //公历日期
            Solar date = Solar.fromDate(d);
            //农历生肖干支星期
            Lunar chineseDate = Lunar.fromDate(d);
            Weather location = new Weather("" + date.getYear(), "" + AppUtils.formatTwoDigits(date.getMonth()), "" + AppUtils.formatTwoDigits(date.getDay()),
                    chineseDate.getMonthInChinese() + "月" + chineseDate.getDayInChinese(), chineseDate.getYearInGanZhi() + "年 " + chineseDate.getMonthInGanZhi() + "月 " + chineseDate.getDayInGanZhi() + "日", chineseDate.getYearShengXiao(), chineseDate.getDayYi().toString().replace("[", "").replace("]", "").replace(",", " "), chineseDate.getDayJi().toString().replace("[", "").replace("]", "").replace(",", " "),

                    chineseDate.getTimeZhi() + "时", "星期" + date.getWeekInChinese()
            );
            boolean enable = SharedDataStore.getInstance().getBoolean(AppConfig.notificationEnabledKey, true);
            if (enable) {
                // Prefers the located city, then the newest row. Null when no city is stored.
                final CityWeather cityWeather = LitePal.order("isLocated desc,id desc").findFirst(CityWeather.class);
                // Below target SDK 29, the location SDK is tried first, with an IP lookup after 3
                // seconds if it never answers. Otherwise the IP lookup runs directly.
                if (AppContext.getContext().getApplicationInfo().targetSdkVersion < 29) {
                    locationTimeoutTimer = new TimerTask() {
                        @Override
                        public void run() {
                            Logger.log("SDK完全不返回的情况 走IP定位---~~-");
                            fetchLocationWeather(cityWeather, location);
                        }
                    };
                    Timer locationTimer = new Timer(true);
                    locationTimer.schedule(locationTimeoutTimer, 3000);
                    Logger.log("准备initLocation=====");
                    LocationHelper locationHelper = new LocationHelper();
                    // The listener cancels locationTimer on any answer, which stops the fallback
                    // if it has not fired yet.
                    locationHelper.requestFreshLocation(new LocationListener(WeatherRefreshManager.this, locationTimer, cityWeather, location));
                } else {
                    fetchLocationWeather(cityWeather, location);
                }
            }
            NotificationUpdater.update(AppContext.getContext(), location);
        } catch (Exception e) {
            Logger.log( "updateWeatherNotify exception e ==" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Refreshes every placed instance of both widget providers. With no instances placed, nothing
     * runs.
     */
    public final void updateWidgets() {
        int[] ids = AppWidgetManager.getInstance(AppContext.getContext()).getAppWidgetIds(new ComponentName(AppContext.getContext(), WeatherWidgetProvider.class));
        if (ids != null && ids.length > 0) {
            for (int i = 0; i < ids.length; i++) {
                WeatherWidgetUpdater.updateWidget(AppContext.getContext(), ids[i], 0, 0, null, null);
            }
        }
        int[] ids2 = AppWidgetManager.getInstance(AppContext.getContext()).getAppWidgetIds(new ComponentName(AppContext.getContext(), WeatherWidgetProvider2.class));
        if (ids2 != null && ids2.length > 0) {
            for (int i = 0; i < ids2.length; i++) {
                WeatherWidgetUpdater2.updateWidget(AppContext.getContext(), ids2[i], 0, 0, null, null);
            }
        }
    }

}
