package app.ads;

import com.mm.weather.bean.AppBean;

import java.util.HashMap;
import java.util.Map;

public class AppCache {
    /**
     * Lazily creates the instance; the second check inside the lock stops concurrent first calls
     * from building two.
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
     * Returns the live map, not a copy, so caller changes affect the cache.
     */
    public Map<String, AppBean> getAppBeans() {
        return appBeans;
    }



    public static AppCache instance;


    public HashMap<String, AppBean> appBeans = new HashMap<>();
    /**
     * Kept apart from appBeans; the two maps are never merged here.
     */
    public HashMap<String, AppBean> locatedBeans = new HashMap<>();

}
