/*
 * Shows or removes the persistent foreground weather notification according to the
 * notification-enabled preference, and schedules a detailed forecast notification. update is the
 * entry point: it picks showNotification or cancelNotification, and both go through
 * applyNotification. The detail part checks its own preference, the stored date of the last detail
 * notification and the current time from DateUtil. It records today's date after showing, so calls
 * later the same day skip it.
 */
package app.weather.notifier;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mm.weather.notification.ForegroundService;
import com.mm.weather.notification.Weather;

import app.ads.DateUtil;
import app.ads.SharedDataStore;
import app.util.AppConfig;

public class NotificationUpdater {

    public Context context;

    public NotificationUpdater(Context context) {
        this.context = context;
    }

    public static void update(Context context, Weather data) {
        NotificationUpdater updater = new NotificationUpdater(context);

        // The preference defaults to true, so the notification shows until the user turns it off.
        if (SharedDataStore.getInstance().getBoolean(AppConfig.notificationEnabledKey, true)) {
            updater.showNotification(data);
        } else {
            updater.cancelNotification();
        }
    }

    public void cancelNotification() {
        applyNotification(false, null);
    }

    // True when the detail notification has already been shown today
    public final boolean isLocatedCityUnchanged() {
        String lastCity = SharedDataStore.getInstance().getString(AppConfig.PrefKeys.hasShowDetailWeatherNotify);
        String curDate = DateUtil.getCurrentDate();
        return curDate.equals(lastCity);
    }

    public final boolean isInWeatherHours() {
        String curTime = DateUtil.getCurrentTime();
        // The times are compared as strings, which orders them correctly only for zero-padded
        // "HH:mm" values. With that format, "07:30" is inside the morning window, while exactly
        // "06:00" or "09:00" is outside because both bounds are exclusive.
        return curTime.compareTo("06:00") > 0 && curTime.compareTo("09:00") < 0
                || curTime.compareTo("18:00") > 0 && curTime.compareTo("21:00") < 0;
    }

    public final void applyNotification(boolean enabled, final Weather data) {
        // Starting the foreground service with the data is what shows the persistent notification;
        // disabling cancels its id and stops the service.
        if (enabled) {
            ForegroundService.startService(context, data);
        } else {
            NotificationManager nm = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(ForegroundService.NOTIFICATION_ID);
            ForegroundService.stopService(context);
        }

        if (SharedDataStore.getInstance().getBoolean(AppConfig.detailWeatherNotificationKey, true)) {
            // Every check must hold: data present, not yet shown today, title and content
            // non-empty, and the time inside the morning or evening window.
            if (data != null && !isLocatedCityUnchanged() && !TextUtils.isEmpty(data.getTitle()) && !TextUtils.isEmpty(data.getContent()) && isInWeatherHours()) {
                // Posted on the main looper with an 8000 ms delay; the date is stored only after
                // showing, so if the process ends first, a later call can show it again.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 天气预报
                        DetailWeatherNotifier.show(context, data);

                        SharedDataStore.getInstance().setString(AppConfig.PrefKeys.hasShowDetailWeatherNotify, DateUtil.getCurrentDate());
                    }
                }, 8000);
            }
        } else {
            // With the detail preference off, any detail notification already posted is removed.
            NotificationManager nm = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(DetailWeatherNotifier.NOTIFICATION_ID);
        }
    }

    public void showNotification(Weather data) {
        applyNotification(true, data);
    }

}
