package app.weather.notifier;

import android.content.Context;

import app.ads.WeatherRefreshManager;

/**
 * One run of the out-of-app interstitial check for UpdateOutsideAdJobService: the ad shows only
 * when its interval has passed and the app is not on screen (WeatherRefreshManager's rules).
 */
public class OutsideAdUpdater {
    public final Context context;

    public OutsideAdUpdater(Context context) {
        this.context = context;
    }

    public void update(Runnable callback) {
        try {
            WeatherRefreshManager.getInstance().scheduleOutsideAd(true);
        } finally {
            if (callback != null) {
                callback.run();
            }
        }
    }
}
