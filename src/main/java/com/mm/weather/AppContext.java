package com.mm.weather;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import org.litepal.LitePal;

import java.util.UUID;

import app.ads.AdsInitializer;
import app.ads.AppLifecycleTracker;
import app.ads.AppCache;
import app.ads.SharedDataStore;
import app.ads.WeatherRefreshManager;
import com.mm.weather.notification.UpdateJobService;
import com.mm.weather.notification.UpdateOutsideAdJobService;
import com.mm.weather.statistics.StatisticsApi;

/**
 * The Application. SDKs that collect data are set up only behind the privacy consent: on a run after
 * the user agreed, here at start; on the first run, by SplashActivity once the user agrees.
 */
public class AppContext extends Application {

    private static AppContext instance;

    public static String oaid = "";
    public static String androidId = "";
    /** The batch id sent with each statistics report. */
    public static String batchId = "";
    /** Statistics are reported only after the privacy consent. */
    public static boolean statisticsEnabled = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        AppLifecycleTracker.register(this);
        if (SharedDataStore.getInstance().getBoolean("agreedPrivacy", false)) {
            preInitSdks(this);
            initSdks(this);
            onPrivacyAgreed(this);
        }
    }

    public static Context getContext() {
        return instance;
    }

    public static AppContext getInstance() {
        return instance;
    }

    public static String getOaid() {
        return oaid;
    }

    /** The device identifier that the reports carry: the OAID where the ad SDK gave one. */
    public static String identifier() {
        return oaid;
    }

    /** This install's user id, made once and kept (not getUserId(): the platform's Context has that). */
    public static String userId() {
        String userId = SharedDataStore.getInstance().getStringOrDefault("userId", "");
        if (TextUtils.isEmpty(userId)) {
            userId = UUID.randomUUID().toString().replace("-", "");
            SharedDataStore.getInstance().setString("userId", userId);
        }
        return userId;
    }

    /** Set-up that needs no network nor device data beyond the app's own. */
    public static void preInitSdks(Context context) {
        if (TextUtils.isEmpty(batchId)) {
            batchId = String.valueOf(System.currentTimeMillis());
        }
    }

    /** The SDKs that may read device data: only after the privacy consent. */
    public static void initSdks(Context context) {
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        AdsInitializer.init(context);
        // The installed apps, for the cache-clean screen ("apps_info_notice" when read).
        AppCache.getInstance().loadInstalledApps(context);
    }

    /** From here on statistics are reported, beginning with this start's report. */
    public static void onPrivacyAgreed(Context context) {
        statisticsEnabled = true;
        StatisticsApi.postStartStatistics("launcher");
        // The system runs the notification's weather update at its update interval, and the out-of-app ad check.
        JobScheduler jobs = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobs.schedule(new JobInfo.Builder(1, new ComponentName(context, UpdateJobService.class))
                .setPeriodic(WeatherRefreshManager.intervalLongMs).build());
        jobs.schedule(new JobInfo.Builder(2, new ComponentName(context, UpdateOutsideAdJobService.class))
                .setPeriodic(WeatherRefreshManager.intervalShortMs).build());
    }
}
