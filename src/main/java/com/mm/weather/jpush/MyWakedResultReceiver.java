/*
 * Reacts to a push-SDK wake event by waiting five seconds on a background timer and then starting
 * UpdateService through startUpdateService.
 */
package com.mm.weather.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.service.WakedResultReceiver;

import com.mm.weather.notification.UpdateService;

import com.mm.weather.AppContext;
import com.mm.weather.notification.NotificationWeatherBean;

import java.util.Timer;
import java.util.TimerTask;

public class MyWakedResultReceiver extends WakedResultReceiver {

    @Override
    public void onWake(Context context, int wakeType) {
        super.onWake(context, wakeType);
            try {
                Log.e("mmb", "MyWakedResultReceiver---->" + wakeType);
                // Runs on the timer thread after onWake has returned, and takes the application
                // context from AppContext rather than the receiver's context.
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        MyWakedResultReceiver.startUpdateService(AppContext.getContext(), null, true, false);
                    }
                };
                // A daemon timer, so its thread does not keep the process alive; the single task
                // fires once after 5000 ms.
                Timer timer = new Timer(true);
                timer.schedule(timerTask, 5000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public static void startUpdateService(Context activity, NotificationWeatherBean request, boolean backgroundDownload, boolean force) {
        try {
            // startService throws IllegalStateException when the platform refuses to start a
            // service from the background; that case is dropped silently, so a refused start just
            // skips this refresh.
            activity.startService(UpdateService.buildIntent(activity, request, backgroundDownload, force, false));
        } catch (IllegalStateException e) {
        }
    }

}
