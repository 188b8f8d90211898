/*
 * Lets the user pick a background color, a background transparency and a font color for the second
 * weather widget, previews them on an in-activity copy of the widget, and pushes the result to the
 * home screen. onCreate fills the preview from cached weather through bindWeatherData, then
 * applyColors applies the stored styling and wires the pickers, and only then is the seek bar
 * listener attached. The picker handlers and the seek bar write straight to SharedDataStore under
 * keys ending in "2", and buildViews reads those same keys back when it builds the RemoteViews.
 * Confirming sets the result the widget host expects, redraws the widgets through updateWidgets,
 * and finishes.
 */
package com.mm.weather.widget

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.SeekBar
import com.mm.aweather.R
import com.mm.weather.activity.NotifyClickActivity
import com.mm.weather.bean.CaiYWeatherBean
import com.mm.weather.bean.CityWeather
import app.binding.WidgetConfig2Binding
import app.ads.DateUtil
import app.ads.SharedDataStore
import util.WeatherUtils
import app.util.Logger
import com.nlf.calendar.Lunar
import org.litepal.LitePal
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Serves as its own click listener for the six color pickers; those listeners are registered in
 * applyColors, so onClick is reachable only after that method has run.
 */
class AppWidgetConfigActivity2 : Activity(), View.OnClickListener {

    /**
     * Assigned in onCreate. applyColors, bindWeatherData and onClick read it, so calling any of
     * them before onCreate throws UninitializedPropertyAccessException; buildViews, updateWidgets,
     * confirm and cancel do not touch it.
     */
    private lateinit var mViewBinding: WidgetConfig2Binding

    /**
     * Builds the home-screen RemoteViews from the stored styling and the given weather data.
     * Styling and the tap-to-open intent are always applied; the voice and refresh buttons and all
     * weather text are added only when a city row exists and data is non-null. The activity's own
     * resources are used for the default color, so this must run on a live activity instance.
     */
    fun buildViews(
        data: CaiYWeatherBean.Data?,
        context: Context?
    ): RemoteViews {
        // With nothing stored this falls back to the blue resource color, the same value the blue
        // picker stores, so an unconfigured widget shows as blue.
        val bgColor = SharedDataStore.getInstance().getInt(
            "widget_bg_color2",
            resources.getColor(R.color.widget_bg_blue)
        )
        val fontColor = SharedDataStore.getInstance().getInt(
            "widget_font_color2", Color.WHITE
        )

        val views = RemoteViews(context?.packageName, R.layout.layout_weather_widget2)
        // RemoteViews applies this by calling the named setter by reflection when the host
        // inflates the views, so each method-name string must match a remotable method on that
        // view's type.
        views.setInt(R.id.img_bg, "setColorFilter", bgColor)
        val alphaProgress = SharedDataStore.getInstance().getInt("widget_bg_alpha2", 100)
        // The stored value is the seek bar progress. The bar is inverted, so progress 100 (the
        // default) gives alpha 0 and progress 0 gives alpha 255.
        val alphaValue = ((100 - alphaProgress) / 100.0f * 255).toInt()
        // Worked example: progress 40 gives (60 / 100f * 255) = 153.0, truncated to 153.
        views.setInt(R.id.img_bg, "setImageAlpha", alphaValue)
        // Icons are tinted and every text view is recolored with the one font color, matching what
        // applyColors and the font pickers do to the preview.
        views.setInt(R.id.refresh_img, "setColorFilter", fontColor)
        views.setInt(R.id.voice_img, "setColorFilter", fontColor)
        views.setInt(R.id.location_img, "setColorFilter", fontColor)
        views.setInt(R.id.tv_date, "setTextColor", fontColor)
        views.setInt(R.id.tv_time, "setTextColor", fontColor)
        views.setInt(R.id.tv_location, "setTextColor", fontColor)
        views.setInt(R.id.tv_temperature, "setTextColor", fontColor)
        views.setInt(R.id.tv_temperature_zoom, "setTextColor", fontColor)
        views.setInt(R.id.tv_weather, "setTextColor", fontColor)
        views.setInt(R.id.day_tomorrow, "setTextColor", fontColor)
        views.setInt(R.id.day_day3, "setTextColor", fontColor)
        views.setInt(R.id.day_day4, "setTextColor", fontColor)
        views.setInt(R.id.day_day5, "setTextColor", fontColor)
        views.setInt(R.id.day_day6, "setTextColor", fontColor)
        views.setInt(R.id.tmp_tomorrow, "setTextColor", fontColor)
        views.setInt(R.id.tmp_day3, "setTextColor", fontColor)
        views.setInt(R.id.tmp_day4, "setTextColor", fontColor)
        views.setInt(R.id.tmp_day5, "setTextColor", fontColor)
        views.setInt(R.id.tmp_day6, "setTextColor", fontColor)
        // The loading state is cleared before any city or data check, so even the early return
        // below yields a widget that shows the container rather than the loader.
        views.setViewVisibility(R.id.loading_view, View.GONE)
        views.setViewVisibility(R.id.ll_container, View.VISIBLE)
        views.setViewVisibility(R.id.img_bg, View.VISIBLE)

        // The explicit component targets NotifyClickActivity in the app package, so the tap
        // resolves without any intent filter.
        val intent = Intent()
        intent.component = ComponentName(
            "com.mm.aweather",
            NotifyClickActivity::class.java.name
        )
        // The activity is started from the widget host, not from an activity context, which is why
        // a new task is required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // An explicit mutability flag is required for PendingIntents on API 31 and above. With
        // FLAG_UPDATE_CURRENT, rebuilding the views reuses a matching existing PendingIntent and
        // replaces its extras instead of creating another.
        val pendingIntent = PendingIntent.getActivity(
            context,
            222,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.container, pendingIntent)

        // Rows with isLocated set sort first and ties go to the highest id, so the located city
        // wins and otherwise the most recently added row is used.
        val currentCity =
            LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)
        // Without a city row the method stops here, returning styled views that have no weather
        // text and no voice or refresh actions.
        val city = currentCity?.city ?: return views

