/*
 * Supplies the fixed values that WeatherNotificationBase asks for: the icon resource, notification
 * id 100 and the activity component opened on tap. Building the notification itself is left to the
 * parent.
 */
package com.mm.weather.notification;

import android.content.ComponentName;
import android.content.Context;

import com.mm.aweather.R;
import com.mm.weather.activity.NotifyClickActivity;

import app.weather.notifier.WeatherNotificationBase;

public class SkinWeatherNotificationReceiver extends WeatherNotificationBase {
    public SkinWeatherNotificationReceiver() {
        super();
    }
    @Override
    public void buildNotification(Context context, Weather weather){
        super.buildNotification(context,weather);
    }
    @Override
    public int getIconResId(Weather weather) {
        return R.mipmap.weather_logo;
    }
    @Override
    public int getNotificationId() {
        return 100;
    }
    @Override
    public ComponentName getClickComponent() {
        return new ComponentName("com.mm.aweather", NotifyClickActivity.class.getName());
    }

}
