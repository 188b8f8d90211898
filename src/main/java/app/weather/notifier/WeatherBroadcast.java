package app.weather.notifier;

/**
 * The broadcast a WeatherReceiver answers: show (with the Weather) or cancel the weather
 * notification.
 */
public class WeatherBroadcast {
    public static final String ACTION_UPDATE = "com.mm.aweather.ACTION_WEATHER_NOTIFICATION";
    public static final String EXTRA_SHOW = "show";
    public static final String EXTRA_WEATHER = "weather";
}
