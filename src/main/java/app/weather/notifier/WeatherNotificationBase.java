package app.weather.notifier;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.mm.weather.notification.Weather;

/**
 * Builds the weather notification from a Weather: the title is the city, sky and temperature, the
 * text the key point (else the forecast) and the calendar line. A subclass names the icon, the
 * notification id and the screen a tap opens.
 */
public abstract class WeatherNotificationBase extends WeatherReceiver {
    public static final String CHANNEL_ID = "weather_notification";

    public WeatherNotificationBase() {
    }

    public abstract int getIconResId(Weather weather);

    public abstract int getNotificationId();

    public abstract ComponentName getClickComponent();

    public Notification createNotification(Context context, Weather weather) {
        NotificationManager nm = getNotificationManager(context);
        if (Build.VERSION.SDK_INT >= 26 && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "天气通知", NotificationManager.IMPORTANCE_LOW));
        }
        Intent click = new Intent().setComponent(getClickComponent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pi = PendingIntent.getActivity(context, getNotificationId(), click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String title = "";
        String text = "";
        if (weather != null) {
            if (!TextUtils.isEmpty(weather.getCity())) {
                title = weather.getCity() + " " + weather.getWeatherContent() + " " + weather.getTemperature() + "°";
            }
            text = !TextUtils.isEmpty(weather.getKeypoint()) ? weather.getKeypoint()
                    : (weather.getForecastText() != null ? weather.getForecastText() : "");
            String date = weather.getMonth() + "月" + weather.getDay() + "日 " + weather.getLunarDate() + " " + weather.getWeek();
            if (TextUtils.isEmpty(title)) {
                title = date;
            } else {
                text = TextUtils.isEmpty(text) ? date : text + "\n" + date;
            }
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(getIconResId(weather))
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(pi)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }

    public void buildNotification(Context context, Weather weather) {
        getNotificationManager(context).notify(getNotificationId(), createNotification(context, weather));
    }

    @Override
    public void showNotification(Context context, Weather weather) {
        buildNotification(context, weather);
    }

    @Override
    public void cancelNotification(Context context) {
        getNotificationManager(context).cancel(getNotificationId());
    }
}
