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
import app.ads.SharedDataStore
import app.util.DisplayUtils
import app.util.Logger
import com.mm.aweather.R
import com.mm.weather.activity.NotifyClickActivity
import com.mm.weather.bean.CaiYWeatherBean
import com.mm.weather.bean.CityWeather
import com.nlf.calendar.Lunar
import org.litepal.LitePal
import util.WeatherUtils
import java.util.Date
import kotlin.math.min

/**
 * Draws widget 1 (WeatherWidgetProvider, layout_weather_widget): the current weather of the saved
 * city with the colours and transparency chosen in AppWidgetConfigActivity. The same drawing as
 * WeatherWidgetUpdater2 without the forecast rows.
 */
class WeatherWidgetUpdater {

    companion object {
        /**
         * A zero width or height is read from the widget's options; null data draws the saved
         * city's cached weather.
         */
        @JvmStatic
        fun updateWidget(context: Context, appWidgetId: Int, width: Int, height: Int, weatherData: CaiYWeatherBean.Data?, cityName: String?) {
            var newWidth = width
            var newHeight = height
            val mAppWidgetManager = AppWidgetManager.getInstance(context)
            if (newWidth == 0 || newHeight == 0) {
                val ops = mAppWidgetManager.getAppWidgetOptions(appWidgetId)
                if (ops != null) {
                    val maxWidth: Int
                    if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        maxWidth = DisplayUtils.pxToDp(DisplayUtils.getScreenWidth().toFloat())
                        newHeight = ops.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
                        newWidth = ops.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
                    } else {
                        maxWidth = ops.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
                        newHeight = ops.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
                        newWidth = ops.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
                    }
                    newWidth = min(maxWidth, newWidth)
                }
            }
            if (newWidth == 0 || newHeight == 0) {
                return
            }
            var paddingHor = 0
            var paddingVer = 0
            if (newWidth < 328) {
                paddingHor = (328 - newWidth) / 2
                paddingVer = (328 - newWidth) * 82 / 328 / 2
            }
            val remoteViews = RemoteViews(context.packageName, R.layout.layout_weather_widget)
            remoteViews.setViewVisibility(R.id.loading_view, View.GONE)
            remoteViews.setViewVisibility(R.id.ll_container, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.img_bg, View.VISIBLE)
            remoteViews.setViewPadding(R.id.container, DisplayUtils.dpToPx(paddingHor.toFloat()), DisplayUtils.dpToPx(paddingVer.toFloat()), DisplayUtils.dpToPx(paddingHor.toFloat()), DisplayUtils.dpToPx(paddingVer.toFloat()))
            val intent = Intent()
            intent.setComponent(ComponentName("com.mm.aweather", NotifyClickActivity::class.java.name))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            remoteViews.setOnClickPendingIntent(R.id.container, PendingIntent.getActivity(context, 111, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            remoteViews.setOnClickPendingIntent(R.id.voice_container, PendingIntent.getBroadcast(context, 1089, Intent(context, WeatherWidgetProvider::class.java).setAction("com.mm.weather.widget.action.ACTION_VOICE"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            remoteViews.setOnClickPendingIntent(R.id.btn_refresh, PendingIntent.getBroadcast(context, 1090, Intent(context, WeatherWidgetProvider::class.java).setAction("com.mm.weather.widget.action.ACTION_UPDATE"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            val shared = SharedDataStore.getInstance()
            val mColor = shared.getInt("widget_bg_color", context.resources.getColor(R.color.widget_bg_blue))
            // The stored value is the transparency percentage (100 = invisible background).
            val mAlpha = shared.getInt("widget_bg_alpha", 100)
            val txtColor = shared.getInt("widget_font_color", Color.WHITE)
            remoteViews.setInt(R.id.img_bg, "setColorFilter", mColor)
            remoteViews.setInt(R.id.img_bg, "setImageAlpha", ((100 - mAlpha) / 100f * 255).toInt())
            remoteViews.setInt(R.id.refresh_img, "setColorFilter", txtColor)
            remoteViews.setInt(R.id.voice_img, "setColorFilter", txtColor)
            remoteViews.setInt(R.id.location_img, "setColorFilter", txtColor)
            remoteViews.setInt(R.id.tv_date, "setTextColor", txtColor)
            remoteViews.setInt(R.id.tv_time, "setTextColor", txtColor)
            remoteViews.setInt(R.id.tv_location, "setTextColor", txtColor)
            remoteViews.setInt(R.id.tv_temperature, "setTextColor", txtColor)
            remoteViews.setInt(R.id.tv_temperature_zoom, "setTextColor", txtColor)
            remoteViews.setInt(R.id.tv_weather, "setTextColor", txtColor)
            val data: CaiYWeatherBean.Data?
            val city: String?
            if (weatherData == null) {
                val cityWeather = LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)
                if (cityWeather == null) {
                    mAppWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                    return
                }
                city = cityWeather.city
                data = WeatherUtils.loadCachedWeather()
                Logger.log("weatherData == " + data + "    city == " + city + " ")
            } else {
                data = weatherData
                city = cityName
            }
            if (data != null && city != null) {
                remoteViews.setTextViewText(R.id.tv_temperature, "${data.weather.realtime.temperature}°")
                var location = city.split(" ")[0]
                if (location.endsWith("市")) location = location.substring(0, location.length - 1)
                if (location.endsWith("地区")) location = location.substring(0, location.length - 2)
                remoteViews.setTextViewText(R.id.tv_location, location)
                remoteViews.setTextViewText(R.id.tv_weather, WeatherUtils.skyconToText(data.weather.realtime.skycon))
                val today = data.weather.daily.temperature[1]
                remoteViews.setTextViewText(R.id.tv_temperature_zoom, "${today.min}°～${today.max}°C")
                remoteViews.setImageViewResource(R.id.img_view, WeatherUtils.iconForSkycon(data.weather.realtime.skycon))
            }
            val lunar = Lunar.fromDate(Date())
            remoteViews.setTextViewText(R.id.tv_date, "${lunar.monthInChinese}月${lunar.dayInChinese}")
            mAppWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }
}