        data?.let {
            val voiceIntent = Intent(context, WeatherWidgetProvider2::class.java)
                .setAction("com.mm.weather.widget.action.ACTION_VOICE2")
            // Each broadcast gets its own request code and action, and both target
            // WeatherWidgetProvider2, which receives the tap as a broadcast.
            val voicePendingIntent = PendingIntent.getBroadcast(
                context,
                1189,
                voiceIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.voice_container, voicePendingIntent)

            val refreshIntent = Intent(context, WeatherWidgetProvider2::class.java)
                .setAction("com.mm.weather.widget.action.ACTION_UPDATE2")
            val refreshPendingIntent = PendingIntent.getBroadcast(
                context,
                1190,
                refreshIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.btn_refresh, refreshPendingIntent)

            views.setTextViewText(R.id.tv_temperature, "${it.weather.realtime.temperature}°")
            // Only the text before the first space is shown.
            var loc = city.split(" ")[0]
            // Dropping the suffix: substring(0, lastIndex - 1) removes the last two characters, so
            // a six-character name ending in the suffix becomes its first four characters.
            if (loc.endsWith("地区")) {
                loc = loc.substring(0, loc.lastIndex - 1)
            }
            views.setTextViewText(R.id.tv_location, loc)
            views.setTextViewText(
                R.id.tv_weather,
                WeatherUtils.skyconToText(it.weather.realtime.skycon)
            )
            // The headline range comes from daily index 1 and the five forecast slots from indices
            // 2 to 6, so the daily temperature and skycon lists must each hold at least seven
            // entries or an IndexOutOfBoundsException is thrown.
            val daily = it.weather.daily
            val temp1 = daily.temperature[1]
            views.setTextViewText(R.id.tv_temperature_zoom, "${temp1.min}°/${temp1.max}°")

            val iconRes = WeatherUtils.iconForSkycon(it.weather.realtime.skycon)
            views.setImageViewResource(R.id.img_view, iconRes)

            // Each forecast column pairs a date label, an icon and a min/max string from the same
            // index, and the three groups below must keep those indices aligned.
            views.setTextViewText(
                R.id.day_tomorrow,
                DateUtil.getDayLabel(it.weather.daily.temperature[2].dateYMD)
            )
            views.setTextViewText(
                R.id.day_day3,
                DateUtil.getDayLabel(it.weather.daily.temperature[3].dateYMD)
            )
            views.setTextViewText(
                R.id.day_day4,
                DateUtil.getDayLabel(it.weather.daily.temperature[4].dateYMD)
            )
            views.setTextViewText(
                R.id.day_day5,
                DateUtil.getDayLabel(it.weather.daily.temperature[5].dateYMD)
            )
            views.setTextViewText(
                R.id.day_day6,
                DateUtil.getDayLabel(it.weather.daily.temperature[6].dateYMD)
            )

            views.setImageViewResource(
                R.id.img_tomorrow,
                WeatherUtils.iconForSkycon(it.weather.daily.skycon[2].value)
            )
            views.setImageViewResource(
                R.id.img_day3,
                WeatherUtils.iconForSkycon(it.weather.daily.skycon[3].value)
            )
            views.setImageViewResource(
                R.id.img_day4,
                WeatherUtils.iconForSkycon(it.weather.daily.skycon[4].value)
            )
            views.setImageViewResource(
                R.id.img_day5,
                WeatherUtils.iconForSkycon(it.weather.daily.skycon[5].value)
            )
            views.setImageViewResource(
                R.id.img_day6,
                WeatherUtils.iconForSkycon(it.weather.daily.skycon[6].value)
            )

            views.setTextViewText(
                R.id.tmp_tomorrow,
                "${it.weather.daily.temperature[2].min}°/" + "${it.weather.daily.temperature[2].max}°"
            )
            views.setTextViewText(
                R.id.tmp_day3,
                "${it.weather.daily.temperature[3].min}°/" + "${it.weather.daily.temperature[3].max}°"
            )
            views.setTextViewText(
                R.id.tmp_day4,
                "${it.weather.daily.temperature[4].min}°/" + "${it.weather.daily.temperature[4].max}°"
            )
            views.setTextViewText(
                R.id.tmp_day5,
                "${it.weather.daily.temperature[5].min}°/" + "${it.weather.daily.temperature[5].max}°"
            )
            views.setTextViewText(
                R.id.tmp_day6,
                "${it.weather.daily.temperature[6].min}°/" + "${it.weather.daily.temperature[6].max}°"
            )

            // The lunar date is taken from the clock when the views are built, so it only advances
            // when buildViews runs again.
            val chineseTimeDay = Lunar.fromDate(Date())
            views.setTextViewText(
                R.id.tv_date,
                chineseTimeDay.monthInChinese + "月" + chineseTimeDay.dayInChinese
            )
        }

