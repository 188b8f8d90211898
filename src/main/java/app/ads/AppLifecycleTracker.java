/*
 * Tracks whether the app is in the foreground by counting started activities through one set of
 * activity lifecycle callbacks. The callbacks must be registered once on the Application with
 * register. The first onActivityStarted records foregroundTime. The onActivityStopped that brings
 * the count to zero marks the app as in the background, stores lastBackgroundTime and posts the
 * online duration to StatisticsApi. When the app returns after more than a minute, the next
 * started activity, unless it is one of the listed exempt screens, opens SplashActivity on top of
 * itself.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.util.Logger;

import java.util.Collections;

import com.mm.aweather.R;
import com.mm.weather.activity.CleanAdActivity;
import com.mm.weather.activity.EmptyActivity;
import com.mm.weather.activity.EmptyActivity2;
import com.mm.weather.activity.SplashActivity;
import com.mm.weather.activity.WakeActivity;
import com.mm.weather.statistics.StatisticsApi;
import com.mm.weather.statistics.bean.OnlineContent;
import com.mm.weather.widget.AppWidgetConfigActivity;
import com.mm.weather.widget.AppWidgetConfigActivity2;

/**
 * app生命周期监听处理
 */

public class AppLifecycleTracker {

    /**
     * Wall-clock millis of the last move to the background, or 0 before the first one;
     * onActivityStarted measures the away interval from it.
     */
    public static long lastBackgroundTime = 0;
    /**
     * Wall-clock millis when the started-activity count last rose from 0; subtracted from
     * lastBackgroundTime to get the reported online duration.
     */
    public static long foregroundTime = 0;
    /**
     * Number of activities between onStart and onStop across the whole app, kept by the increment
     * and decrement helpers below.
     */
    public static int foregroundActivityCount = 0;
    /**
     * True only between the stop that drops the count to zero and the next start; it starts false,
     * so a cold launch never triggers the splash redirect.
     */
    public static boolean inBackground;

    public static void register(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The increment helper returns the count before adding one, so this holds only for
                // the activity that takes the count from 0 to 1.
                if (incrementForegroundActivityCount() == 0) {
                    foregroundTime = System.currentTimeMillis();
                }
                if (inBackground) {
                    inBackground = false;
                    Logger.log("foregroundActivityCount == " + getForegroundActivityCount() + ",  activity==" + activity + ",  INTERVAL==" + (System.currentTimeMillis() - getLastBackgroundTime()));
                    // The splash redirect is skipped for the splash, widget-config, empty, clean
                    // and wake screens, and for returns within 60,000 ms. For example, 45 s away
                    // shows no splash, while 90 s away does.
                    if (!(activity instanceof SplashActivity) && !(activity instanceof AppWidgetConfigActivity)
                            && !(activity instanceof AppWidgetConfigActivity2) && !(activity instanceof EmptyActivity)
                            && !(activity instanceof EmptyActivity2) && !(activity instanceof CleanAdActivity)
                            && !(activity instanceof WakeActivity)
                            && System.currentTimeMillis() - getLastBackgroundTime() > 60*1000) {
                        activity.startActivity(new Intent(activity, SplashActivity.class));
                        // Replaces the default window transition so the splash fades in over the
                        // returning activity.
                        activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                decrementForegroundActivityCount();
                // The decrement helper's return value is the old count, so the test re-reads the
                // field after it has changed.
                inBackground = (0 == AppLifecycleTracker.getForegroundActivityCount());
                if (inBackground) {
                    setLastBackgroundTime(System.currentTimeMillis());
                    // The duration is the background time minus foregroundTime. For example, a
                    // foreground start at T and a background move at T+120000 report 120000 ms. It
                    // is reported under the class of the activity that stopped last.
                    StatisticsApi.postOnlinetimeStatistics(Collections.singletonList(new OnlineContent(
                            activity.getClass().getSimpleName(), activity.getClass().getName(), getLastBackgroundTime() - foregroundTime)));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    public static long getLastBackgroundTime() {
        return lastBackgroundTime;
    }

    public static long setLastBackgroundTime(long time) {
        return lastBackgroundTime = time;
    }

    public static int getForegroundActivityCount() {
        return foregroundActivityCount;
    }

    public static int incrementForegroundActivityCount() {
        // Post-increment: the caller sees the value before the change.
        return foregroundActivityCount++;
    }

    public static int decrementForegroundActivityCount() {
        // Post-decrement: returns the count before the change.
        return foregroundActivityCount--;
    }
}
