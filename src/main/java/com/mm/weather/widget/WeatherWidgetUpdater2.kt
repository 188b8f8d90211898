/*
 * Builds and pushes the RemoteViews for one instance of the second weather widget layout.
 * updateWidget first settles a size in dp, either from the caller or from the widget's options,
 * and gives up without any update when it can't. It then derives padding, wires three click
 * targets and applies the background and text colours from SharedDataStore. It fills the weather
 * fields from the passed data or, failing that, from the stored city and cached weather. The
 * Chinese-calendar date is set last, and the views reach AppWidgetManager in one updateAppWidget
 * call.
 */
package com.mm.weather.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import app.ads.DateUtil
import app.ads.SharedDataStore
import util.WeatherUtils
import app.util.DisplayUtils
import app.util.Logger
import com.mm.aweather.R
import com.mm.weather.activity.NotifyClickActivity
import com.mm.weather.bean.CaiYWeatherBean
import com.mm.weather.bean.CityWeather
import com.mm.weather.bean.Weather.Skycon
import com.mm.weather.bean.Weather.Temperature
import com.nlf.calendar.Lunar
import org.litepal.LitePal
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.min

class WeatherWidgetUpdater2 {

    companion object {
        /**
         * 更新Widget
         *
         * @param context     The Context.
         * @param appWidgetId App Widget id.
         * @param width       The width of the Widget.
         * @param height      The height of the Widget.
         * @param weatherData The weather data.
         * @param cityName    The city name.
         */
        @JvmStatic
        fun updateWidget(context: Context, appWidgetId: Int, width: Int, height: Int, weatherData: CaiYWeatherBean.Data?, cityName: String?) {
            var newWidth = width
            var newHeight = height
            val mAppWidgetManager = AppWidgetManager.getInstance(context)
            // A zero in either dimension means the caller had no size, so both values are re-read
            // from the widget options, which are in dp.
            if (newWidth == 0 || newHeight == 0) {
               val options = mAppWidgetManager.getAppWidgetOptions(appWidgetId)
                if (options != null) {
                    val maxWidth: Int
                    // In portrait the width is capped at the screen width in dp.
                    if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        maxWidth = DisplayUtils.pxToDp(DisplayUtils.getScreenWidth().toFloat())
                        // Portrait pairs the max height with the min width, and landscape pairs
                        // the min height with the max width; a missing key reads as 0 and ends the
                        // update below.
                        newHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
                        newWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
                    } else {
                        maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
                        newHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
                        newWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
                    }
                    // Example: in portrait with a 392 dp screen and a min width of 350, the width
                    // stays 350, while a min width of 420 would be cut to 392.
                    newWidth = min(maxWidth, newWidth)
                } else {
                    newWidth = 0
                    newHeight = 0
                }
            } else {
                Logger.log("init  w==$newWidth, h==$newHeight")
            }
            // Returning here pushes nothing, so the widget keeps whatever it last displayed.
            if (newWidth == 0 || newHeight == 0) {
                return
            }
            var paddingHor = 0
            var paddingVer = 0
            //宽度小于默认宽度时计算边距
            if (newWidth < 328) {
                paddingHor = (328 - newWidth) / 2
                paddingVer = (328 - newWidth) * 82 / 328 / 2
            }
            //刷新布局
            var remoteViews = RemoteViews(context.packageName, R.layout.layout_weather_widget2)
            // Swaps the loading placeholder for the content and background views.
            remoteViews.setViewVisibility(R.id.loading_view, View.GONE)
            remoteViews.setViewVisibility(R.id.ll_container, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.img_bg, View.VISIBLE)
            // The dp paddings are converted to pixels because setViewPadding takes pixels.
            remoteViews.setViewPadding(R.id.container, DisplayUtils.dpToPx(paddingHor.toFloat()),DisplayUtils.dpToPx(paddingVer.toFloat()),DisplayUtils.dpToPx(paddingHor.toFloat()),DisplayUtils.dpToPx(paddingVer.toFloat()))
            val intent = Intent()
            // Explicit component in the com.mm.aweather package; FLAG_ACTIVITY_NEW_TASK is needed
            // because the activity is started from outside any existing activity.
            intent.setComponent(ComponentName("com.mm.aweather", NotifyClickActivity::class.java.name))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Each PendingIntent has its own request code (222, 1189, 1190), so the three taps
            // stay separate. FLAG_IMMUTABLE is required on recent Android releases, and
            // FLAG_UPDATE_CURRENT refreshes an existing match in place.
            val pi = PendingIntent.getActivity(context, 222, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            remoteViews.setOnClickPendingIntent(R.id.container, pi)
            // Tapping the voice area or the refresh button sends a broadcast with the
            // ACTION_VOICE2 or ACTION_UPDATE2 action to WeatherWidgetProvider2 instead of opening
            // an activity.
            remoteViews.setOnClickPendingIntent(R.id.voice_container, PendingIntent.getBroadcast(context, 1189, Intent(context, WeatherWidgetProvider2::class.java).setAction("com.mm.weather.widget.action.ACTION_VOICE2"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            remoteViews.setOnClickPendingIntent(R.id.btn_refresh, PendingIntent.getBroadcast(context, 1190, Intent(context, WeatherWidgetProvider2::class.java).setAction(
                "com.mm.weather.widget.action.ACTION_UPDATE2"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            // When unset, the stored values fall back to the widget_bg_blue colour, 100 and white.
            val shared = SharedDataStore.getInstance()
            //背景颜色
            val mColor = shared.getInt("widget_bg_color2", context.resources.getColor(R.color.widget_bg_blue))
            // 背景透明度
            val mAlpha = shared.getInt("widget_bg_alpha2", 100)
            //字体颜色
            val txtColor = shared.getInt("widget_font_color2", Color.WHITE)
            remoteViews.setInt(R.id.img_bg, "setColorFilter", mColor)
            // The stored value works as transparency in percent: 100 gives image alpha 0, which is
            // fully see-through, and 40 gives 60/100*255 = 153.
            remoteViews.setInt(R.id.img_bg, "setImageAlpha", ((100 - mAlpha) / 100f * 255).toInt())
            // The icons and texts listed here all take the same font colour; a view added to the
            // layout keeps its own colour unless it is listed here too.
            remoteViews.setInt(R.id.refresh_img, "setColorFilter", txtColor)
            remoteViews.setInt(R.id.voice_img, "setColorFilter", txtColor)
            remoteViews.setInt(R.id.location_img, "setColorFilter", txtColor)
            remoteViews.setInt(R.id.tv_date, "setTextColor", txtColor)
            remoteViews.setInt(R.id.tv_time, "setTextColor", txtColor)
            remoteViews.setInt(R.id.tv_location, "setTextColor", txtColor)
            remoteViews.setInt(R.id.tv_temperature, "setTextColor", txtColor)
            remoteViews.setInt(R.id.tv_temperature_zoom, "setTextColor", txtColor)
            remoteViews.setInt(R.id.tv_weather, "setTextColor", txtColor)
            remoteViews.setInt(R.id.day_tomorrow, "setTextColor", txtColor)
            remoteViews.setInt(R.id.day_day3, "setTextColor", txtColor)
            remoteViews.setInt(R.id.day_day4, "setTextColor", txtColor)
            remoteViews.setInt(R.id.day_day5, "setTextColor", txtColor)
            remoteViews.setInt(R.id.day_day6, "setTextColor", txtColor)
            remoteViews.setInt(R.id.tmp_tomorrow, "setTextColor", txtColor)
            remoteViews.setInt(R.id.tmp_day3, "setTextColor", txtColor)
            remoteViews.setInt(R.id.tmp_day4, "setTextColor", txtColor)
            remoteViews.setInt(R.id.tmp_day5, "setTextColor", txtColor)
            remoteViews.setInt(R.id.tmp_day6, "setTextColor", txtColor)
            var data: CaiYWeatherBean.Data? = null
            var city: String? = ""
            // Without passed data, the city comes from the first CityWeather ordered by isLocated
            // and then id, both descending: the located city if there is one, otherwise the newest
            // row. cityName is ignored in this case.
            if (weatherData == null) {
                val cityWeather = LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)
                if (cityWeather == null) { // 没有城市时只更新基础布局
                    // The base layout still carries the colours, padding and click targets, but no
                    // weather or date.
                    mAppWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                    return
                }
                city = cityWeather.city
                // The cache may yield null, in which case the weather fields keep their layout
                // defaults and only the date is filled.
                data = WeatherUtils.loadCachedWeather()
                Logger.log("weatherData == " + weatherData + "    city == " + cityName + " ")
            } else {
                data = weatherData
                city = cityName
            }
            if (data != null) {
                remoteViews.setTextViewText(R.id.tv_temperature, "${data.weather.realtime.temperature}°")
                // city must be non-null here or !! throws; only the part before the first space is
                // shown.
                var cctr = city!!.split(" ")[0]
                // Drops the two-character 地区 suffix: for a four-character name, lastIndex is 3 and
                // substring(0, 2) keeps the first two characters.
                if (cctr.endsWith("地区")) cctr = cctr.substring(0, cctr.lastIndex - 1)
                remoteViews.setTextViewText(R.id.tv_location, cctr)
                remoteViews.setTextViewText(R.id.tv_weather,
                    WeatherUtils.skyconToText(data.weather.realtime.skycon))
                // Daily index 1 feeds the range beside the current temperature, and indices 2 to 6
                // feed the five forecast columns. Both daily lists therefore need at least seven
                // entries: fewer throws IndexOutOfBoundsException, and an element that is not a
                // Temperature or Skycon throws ClassCastException.
                val tempN = data.weather.daily.temperature[1] as Temperature
                remoteViews.setTextViewText(R.id.tv_temperature_zoom, "${tempN.min}°/${tempN.max}°")
                remoteViews.setImageViewResource(R.id.img_view,WeatherUtils.iconForSkycon(data.weather.realtime.skycon))
                // Forecast labels come from DateUtil.getDayLabel, applied to each day's dateYMD.
                remoteViews.setTextViewText(R.id.day_tomorrow,DateUtil.getDayLabel((data.weather.daily.temperature[2] as Temperature).dateYMD))
                remoteViews.setTextViewText(R.id.day_day3,DateUtil.getDayLabel((data.weather.daily.temperature[3] as Temperature).dateYMD))
                remoteViews.setTextViewText(R.id.day_day4,DateUtil.getDayLabel((data.weather.daily.temperature[4] as Temperature).dateYMD))
                remoteViews.setTextViewText(R.id.day_day5,DateUtil.getDayLabel((data.weather.daily.temperature[5] as Temperature).dateYMD))
                remoteViews.setTextViewText(R.id.day_day6,DateUtil.getDayLabel((data.weather.daily.temperature[6] as Temperature).dateYMD))
                // Each forecast icon uses the daily skycon value at the same index as that
                // column's date and temperature.
                remoteViews.setImageViewResource(R.id.img_tomorrow,WeatherUtils.iconForSkycon((data.weather.daily.skycon[2] as Skycon).value))
                remoteViews.setImageViewResource(R.id.img_day3,WeatherUtils.iconForSkycon((data.weather.daily.skycon[3] as Skycon).value))
                remoteViews.setImageViewResource(R.id.img_day4,WeatherUtils.iconForSkycon((data.weather.daily.skycon[4] as Skycon).value))
                remoteViews.setImageViewResource(R.id.img_day5,WeatherUtils.iconForSkycon((data.weather.daily.skycon[5] as Skycon).value))
                remoteViews.setImageViewResource(R.id.img_day6,WeatherUtils.iconForSkycon((data.weather.daily.skycon[6] as Skycon).value))
                // Each forecast range is shown as min°/max°; for example, min 18 and max 26 gives
                // "18°/26°".
                val tmp1 = data.weather.daily.temperature[2] as Temperature
                remoteViews.setTextViewText(R.id.tmp_tomorrow, "${tmp1.min}°/${tmp1.max}°")
                val tmp2 = data.weather.daily.temperature[3] as Temperature
                remoteViews.setTextViewText(R.id.tmp_day3, "${tmp2.min}°/${tmp2.max}°")
                val tmp3 = data.weather.daily.temperature[4] as Temperature
                remoteViews.setTextViewText(R.id.tmp_day4, "${tmp3.min}°/${tmp3.max}°")
                val tmp4 = data.weather.daily.temperature[5] as Temperature
                remoteViews.setTextViewText(R.id.tmp_day5, "${tmp4.min}°/${tmp4.max}°")
                val tmp5 = data.weather.daily.temperature[6] as Temperature
                remoteViews.setTextViewText(R.id.tmp_day6, "${tmp5.min}°/${tmp5.max}°")
            }
            val sdf = SimpleDateFormat("HH:mm")
            val timeStr = sdf.format(Date())
            val times = timeStr.split(":")
            // Today's date in the Chinese calendar, shown as "<month>月<day>".
            val cd = Lunar.fromDate(Date())
            remoteViews.setTextViewText(R.id.tv_date, "${cd.monthInChinese}月${cd.dayInChinese}")
            // updateAppWidget replaces the widget's whole view set, which is why every setting
            // above is rebuilt on each call.
            mAppWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }
}
