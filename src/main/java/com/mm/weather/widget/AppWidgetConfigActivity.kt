/*
 * Lets the user choose the weather widget's background colour, background transparency and font
 * colour, previews each choice on an in-activity copy of the widget layout, and then pushes the
 * result to every placed widget. The choices are saved at once to SharedDataStore under
 * "widget_bg_color", "widget_font_color" and "widget_bg_alpha". onClick and the seek bar listener
 * write those keys, and buildRemoteViews reads them back. onCreate must set binding before the
 * preview methods run. Confirming returns the widget id and calls updateAllWidgets. That method
 * rebuilds widget views from the cached weather and the preferred city.
 */
package com.mm.weather.widget

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.SeekBar
import com.mm.aweather.R
import com.mm.weather.activity.NotifyClickActivity
import com.mm.weather.bean.CaiYWeatherBean
import com.mm.weather.bean.CityWeather
import app.util.Logger
import app.binding.WidgetConfigBinding
import app.ads.SharedDataStore
import util.WeatherUtils
import org.litepal.LitePal

/**
 * Implements OnClickListener so the six colour swatches registered in refreshSettingsViews all
 * route to the single onClick switch.
 */
class AppWidgetConfigActivity : Activity(), View.OnClickListener {
    /**
     * Assigned in onCreate; any method touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WidgetConfigBinding

    /**
     * The stored colours, the loading-view swap and the container click are applied in every case.
     * The weather text and the voice and refresh click handlers are set only when data and the
     * preferred city are both non-null. The default background colour comes from this activity's
     * resources, not from the context argument.
     */
    fun buildRemoteViews(data: CaiYWeatherBean.Data?, context: Context?): RemoteViews {
        val bgColor = SharedDataStore.getInstance().getInt("widget_bg_color", resources.getColor(R.color.widget_bg_blue))
        val fontColor = SharedDataStore.getInstance().getInt("widget_font_color", android.graphics.Color.WHITE)
        val rv = RemoteViews(context?.getPackageName(), R.layout.layout_weather_widget)
        rv.setInt(R.id.img_bg, "setColorFilter", bgColor)
        val bgAlpha = SharedDataStore.getInstance().getInt("widget_bg_alpha", 100)
        // The stored value is a transparency percentage, so it is inverted into an image alpha.
        // For example, 30 gives (100-30)/100*255 = 178.5, truncated to 178. 100 gives 0, which is
        // fully transparent. Dividing by 100f keeps the fraction until toInt.
        rv.setInt(R.id.img_bg, "setImageAlpha", ((100 - bgAlpha) / 100f * 255.0f).toInt())
        rv.setInt(R.id.refresh_img, "setColorFilter", fontColor)
        rv.setInt(R.id.voice_img, "setColorFilter", fontColor)
        rv.setInt(R.id.location_img, "setColorFilter", fontColor)
        rv.setInt(R.id.tv_date, "setTextColor", fontColor)
        rv.setInt(R.id.tv_time, "setTextColor", fontColor)
        rv.setInt(R.id.tv_location, "setTextColor", fontColor)
        rv.setInt(R.id.tv_temperature, "setTextColor", fontColor)
        rv.setInt(R.id.tv_temperature_zoom, "setTextColor", fontColor)
        rv.setInt(R.id.tv_weather, "setTextColor", fontColor)
        // The loading view is hidden and the content is shown.
        rv.setViewVisibility(R.id.loading_view, View.GONE)
        rv.setViewVisibility(R.id.ll_container, View.VISIBLE)
        rv.setViewVisibility(R.id.img_bg, View.VISIBLE)
        // This is an explicit intent, with the package given as a literal string. NEW_TASK is
        // needed because the widget host launches it from outside an activity.
        val intent = Intent().apply {
            component = android.content.ComponentName("com.mm.aweather", NotifyClickActivity::class.java.name)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // FLAG_IMMUTABLE satisfies the mutability flag that newer Android versions require.
        // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this intent's extras.
        rv.setOnClickPendingIntent(R.id.container, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        // Sorting by isLocated descending puts the located city before saved ones, and the newest
        // id breaks ties. findFirst yields null when the table is empty.
        val cityWeather = LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)
        val city = cityWeather?.city
        data?.let {
            // This shadows the outer city. When it is null, return@let leaves the block, so only
            // the styling and the container click remain.
            val city = city ?: return@let
            // Both broadcasts go to WeatherWidgetProvider, each with its own action string and
            // request code. The provider has to recognise these actions for the taps to do
            // anything.
            rv.setOnClickPendingIntent(
                R.id.voice_container,
                PendingIntent.getBroadcast(context, 1189, Intent(context, WeatherWidgetProvider::class.java).setAction("com.mm.weather.widget.action.ACTION_VOICE"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )
            rv.setOnClickPendingIntent(
                R.id.btn_refresh,
                PendingIntent.getBroadcast(context, 1190, Intent(context, WeatherWidgetProvider::class.java).setAction("com.mm.weather.widget.action.ACTION_UPDATE"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )
            rv.setTextViewText(R.id.tv_temperature, "${it.weather.realtime.temperature}°")
            // Strip the trailing "市" / "地区" suffix from the city name
            var locationText = city.split(" ")[0]
            if (locationText.endsWith("市")) {
                locationText = locationText.substring(0, locationText.length - 1)
            }
            if (locationText.endsWith("地区")) {
                locationText = locationText.substring(0, locationText.length - 2)
            }
            rv.setTextViewText(R.id.tv_location, locationText)
            rv.setTextViewText(R.id.tv_weather, WeatherUtils.skyconToText(it.weather.realtime.skycon))
            // Takes the second entry of the daily temperature list; a list with fewer than two
            // entries throws IndexOutOfBoundsException.
            val temperature = it.weather.daily.temperature[1]
            rv.setTextViewText(R.id.tv_temperature_zoom, "${temperature.min}°～${temperature.max}°C")
            rv.setImageViewResource(R.id.img_view, WeatherUtils.iconForSkycon(it.weather.realtime.skycon))
        }
        return rv
    }

    /**
     * Syncs the preview and the tick markers with the stored settings and registers this activity
     * as the click listener for all six swatches. A marker shows only when the stored colour
     * equals its swatch exactly, so a stored colour matching none shows no marker.
     */
    fun refreshSettingsViews() {
        val bgColor = SharedDataStore.getInstance().getInt("widget_bg_color", resources.getColor(R.color.widget_bg_blue))
        // This reads the progress before setProgress below, so the label shows the earlier
        // value until onCreate refreshes it.
        binding.progressTxt.text = "${binding.seekBar.getProgress()}%"
        val bgAlpha = SharedDataStore.getInstance().getInt("widget_bg_alpha", 100)
        // This uses the same inversion as buildRemoteViews, so the preview matches the placed
        // widget.
        binding.imgBg.setImageAlpha(((100 - bgAlpha) / 100f * 255.0f).toInt())
        // In onCreate the seek bar listener is not attached yet, so this setProgress does not
        // write the value back to SharedDataStore.
        binding.seekBar.setProgress(bgAlpha)
        binding.imgBg.setColorFilter(bgColor)
        binding.bgBlack.setVisibility(if (bgColor == android.graphics.Color.BLACK) View.VISIBLE else View.GONE)
        binding.blackSelect.setOnClickListener(this)
        binding.bgBlue.setVisibility(if (bgColor == resources.getColor(R.color.widget_bg_blue)) View.VISIBLE else View.GONE)
        binding.blueSelect.setOnClickListener(this)
        binding.bgGreen.setVisibility(if (bgColor == resources.getColor(R.color.widget_bg_green)) View.VISIBLE else View.GONE)
        binding.greenSelect.setOnClickListener(this)
        binding.bgRed.setVisibility(if (bgColor == resources.getColor(R.color.widget_bg_red)) View.VISIBLE else View.GONE)
        binding.redSelect.setOnClickListener(this)
        val fontColor = SharedDataStore.getInstance().getInt("widget_font_color", android.graphics.Color.WHITE)
        binding.fontsWhite.setVisibility(if (fontColor == android.graphics.Color.WHITE) View.VISIBLE else View.GONE)
        binding.fontWhiteSelect.setOnClickListener(this)
        // This inverted comparison still shows the marker only when the font colour is black.
        binding.fontsBlack.setVisibility(if (fontColor != android.graphics.Color.BLACK) View.GONE else View.VISIBLE)
        binding.refreshImg.setColorFilter(fontColor)
        binding.voiceImg.setColorFilter(fontColor)
        binding.locationImg.setColorFilter(fontColor)
        binding.fontBlackSelect.setOnClickListener(this)
        binding.tvDate.setTextColor(fontColor)
        binding.tvTime.setTextColor(fontColor)
        binding.tvLocation.setTextColor(fontColor)
        binding.tvTemperature.setTextColor(fontColor)
        binding.tvTemperatureZoom.setTextColor(fontColor)
        binding.tvWeather.setTextColor(fontColor)
    }

    /**
     * Fills the preview from cached weather. When the cache yields null, the loading view stays up
     * and the preview text is left unchanged.
     */
    fun updateWeatherText() {
        val cityWeather = LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)
        val city = cityWeather?.city
        val weather = WeatherUtils.loadCachedWeather()
        weather?.let {
            // Unlike the other views, the loading view is looked up with findViewById rather than
            // through binding.
            findViewById<View>(R.id.loading_view).visibility = View.GONE
            binding.llContainer.visibility = View.VISIBLE
            binding.tvTemperature.text = "${it.weather.realtime.temperature}°"
            // When no city row exists, location stays null and tvLocation ends up showing empty
            // text.
            var location = city?.split(" ")?.get(0)
            location?.let {
                // Strip the trailing "市" / "地区" suffix from the city name
                var locText = it
                if (locText.endsWith("市")) {
                    locText = locText.substring(0, locText.length - 1)
                }
                if (locText.endsWith("地区")) {
                    locText = locText.substring(0, locText.length - 2)
                }
                location = locText
            }
            binding.tvLocation.text = location
            binding.tvWeather.text = WeatherUtils.skyconToText(it.weather.realtime.skycon)
            // Same index-1 lookup as in buildRemoteViews; a daily list with fewer than two entries
            // throws here as well.
            val temp = it.weather.daily.temperature[1]
            binding.tvTemperatureZoom.text = "${temp.min}°～${temp.max}°C"
            binding.imgView.setImageResource(WeatherUtils.iconForSkycon(it.weather.realtime.skycon))
        }
    }

    /**
     * Reloads the city and the cached weather for each widget id. If the provider has no placed
     * widgets, nothing happens.
     */
    fun updateAllWidgets() {
        val widgetManager = AppWidgetManager.getInstance(this)
        val thisWidget = android.content.ComponentName(this, WeatherWidgetProvider::class.java)
        val allWidgetIds = widgetManager.getAppWidgetIds(thisWidget)
        if (allWidgetIds != null) {
            for (widgetId in allWidgetIds) {
                val cityWeather = LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)
                val city = cityWeather?.city
                val weather = WeatherUtils.loadCachedWeather()
                Logger.log("weatherData == ${weather?.weather}    city == $city ")
                // Passing the ComponentName applies these views to every instance of the provider,
                // not just widgetId.
                widgetManager.updateAppWidget(thisWidget, buildRemoteViews(weather, this))
                // Each id is also handed to WeatherWidgetUpdater with the same weather and city,
                // plus two zero arguments.
                WeatherWidgetUpdater.updateWidget(this, widgetId, 0, 0, weather, city)
            }
        }
    }

    /**
     * The extra key "appWidgetId" is the value of AppWidgetManager.EXTRA_APPWIDGET_ID, and
     * RESULT_OK tells the host to keep the widget. The settings are already saved, so confirming
     * only pushes them to the widgets.
     */
    fun onConfirmClick(view: View, widgetId: Int) {
        val resultValue = Intent().apply {
            putExtra("appWidgetId", widgetId)
        }
        setResult(Activity.RESULT_OK, resultValue)
        updateAllWidgets()
        finish()
    }

    /**
     * With RESULT_CANCELED the host drops a newly placed widget. Colour and alpha choices already
     * written to SharedDataStore are not reverted.
     */
    fun onCancelClick(view: View) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    fun onViewClick(view: View) {
    }

    /**
     * Each background branch saves the colour, tints the preview and leaves only the chosen marker
     * visible. The font branches recolour every preview text and icon. Ids not listed are ignored.
     */
    override fun onClick(view: View) {
        val viewId = view.id
        when (viewId) {
            R.id.black_select -> {
                SharedDataStore.getInstance().setInt("widget_bg_color", android.graphics.Color.BLACK)
                binding.imgBg.setColorFilter(android.graphics.Color.BLACK)
                binding.bgBlack.setVisibility(View.VISIBLE)
                binding.bgBlue.setVisibility(View.GONE)
                binding.bgGreen.setVisibility(View.GONE)
                binding.bgRed.setVisibility(View.GONE)
            }
            R.id.blue_select -> {
                SharedDataStore.getInstance().setInt("widget_bg_color", resources.getColor(R.color.widget_bg_blue))
                binding.imgBg.setColorFilter(resources.getColor(R.color.widget_bg_blue))
                binding.bgBlack.setVisibility(View.GONE)
                binding.bgBlue.setVisibility(View.VISIBLE)
                binding.bgGreen.setVisibility(View.GONE)
                binding.bgRed.setVisibility(View.GONE)
            }
            R.id.font_black_select -> {
                SharedDataStore.getInstance().setInt("widget_font_color", android.graphics.Color.BLACK)
                binding.fontsWhite.setVisibility(View.GONE)
                binding.fontsBlack.setVisibility(View.VISIBLE)
                binding.refreshImg.setColorFilter(android.graphics.Color.BLACK)
                binding.voiceImg.setColorFilter(android.graphics.Color.BLACK)
                binding.locationImg.setColorFilter(android.graphics.Color.BLACK)
                binding.tvDate.setTextColor(android.graphics.Color.BLACK)
                binding.tvTime.setTextColor(android.graphics.Color.BLACK)
                binding.tvLocation.setTextColor(android.graphics.Color.BLACK)
                binding.tvTemperature.setTextColor(android.graphics.Color.BLACK)
                binding.tvTemperatureZoom.setTextColor(android.graphics.Color.BLACK)
                binding.tvWeather.setTextColor(android.graphics.Color.BLACK)
            }
            R.id.font_white_select -> {
                SharedDataStore.getInstance().setInt("widget_font_color", android.graphics.Color.WHITE)
                binding.fontsWhite.setVisibility(View.VISIBLE)
                binding.fontsBlack.setVisibility(View.GONE)
                binding.refreshImg.setColorFilter(android.graphics.Color.WHITE)
                binding.voiceImg.setColorFilter(android.graphics.Color.WHITE)
                binding.locationImg.setColorFilter(android.graphics.Color.WHITE)
                binding.tvDate.setTextColor(android.graphics.Color.WHITE)
                binding.tvTime.setTextColor(android.graphics.Color.WHITE)
                binding.tvLocation.setTextColor(android.graphics.Color.WHITE)
                binding.tvTemperature.setTextColor(android.graphics.Color.WHITE)
                binding.tvTemperatureZoom.setTextColor(android.graphics.Color.WHITE)
                binding.tvWeather.setTextColor(android.graphics.Color.WHITE)
            }
            R.id.green_select -> {
                SharedDataStore.getInstance().setInt("widget_bg_color", resources.getColor(R.color.widget_bg_green))
                binding.imgBg.setColorFilter(resources.getColor(R.color.widget_bg_green))
                binding.bgBlack.setVisibility(View.GONE)
                binding.bgBlue.setVisibility(View.GONE)
                binding.bgGreen.setVisibility(View.VISIBLE)
                binding.bgRed.setVisibility(View.GONE)
            }
            R.id.red_select -> {
                SharedDataStore.getInstance().setInt("widget_bg_color", resources.getColor(R.color.widget_bg_red))
                binding.imgBg.setColorFilter(resources.getColor(R.color.widget_bg_red))
                binding.bgBlack.setVisibility(View.GONE)
                binding.bgBlue.setVisibility(View.GONE)
                binding.bgGreen.setVisibility(View.GONE)
                binding.bgRed.setVisibility(View.VISIBLE)
            }
            else -> {}
        }
    }

    /**
     * The order matters: binding must exist before the preview methods run. refreshSettingsViews
     * runs before the seek bar listener is attached, so restoring the stored progress does not
     * trigger a save.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WidgetConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        updateWeatherText()
        refreshSettingsViews()
        // Falls back to INVALID_APPWIDGET_ID when the launching intent has no id, and that value
        // is still returned on confirm.
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        binding.btnOk.setOnClickListener { onConfirmClick(it, appWidgetId) }
        binding.btnCancel.setOnClickListener { onCancelClick(it) }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Every change, whether from the user or from code, saves the progress immediately. A
            // null seekBar would make the label read "null%".
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val activityBinding = binding
                val percentText = StringBuilder()
                percentText.append(seekBar?.getProgress())
                percentText.append('%')
                activityBinding.progressTxt.text = percentText.toString()
                // A higher progress makes the background more transparent
                binding.imgBg.setImageAlpha(((100 - progress) / 100f * 255.0f).toInt())
                SharedDataStore.getInstance().setInt("widget_bg_alpha", progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // The seek bar listener is attached only after refreshSettingsViews has
        // set the stored progress, so the label is refreshed here to show the new value.
        val percentText = StringBuilder()
        percentText.append(binding.seekBar.getProgress())
        percentText.append('%')
        binding.progressTxt.setText(percentText.toString())
    }
}
