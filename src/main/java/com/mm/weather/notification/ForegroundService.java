package com.mm.weather.notification;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

/**
 * Holds the ongoing weather notification (id 10001) as a foreground service. Each start redraws it
 * from the Weather passed in; stopService removes it.
 */
public class ForegroundService extends Service {
    public static final int NOTIFICATION_ID = 10001;
    public static final String EXTRA_WEATHER = "weather";

    public static void startService(Context context, Weather weather) {
        Intent intent = new Intent(context, ForegroundService.class);
        intent.putExtra(EXTRA_WEATHER, weather);
        try {
            ContextCompat.startForegroundService(context, intent);
        } catch (IllegalStateException e) {
            // not allowed from the background now; the next update tries again
        }
    }

    public static void stopService(Context context) {
        context.stopService(new Intent(context, ForegroundService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Weather weather = intent != null ? intent.<Weather>getParcelableExtra(EXTRA_WEATHER) : null;
        Notification notification = new SkinWeatherNotificationReceiver().createNotification(this, weather);
        startForeground(NOTIFICATION_ID, notification);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
