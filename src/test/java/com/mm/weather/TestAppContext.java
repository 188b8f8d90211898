package com.mm.weather;

import com.mm.weather.statistics.StatisticsApi;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import app.ads.AdsInitializer;
import app.ads.AppLifecycleTracker;
import app.ads.DebouncedClickListener;
import app.ads.SharedDataStore;
import app.util.LocationHelper;
import app.weather.notifier.WeatherUpdater;

/**
 * The Application that Robolectric uses in the tests (it picks "Test" + the manifest's class): each test
 * is a fresh install, so the storage singleton, the consent flag, the activity counts and the event bus
 * that a test before it used start anew.
 */
public class TestAppContext extends AppContext {
    @Override
    public void onCreate() {
        SharedDataStore.instance = null;
        statisticsEnabled = false;
        AppLifecycleTracker.inBackground = false;
        AppLifecycleTracker.foregroundActivityCount = 0;
        AppLifecycleTracker.lastBackgroundTime = 0;
        AppLifecycleTracker.foregroundTime = 0;
        // nor the last tap, the ad SDK's start, the last fix, a running update of a test before
        DebouncedClickListener.lastClickTime = 0;
        AdsInitializer.initialized = false;
        AdsInitializer.adsCallbackDone = false;
        LocationHelper.retried = false;
        LocationHelper.lastLocation = null;
        WeatherUpdater.updating = false;
        StatisticsApi.lastLocateTime = 0;
        try {
            // a new process has a new event bus: no subscribers or sticky events of a test before
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /** Robolectric ends each test's app here: the work that the test started ends with it. */
    @Override
    public void onTerminate() {
        AppRun.settle();
        super.onTerminate();
    }
}
