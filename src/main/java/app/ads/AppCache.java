/*
 * Keeps one process-wide map of installed apps, keyed by package name, and refills it from the
 * PackageManager on an IO thread. When the refill ends, the app count is posted on the message bus
 * under EventBusKeys.APPS_INFO_NOTICE.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.mm.weather.bean.AppBean;
import com.mm.weather.event.EventBusKeys;

import java.util.HashMap;
import java.util.Map;

public class AppCache {
    /**
     * Double-checked locking; because the instance field is volatile, a second thread does not see
     * a half-built object.
     */
    public static AppCache getInstance() {
        if (instance == null) {
            synchronized (AppCache.class) {
                if (instance == null) {
                    instance = new AppCache();
                }
            }
        }
        return instance;
    }

    /**
     * Hands out the live map, so callers see later refills, and any change they make alters the
     * cache.
     */
    public Map<String, AppBean> getAppBeans() {
        return appBeans;
    }



    public static volatile AppCache instance;


    public HashMap<String, AppBean> appBeans = new HashMap<>();
    public HashMap<String, AppBean> locatedBeans = new HashMap<>();

    /**
     * Reads the installed apps (label, package) into appBeans off the main thread, then posts
     * "apps_info_notice", which the cache-clean screen waits for before it scans their caches.
     */
    public void loadInstalledApps(Context context) {
        final PackageManager pm = context.getApplicationContext().getPackageManager();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Integer>() {
            @Override
            public Integer doInBackground() {
                HashMap<String, AppBean> apps = new HashMap<>();
                for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                    apps.put(info.packageName, new AppBean(String.valueOf(pm.getApplicationLabel(info)), info.packageName));
                }
                // The scan fills a local map first, so appBeans is cleared and refilled in two
                // quick steps rather than staying empty for the whole scan.
                appBeans.clear();
                appBeans.putAll(apps);
                return apps.size();
            }

            @Override
            public void onSuccess(Integer count) {
                bus.MessageBus.get(EventBusKeys.APPS_INFO_NOTICE).post(count);
            }
        });
    }

}
