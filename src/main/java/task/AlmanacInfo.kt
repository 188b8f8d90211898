package task

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.SystemClock
import android.widget.RemoteViews
import com.mm.aweather.R
import com.mm.weather.widget.WeatherWidgetProvider

/**
 * The widget's speaking session: while it runs (until stopped is set, at most two minutes) the
 * widget's speaker icon pulses, so a second tap on it reads as "stop".
 */
class AlmanacInfo @JvmOverloads constructor(
    private val context: Context,
    private val provider: Class<*> = WeatherWidgetProvider::class.java,
    private val layoutId: Int = R.layout.layout_weather_widget
) : Thread() {

    @Volatile
    var stopped: Boolean = false

    override fun run() {
        val manager = AppWidgetManager.getInstance(context)
        val end = SystemClock.uptimeMillis() + 2 * 60 * 1000
        var dim = false
        while (!stopped && SystemClock.uptimeMillis() < end) {
            dim = !dim
            val rv = RemoteViews(context.packageName, layoutId)
            rv.setInt(R.id.voice_img, "setImageAlpha", if (dim) 120 else 255)
            try {
                manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(ComponentName(context, provider)), rv)
            } catch (e: Exception) {
                return
            }
            SystemClock.sleep(400)
        }
        if (!stopped) {
            stopped = true
        }
        val rv = RemoteViews(context.packageName, layoutId)
        rv.setInt(R.id.voice_img, "setImageAlpha", 255)
        try {
            manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(ComponentName(context, provider)), rv)
        } catch (e: Exception) {
        }
    }
}
