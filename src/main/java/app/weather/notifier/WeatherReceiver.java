/*
 * Base broadcast receiver that turns WeatherBroadcast.ACTION_UPDATE intents into show or cancel
 * calls implemented by subclasses. The Weather parcel comes from EXTRA_WEATHER, and the choice
 * between showing and cancelling comes from EXTRA_SHOW.
 */
package app.weather.notifier;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mm.weather.notification.Weather;

/**
 * Receive the weather update
 */
public abstract class WeatherReceiver extends BroadcastReceiver {

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public abstract void showNotification(Context context, Weather weather);
    public abstract void cancelNotification(Context context);

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null intents and intents with any other action are ignored.
        if(intent == null || !WeatherBroadcast.ACTION_UPDATE.equals(intent.getAction())) {
            return;
        }

        // A missing EXTRA_SHOW counts as true, so the notification is shown; a missing weather
        // extra arrives as null and is passed on unchanged.
        boolean availableWeather = intent.getBooleanExtra(WeatherBroadcast.EXTRA_SHOW, true);
        Weather weather = intent.getParcelableExtra(WeatherBroadcast.EXTRA_WEATHER);

        if(availableWeather) {
            showNotification(context, weather);
        } else {
            cancelNotification(context);
        }
    }

}
