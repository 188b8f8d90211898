package manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Keeps the app's open activities (weakly, so finished ones drop out). */
public class ActivityHelper {

    private static final ActivityHelper INSTANCE = new ActivityHelper();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a.isFinishing() || a == activity) {
                it.remove();
            }
        }
        activities.add(new WeakReference<>(activity));
    }
}