        // Reached both with and without data; when data is null only the styling and the open-app
        // tap are set.
        return views
    }

    /**
     * Brings the preview in line with stored styling and registers the picker click listeners. A
     * stored color that matches none of the four choices leaves every background marker hidden,
     * and a font color other than white or black hides both font markers.
     */
    fun applyColors() {
        val bgColor = SharedDataStore.getInstance().getInt(
            "widget_bg_color2",
            resources.getColor(R.color.widget_bg_blue)
        )

        //setting背景颜色
        mViewBinding.progressTxt.text = "${mViewBinding.seekBar.getProgress()}%"
        // Same key, default and progress-to-alpha mapping as buildViews, so the preview and the
        // widget show the same transparency.
        val alphaProgress = SharedDataStore.getInstance().getInt("widget_bg_alpha2", 100)
        val alphaValue = ((100 - alphaProgress) / 100.0f * 255).toInt()
        mViewBinding.imgBg.setImageAlpha(alphaValue)
        // Under the seek bar listener's mapping, the stored progress gives the alpha set just
        // above. The listener is attached only after this runs in onCreate, so this
        // assignment is not written to "widget_bg_alpha2".
        mViewBinding.seekBar.progress = alphaProgress
        mViewBinding.imgBg.setColorFilter(bgColor)
        // The colors are compared by exact int value, so each marker shows only when the stored
        // color equals that choice.
        mViewBinding.bgBlack.visibility = if (bgColor == Color.BLACK) View.VISIBLE else View.GONE
        mViewBinding.blackSelect.setOnClickListener(this)
        mViewBinding.bgBlue.visibility =
            if (bgColor == resources.getColor(R.color.widget_bg_blue)) View.VISIBLE else View.GONE
        mViewBinding.blueSelect.setOnClickListener(this)
        mViewBinding.bgGreen.visibility =
            if (bgColor == resources.getColor(R.color.widget_bg_green)) View.VISIBLE else View.GONE
        mViewBinding.greenSelect.setOnClickListener(this)
        mViewBinding.bgRed.visibility =
            if (bgColor == resources.getColor(R.color.widget_bg_red)) View.VISIBLE else View.GONE
        mViewBinding.redSelect.setOnClickListener(this)

        //setting字体颜色
        val fontColor = SharedDataStore.getInstance().getInt(
            "widget_font_color2",
            Color.WHITE
        )
        // Unlike the background pickers, the font listeners are registered in between the marker
        // and color updates; only their presence matters, not where they fall.
        mViewBinding.fontsWhite.visibility = if (fontColor == Color.WHITE) View.VISIBLE else View.GONE
        mViewBinding.fontWhiteSelect.setOnClickListener(this)
        mViewBinding.fontsBlack.visibility = if (fontColor == Color.BLACK) View.VISIBLE else View.GONE
        // These are the same views, in the same color, that the font branches of onClick recolor.
        mViewBinding.refreshImg.setColorFilter(fontColor)
        mViewBinding.voiceImg.setColorFilter(fontColor)
        mViewBinding.locationImg.setColorFilter(fontColor)
        mViewBinding.fontBlackSelect.setOnClickListener(this)
        mViewBinding.tvDate.setTextColor(fontColor)
        mViewBinding.tvTime.setTextColor(fontColor)
        mViewBinding.tvLocation.setTextColor(fontColor)
        mViewBinding.tvTemperature.setTextColor(fontColor)
        mViewBinding.tvTemperatureZoom.setTextColor(fontColor)
        mViewBinding.tvWeather.setTextColor(fontColor)
        mViewBinding.tmpTomorrow.setTextColor(fontColor)
        mViewBinding.day3Text.setTextColor(fontColor)
        mViewBinding.day4Text.setTextColor(fontColor)
        mViewBinding.day5Text.setTextColor(fontColor)
        mViewBinding.day6Text.setTextColor(fontColor)
        mViewBinding.tomorrowText.setTextColor(fontColor)
        mViewBinding.tmp3.setTextColor(fontColor)
        mViewBinding.tmp4.setTextColor(fontColor)
        mViewBinding.tmp5.setTextColor(fontColor)
        mViewBinding.tmp6.setTextColor(fontColor)
    }

    /**
     * Fills the preview from the cached weather, using the same city query and data indices as
     * buildViews. When the cache returns null the loading view stays visible and nothing else
     * changes.
     */
    fun bindWeatherData() {
        val currentCity =
            LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)
        val city = currentCity?.city
        val data = WeatherUtils.loadCachedWeather()
        data?.let {
            mViewBinding.loadingView.visibility = View.GONE
            mViewBinding.llContainer.visibility = View.VISIBLE
            mViewBinding.tvTemperature.text = "${it.weather.realtime.temperature}°"
            // Only the first space-separated word is used here, with no suffix trimming, so the
            // preview label can differ from the widget label for names ending in that suffix. A
            // missing city row leaves the label null.
            val loc = city?.split(" ")?.get(0)
            mViewBinding.tvLocation.text = loc
            mViewBinding.tvWeather.text = WeatherUtils.skyconToText(it.weather.realtime.skycon)
            val daily = it.weather.daily
            val temp1 = daily.temperature[1]
            mViewBinding.tvTemperatureZoom.text = "${temp1.min}°/${temp1.max}°"

            val iconRes = WeatherUtils.iconForSkycon(it.weather.realtime.skycon)
            mViewBinding.imgView.setImageResource(iconRes)

            mViewBinding.tomorrowText.text =
                DateUtil.getDayLabel(it.weather.daily.temperature[2].dateYMD)
            mViewBinding.day3Text.text = DateUtil.getDayLabel(it.weather.daily.temperature[3].dateYMD)
            mViewBinding.day4Text.text = DateUtil.getDayLabel(it.weather.daily.temperature[4].dateYMD)
            mViewBinding.day5Text.text = DateUtil.getDayLabel(it.weather.daily.temperature[5].dateYMD)
            mViewBinding.day6Text.text = DateUtil.getDayLabel(it.weather.daily.temperature[6].dateYMD)

            mViewBinding.imgTomorrow.setImageResource(
                WeatherUtils.iconForSkycon(
                    it.weather.daily.skycon[2].value
                )
            )
            mViewBinding.img3.setImageResource(
                WeatherUtils.iconForSkycon(
                    it.weather.daily.skycon[3].value
                )
            )
            mViewBinding.img4.setImageResource(
                WeatherUtils.iconForSkycon(
                    it.weather.daily.skycon[4].value
                )
            )
            mViewBinding.img5.setImageResource(
                WeatherUtils.iconForSkycon(
                    it.weather.daily.skycon[5].value
                )
            )
            mViewBinding.img6.setImageResource(
                WeatherUtils.iconForSkycon(
                    it.weather.daily.skycon[6].value
                )
            )
            mViewBinding.tmpTomorrow.text =
                "${it.weather.daily.temperature[2].min}°/" + "${it.weather.daily.temperature[2].max}°"
            mViewBinding.tmp3.text =
                "${it.weather.daily.temperature[3].min}°/" + "${it.weather.daily.temperature[3].max}°"
            mViewBinding.tmp4.text =
                "${it.weather.daily.temperature[4].min}°/" + "${it.weather.daily.temperature[4].max}°"
            mViewBinding.tmp5.text =
                "${it.weather.daily.temperature[5].min}°/" + "${it.weather.daily.temperature[5].max}°"
            mViewBinding.tmp6.text =
                "${it.weather.daily.temperature[6].min}°/" + "${it.weather.daily.temperature[6].max}°"

            val chineseTimeDay = Lunar.fromDate(Date())
            mViewBinding.tvDate.text = chineseTimeDay.monthInChinese + "月" + chineseTimeDay.dayInChinese
        }
    }

    /**
     * Redraws the widgets from the stored styling and the cached weather. The city and the cache
     * are read again on each pass of the loop, so every pass picks up the latest values.
     */
    fun updateWidgets() {
        val manager = AppWidgetManager.getInstance(this)
        val componentName = ComponentName(
            this,
            WeatherWidgetProvider2::class.java
        )
        val ids = manager.getAppWidgetIds(componentName)
        // No ids means no placed instances, and then nothing is drawn.
        if (ids != null) {
            for (widgetId in ids) {
                val currentCity =
                    LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)
                val city = currentCity?.city
                val data = WeatherUtils.loadCachedWeather()
                Logger.log("weatherData == ${data?.weather}" + "    city == $city ")
                val views = buildViews(data, this)
                // Updating by component name applies these views to every instance of the
                // provider, not only widgetId.
                manager.updateAppWidget(componentName, views)
                // This is handed the data and city read in the same pass, together with the single
                // widget id.
                WeatherWidgetUpdater2.updateWidget(this, widgetId, 0, 0, data, city)
            }
        }
    }

    /**
     * The widget host reads RESULT_OK together with EXTRA_APPWIDGET_ID to decide that
     * configuration succeeded. The widgets are redrawn before finish so the new styling is visible
     * once the activity closes.
     */
    private fun confirm(id: Int, view: View) {
        val resultValue = Intent()
        resultValue.putExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID, id
        )
        setResult(RESULT_OK, resultValue)
        updateWidgets()
        finish()
    }

    /**
     * Only the result changes here; picker and seek bar choices were already written to
     * SharedDataStore as they were made, and this does not revert them.
     */
    private fun cancel(view: View) {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Every branch stores the chosen color first and then updates the preview and its markers. The
     * home-screen widget is untouched until confirm runs updateWidgets. The four background
     * branches show exactly one background marker each.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.black_select -> {
                // This value is what buildViews and applyColors later read as the background.
                SharedDataStore.getInstance().setInt(
                    "widget_bg_color2",
                    Color.BLACK
                )
                mViewBinding.imgBg.setColorFilter(Color.BLACK)
                mViewBinding.bgBlack.visibility = View.VISIBLE
                mViewBinding.bgBlue.visibility = View.GONE
                mViewBinding.bgGreen.visibility = View.GONE
                mViewBinding.bgRed.visibility = View.GONE
            }

            R.id.blue_select -> {
                SharedDataStore.getInstance().setInt(
                    "widget_bg_color2",
                    resources.getColor(R.color.widget_bg_blue)
                )
                mViewBinding.imgBg.setColorFilter(resources.getColor(R.color.widget_bg_blue))
                mViewBinding.bgBlack.visibility = View.GONE
                mViewBinding.bgBlue.visibility = View.VISIBLE
                mViewBinding.bgGreen.visibility = View.GONE
                mViewBinding.bgRed.visibility = View.GONE
            }

            R.id.green_select -> {
                SharedDataStore.getInstance().setInt(
                    "widget_bg_color2",
                    resources.getColor(R.color.widget_bg_green)
                )
                mViewBinding.imgBg.setColorFilter(resources.getColor(R.color.widget_bg_green))
                mViewBinding.bgBlack.visibility = View.GONE
                mViewBinding.bgBlue.visibility = View.GONE
                mViewBinding.bgGreen.visibility = View.VISIBLE
                mViewBinding.bgRed.visibility = View.GONE
            }

            R.id.red_select -> {
                SharedDataStore.getInstance().setInt(
                    "widget_bg_color2",
                    resources.getColor(R.color.widget_bg_red)
                )
                mViewBinding.imgBg.setColorFilter(resources.getColor(R.color.widget_bg_red))
                mViewBinding.bgBlack.visibility = View.GONE
                mViewBinding.bgBlue.visibility = View.GONE
                mViewBinding.bgGreen.visibility = View.GONE
                mViewBinding.bgRed.visibility = View.VISIBLE
            }

            // The two font branches touch the same view list in the same order, differing only in
            // the color.
            R.id.font_white_select -> {
                SharedDataStore.getInstance().setInt(
                    "widget_font_color2",
                    Color.WHITE
                )
                mViewBinding.fontsWhite.visibility = View.VISIBLE
                mViewBinding.fontsBlack.visibility = View.GONE
                mViewBinding.refreshImg.setColorFilter(Color.WHITE)
                mViewBinding.voiceImg.setColorFilter(Color.WHITE)
                mViewBinding.locationImg.setColorFilter(Color.WHITE)
                mViewBinding.tvDate.setTextColor(Color.WHITE)
                mViewBinding.tvTime.setTextColor(Color.WHITE)
                mViewBinding.tvLocation.setTextColor(Color.WHITE)
                mViewBinding.tvTemperature.setTextColor(Color.WHITE)
                mViewBinding.tvTemperatureZoom.setTextColor(Color.WHITE)
                mViewBinding.tvWeather.setTextColor(Color.WHITE)
                mViewBinding.tmpTomorrow.setTextColor(Color.WHITE)
                mViewBinding.day3Text.setTextColor(Color.WHITE)
                mViewBinding.day4Text.setTextColor(Color.WHITE)
                mViewBinding.day5Text.setTextColor(Color.WHITE)
                mViewBinding.day6Text.setTextColor(Color.WHITE)
                mViewBinding.tomorrowText.setTextColor(Color.WHITE)
                mViewBinding.tmp3.setTextColor(Color.WHITE)
                mViewBinding.tmp4.setTextColor(Color.WHITE)
                mViewBinding.tmp5.setTextColor(Color.WHITE)
                mViewBinding.tmp6.setTextColor(Color.WHITE)
            }

            R.id.font_black_select -> {
                SharedDataStore.getInstance().setInt(
                    "widget_font_color2",
                    Color.BLACK
                )
                mViewBinding.fontsWhite.visibility = View.GONE
                mViewBinding.fontsBlack.visibility = View.VISIBLE
                mViewBinding.refreshImg.setColorFilter(Color.BLACK)
                mViewBinding.voiceImg.setColorFilter(Color.BLACK)
                mViewBinding.locationImg.setColorFilter(Color.BLACK)
                mViewBinding.tvDate.setTextColor(Color.BLACK)
                mViewBinding.tvTime.setTextColor(Color.BLACK)
                mViewBinding.tvLocation.setTextColor(Color.BLACK)
                mViewBinding.tvTemperature.setTextColor(Color.BLACK)
                mViewBinding.tvTemperatureZoom.setTextColor(Color.BLACK)
                mViewBinding.tvWeather.setTextColor(Color.BLACK)
                mViewBinding.tmpTomorrow.setTextColor(Color.BLACK)
                mViewBinding.day3Text.setTextColor(Color.BLACK)
                mViewBinding.day4Text.setTextColor(Color.BLACK)
                mViewBinding.day5Text.setTextColor(Color.BLACK)
                mViewBinding.day6Text.setTextColor(Color.BLACK)
                mViewBinding.tomorrowText.setTextColor(Color.BLACK)
                mViewBinding.tmp3.setTextColor(Color.BLACK)
                mViewBinding.tmp4.setTextColor(Color.BLACK)
                mViewBinding.tmp5.setTextColor(Color.BLACK)
                mViewBinding.tmp6.setTextColor(Color.BLACK)
            }
        }
    }

    /**
     * The binding must be inflated and set as content before bindWeatherData and applyColors,
     * since both read views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = WidgetConfig2Binding.inflate(layoutInflater)
        this.setContentView(mViewBinding.root)

        // The data is bound before the styling; the two write to different view properties, so
        // either order yields the same preview.
        bindWeatherData()
        applyColors()

        // When the launching intent carries no id, INVALID_APPWIDGET_ID is what confirm returns to
        // the host.
        val appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
        mViewBinding.btnOk.setOnClickListener { view ->
            confirm(appWidgetId, view)
        }
        mViewBinding.btnCancel.setOnClickListener { view ->
            cancel(view)
        }

        // Attached after applyColors, so the progress restored there does not trigger a store
        // write. From here on, each change, from the user or from code, refreshes the label and
        // alpha and saves the raw progress.
        mViewBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mViewBinding.progressTxt.text = "${seekBar?.progress}%"
                val alphaValue = ((100 - progress) / 100.0f * 255).toInt()
                mViewBinding.imgBg.setImageAlpha(alphaValue)
                // The raw progress is stored rather than the alpha, and buildViews and applyColors
                // convert it back with the same formula.
                SharedDataStore.getInstance().setInt(
                    "widget_bg_alpha2",
                    progress
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // applyColors wrote this label before setting the stored progress, and without the listener
        // attached. It is refreshed here so that it shows the current value.
        mViewBinding.progressTxt.text = "${mViewBinding.seekBar.getProgress()}%"
    }

    fun onViewClick(v: View) {}
}
