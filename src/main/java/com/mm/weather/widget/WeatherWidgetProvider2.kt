package com.mm.weather.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.os.SystemClock
import android.widget.RemoteViews

import com.mm.aweather.R
import com.mm.weather.activity.MainActivity
import com.mm.weather.activity.SplashActivity
import com.mm.weather.bean.CaiYWeatherBean
import com.mm.weather.bean.CityWeather

import app.util.AppConfig
import app.util.DisplayUtils
import app.util.Logger
import app.util.ToastUtil
import app.ads.BackgroundMusicPlayer
import app.ads.ChineseCalendarUtils
import app.ads.SharedDataStore
import util.WeatherUtils
import app.weather.WeatherPresenter

import callback.WeatherCallback

import org.litepal.LitePal

import task.AlmanacInfo

/**
 * Widget 2 (layout_weather_widget2, with a 5-day forecast): the same jobs as WeatherWidgetProvider,
 * drawn by WeatherWidgetUpdater2, with its own actions ACTION_VOICE2 / ACTION_UPDATE2.
 */
class WeatherWidgetProvider2 : AppWidgetProvider() {

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        Logger.log("onDisabled")
        // Removing the last widget records the removal time and sets showCreateTimes to 2. It also
        // clears firstRun.
        firstRun = false
        SharedDataStore.getInstance()
            .setLong(AppConfig.PrefKeys.firstNeedShow, System.currentTimeMillis())
        SharedDataStore.getInstance()
            .setInt(
                AppConfig.PrefKeys.showCreateTimes,
                2
            )
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Logger.log("onEnabled")
        // The next options change reads this flag and clears it, so only that change loads cached
        // weather.
        firstRun = true
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Logger.log("onUpdate..")
        for (appWidgetId in appWidgetIds) updateWidget(context, appWidgetId)
    }

    fun updateWidget(context: Context, appWidgetId: Int) {
        WeatherWidgetUpdater2.updateWidget(context, appWidgetId, 0, 0, null, null)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context, appWidgetManager: AppWidgetManager?, appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        Logger.log("onAppWidgetOptionsChanged")
        var w = 0
        var h = 0
        var widthDp1 = 0

        newOptions?.let { bundle ->
            val isPortrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            if (isPortrait) {
                // In portrait the width starts from the screen width in dp and is then capped by
                // the reported minimum width.
                w = DisplayUtils.pxToDp(DisplayUtils.getScreenWidth().toFloat())
                widthDp1 = bundle.getInt("appWidgetMinWidth")
                h = bundle.getInt("appWidgetMaxHeight")
            } else {
                w = bundle.getInt("appWidgetMaxWidth")
                h = bundle.getInt("appWidgetMinHeight")
            }

            Logger.log(" onAppWidgetOptionsChanged   and   w==$w, h==$h  widthDp2==$widthDp1,  first==$firstRun")

            // With a 411 dp screen and a 250 dp minimum width, w becomes 250.
            if (w > widthDp1) w = widthDp1
            var caiYWeatherBean: CaiYWeatherBean.Data? = null
            var cityStr: String? = null

            // Only the first options change after onEnabled redraws the widget. For later changes
            // caiYWeatherBean stays null and nothing is pushed.
            if (firstRun) {
                // The located city comes first, then the newest row.
                var weather = LitePal.order("isLocated desc,id desc")
                    .findFirst(CityWeather::class.java)
                if (weather != null) {
                    cityStr = weather.city
                }
                caiYWeatherBean = WeatherUtils.loadCachedWeather()
                Logger.log("weatherData == ${caiYWeatherBean?.weather}    city == $cityStr ")
                firstRun = false
            }

            if (caiYWeatherBean != null) {
                WeatherWidgetUpdater2.updateWidget(context, appWidgetId, w, h, caiYWeatherBean, cityStr)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        val action: String? = intent!!.action
        Logger.log("onReceive action ==$action")
        when (action) {
            "com.mm.weather.widget.action.ACTION_VOICE2" -> {
                // A tap while speech is running acts as stop. It restores the speaker icon, drops
                // the thread and returns without speaking again.
                if (voiceThread != null && !voiceThread!!.stopped) {
                    try {
                        Logger.log("widget stop voiceThread~~~~~~~~~~~")
                        voiceThread!!.stopped = true
                    } catch (e: Exception) {
                        //nothing
                    }
                    BackgroundMusicPlayer.stopSound()
                    val targetBitmap = BitmapFactory.decodeResource(
                        context.resources, R.drawable.ic_widget_laba
                    )
                    val rimg = R.id.voice_img
                    val rv =
                        RemoteViews(context.packageName, R.layout.layout_weather_widget2)
                    rv.setImageViewBitmap(rimg, targetBitmap)
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    appWidgetManager.partiallyUpdateAppWidget(
                        appWidgetManager.getAppWidgetIds(
                            ComponentName(context, WeatherWidgetProvider2::class.java)
                        ), rv
                    )
                    voiceThread = null
                    return
                }

                // With no saved city there is nothing to speak, so no thread is started.
                val weather =
                    LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)
                        ?: return

                var city = weather.city!!
                // Only the part of the city name before the first space is spoken.
                city = city.split(" ")[0]
                val cacheWeather = WeatherUtils.loadCachedWeather()
                cacheWeather?.let {
                    BackgroundMusicPlayer.stopSound()
                    val text = WeatherUtils.buildBroadcastText(it.weather, city)
                    // When speech finishes, the callback stops the thread and restores the speaker
                    // icon.
                    WeatherPresenter.speakWeatherVoice(city,text){
                        stopVoice(context)
                    }
                }
                // The thread starts even when there is no cached weather to speak.
                voiceThread = AlmanacInfo(context, WeatherWidgetProvider2::class.java, R.layout.layout_weather_widget2)
                voiceThread!!.start()
            }

            "com.mm.weather.widget.action.ACTION_UPDATE2" -> {
                // This blocks overlapping refreshes. Only RefreshCallback clears the flag, on
                // success or on error.
                if (updating) {
                    return
                }
                updating = true
                // The spin sleeps for about 1.1 s in total, so it runs off the thread that
                // delivers onReceive.
                Thread { spinRefreshIcon(context, this) }.start()
                val weather =
                    LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)
                WeatherUtils.fetchLifeIndex(weather, RefreshCallback(context, weather))
            }

            "com.mm.weather.widget.action.ACTION_ONCLICK" -> {
                try {
                    val openMain: Intent =
                        if (ChineseCalendarUtils.isActivityRunning(MainActivity::class.java)) {
                            Intent(context, MainActivity::class.java)
                        } else {
                            Intent(context, SplashActivity::class.java)
                        }
                    // NEW_TASK is needed because a receiver's context is not an Activity.
                    openMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(openMain)
                } catch (e: Exception) {
                    val openMain = Intent(context, SplashActivity::class.java)
                    openMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(openMain)
                }
            }
        }
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        Logger.log("onRestored")
    }

    /**
     * alpha is in degrees. A rotation that is not a multiple of 90° gives a larger bitmap that
     * holds the rotated bounds. The true flag turns on filtering.
     */
    fun rotateBitmap(origin: Bitmap?, alpha: Float): Bitmap? {
        origin ?: return null
        val width = origin.width
        val height = origin.height
        val matrix = Matrix()
        matrix!!.reset()
        matrix.setRotate(alpha)
        val newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true)
        return newBM
    }

    internal class RefreshCallback(
        private val context: Context,
        private val weather: CityWeather?
    ) : WeatherCallback {

        override fun onSuccess(dataBean: CaiYWeatherBean.Data) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val thisWidget = ComponentName(context, WeatherWidgetProvider2::class.java)
            // Every placed instance of this widget gets the same data and city.
            for (appWidgetId in appWidgetManager.getAppWidgetIds(thisWidget)) {
                Logger.log("update widget by refresh btn")
                WeatherWidgetUpdater2.updateWidget(
                    context, appWidgetId, 0, 0, dataBean,
                    weather!!.city
                )
            }
            ToastUtil.show("\u5DF2\u66F4\u65B0\u5929\u6C14\u4FE1\u606F")
            setUpdating(false)
        }

        override fun onError() {
            setUpdating(false)
        }
    }

    companion object {

        /**
         * The system creates a new provider for each broadcast, so state that must last between
         * broadcasts lives here.
         */
        private var updating = false

        private var firstRun = false

        private var voiceThread: AlmanacInfo? = null

        fun setUpdating(updating: Boolean) {
            Companion.updating = updating
        }

        fun spinRefreshIcon(context: Context, provider: WeatherWidgetProvider2) {
            Logger.log("update weather~~~")
            val targetBitmap = BitmapFactory.decodeResource(
                context.resources, R.drawable.ic_widget_refresh
            )
            // There are 38 frames at 10° each, taken mod 360, so the last frame rests at 10°. With
            // 30 ms pauses this takes about 1.1 s.
            val degree = 10f
            var start = 0
            val appWidgetManager = AppWidgetManager.getInstance(context)
            while (start < 38) {
                val rimg = R.id.refresh_img
                val rv =
                    RemoteViews(context.packageName, R.layout.layout_weather_widget2)
                rv.setImageViewBitmap(
                    rimg, provider.rotateBitmap(targetBitmap, start * degree % 360f)
                )
                appWidgetManager.partiallyUpdateAppWidget(
                    appWidgetManager.getAppWidgetIds(
                        ComponentName(context, WeatherWidgetProvider2::class.java)
                    ), rv
                )
                SystemClock.sleep(30)
                start += 1
            }
        }

        /**
         * This does nothing when no voice thread exists or it is already marked stopped.
         */
        private fun stopVoice(context: Context){
            if (voiceThread != null&&!voiceThread!!.stopped) {
                try {
                    Logger.log("widget stop voiceThread~~~~~~~~~~~")
                    voiceThread!!.stopped = true
                } catch (e: Exception) {
                    //nothing
                }
                BackgroundMusicPlayer.stopSound()
                val targetBitmap = BitmapFactory.decodeResource(
                    context.resources, R.drawable.ic_widget_laba
                )
                val rimg = R.id.voice_img
                val rv =
                    RemoteViews(context.packageName, R.layout.layout_weather_widget2)
                rv.setImageViewBitmap(rimg, targetBitmap)
                val appWidgetManager = AppWidgetManager.getInstance(context)
                appWidgetManager.partiallyUpdateAppWidget(
                    appWidgetManager.getAppWidgetIds(
                        ComponentName(context, WeatherWidgetProvider2::class.java)
                    ), rv
                )
                voiceThread = null
            }
        }

    }

}
