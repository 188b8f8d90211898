/*
 * Started service that reads update options from its starting intent and cancels location updates
 * registered with a matching PendingIntent. It then reschedules the outside-ad and weather-notify
 * jobs, runs WeatherUpdater, and stops itself when the updater calls back. buildIntent writes the
 * same extras keys that onStart reads. onStart stores the intent in lastIntent before
 * removeLocationUpdates rebuilds a PendingIntent from it, so that order matters.
 */
package com.mm.weather.notification;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.IBinder;
import android.util.Log;

import app.util.Logger;

import app.weather.notifier.WeatherUpdater;

import app.ads.WeatherRefreshManager;

public class UpdateService extends Service {
    public static String actionStartUpdate = "com.mm.aweather.ACTION_START_UPDATE_SERVICE";
    public static String verboseKey = "verbose";
    public static String forceKey = "force";
    public static String firstKey = "first";
    /**
     * Intent from the most recent onStart, which may be null; removeLocationUpdates rebuilds the
     * PendingIntent to cancel from it.
     */
    public Intent lastIntent;


    public UpdateService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Packs the extras that onStart reads, and the last boolean is stored under firstKey. Setting
     * the package limits the implicit action to this app.
     */
    public static Intent buildIntent(Context context, NotificationWeatherBean data, boolean verbose, boolean force, boolean bool) {
        Intent intent = new Intent(actionStartUpdate);
        intent.setPackage("com.mm.aweather");
        intent.putExtra("mData", data);
        intent.putExtra(verboseKey, verbose);
        intent.putExtra(forceKey, force);
        intent.putExtra(firstKey, bool);
        return intent;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * All work happens here; the default onStartCommand delegates to onStart.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        try {
            boolean verbose = false;
            boolean force = false;
            boolean first = true;
            NotificationWeatherBean data = null;
            // lastIntent is written under the service lock. A null intent leaves verbose and force
            // false and first true.
            synchronized (this) {
                lastIntent = intent;
                if (intent != null) {
                    verbose = intent.getBooleanExtra(verboseKey, false);
                    // When forceKey is absent, force defaults to whether the intent carries a
                    // "location" extra.
                    force = intent.getBooleanExtra(forceKey, intent.hasExtra("location"));
                    first = intent.getBooleanExtra(firstKey, true);
                    data = intent.getParcelableExtra("mData");
                }
            }
            // Must run after lastIntent is assigned, because the PendingIntent to cancel is
            // rebuilt from it.
            removeLocationUpdates();
            Logger.info("update方法里开启第一次--->"+data);
            WeatherRefreshManager.getInstance().scheduleOutsideAd(false);
            WeatherRefreshManager.getInstance().scheduleWeatherUpdateNotify(false);
            new WeatherUpdater(this).update(data, verbose, force, first, new Runnable() {
                        @Override
                        public void run() {
                            stopSelf();
                        }
                    }
            );

        } catch (Exception e) {
            Logger.error(" e === " + e.getMessage());
            e.printStackTrace();
        }
    }

    public void removeLocationUpdates() {
        if (lastIntent != null) {
            if (lastIntent.hasExtra(LocationManager.KEY_LOCATION_CHANGED)) {
                Log.d("mmb", "location updated");
            }
        }
        LocationManager locationManager = (LocationManager) this
                .getSystemService(Context.LOCATION_SERVICE);
        // removeUpdates matches by an equal PendingIntent, so only requests made through
        // getService with request code 0 and an intent equal to this one are cancelled.
        locationManager.removeUpdates(createPendingIntent(lastIntent));
    }

    public PendingIntent createPendingIntent(Intent intent) {
        Intent copy;
        // With no intent, the default from buildIntent (null data, all flags false) is used so a
        // PendingIntent can still be formed.
        if (intent == null) {
            copy = buildIntent(this, null, false, false, false);
        } else {
            copy = new Intent(intent);
        }
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, and
        // FLAG_IMMUTABLE stops a sender from filling in the intent.
        PendingIntent pendingIntent = PendingIntent.getService(this, 0,
                copy, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }
}
