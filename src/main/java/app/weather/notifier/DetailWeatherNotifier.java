package app.weather.notifier;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.mm.aweather.R;
import com.mm.weather.activity.NotifyClickActivity;
import com.mm.weather.notification.Weather;

/**
 * The once-a-day forecast notification (id 10002) with the Weather's title and content.
 */
public class DetailWeatherNotifier {
    public static final String CHANNEL_ID = "weather_detail";
    public static final int NOTIFICATION_ID = 10002;

    public static void show(Context context, Weather weather) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "天气预报", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent click = new Intent().setComponent(new ComponentName(context, NotifyClickActivity.class))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pi = PendingIntent.getActivity(context, NOTIFICATION_ID, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        nm.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.weather_logo)
                .setContentTitle(weather.getTitle())
                .setContentText(weather.getContent())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(weather.getContent()))
                .setContentIntent(pi)
                .setAutoCancel(true)
                .build());
    }
}
