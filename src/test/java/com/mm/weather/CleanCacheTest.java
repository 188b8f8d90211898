package com.mm.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.mm.weather.activity.CleanAdActivity;
import com.mm.weather.bean.CacheAppBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.ads.AppCache;

/** The cache-clean screen scans the installed apps' cache folders and deletes the chosen ones. */
@RunWith(RobolectricTestRunner.class)
public class CleanCacheTest {

    @Before
    public void freshInstall() {
        AppRun.freshInstall();
        AppCache.getInstance().appBeans.clear();
    }

    static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(AppRun.app().getPackageManager()).installPackage(info);
    }

    /** An app's cache folder on the external storage with one file of the size given. */
    static File cache(String packageName, int bytes) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/cache");
        assertTrue(dir.mkdirs() || dir.isDirectory());
        try (FileOutputStream out = new FileOutputStream(new File(dir, "blob"))) {
            out.write(new byte[bytes]);
        }
        return dir;
    }

    /** Lets the screen's animations and delays run on the main looper's clock. */
    static boolean runUntil(java.util.function.BooleanSupplier done, int seconds) {
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            AppRun.waitFor(() -> false, 20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return done.getAsBoolean();
    }

    @Test
    public void theScreenListsTheInstalledAppsCachesAndDeletesThem() throws Exception {
        install("com.example.maps", "地图");
        install("com.example.video", "视频");
        File maps = cache("com.example.maps", 150 * 1024);
        File video = cache("com.example.video", 60 * 1024);
        File own = cache(AppRun.app().getPackageName(), 200 * 1024);
        File gone = cache("com.example.uninstalled", 300 * 1024);

        // After the privacy consent the app reads its list of installed apps ("apps_info_notice").
        AppContext.initSdks(AppRun.app());
        CleanAdActivity.startActivity(AppRun.app());
        CleanAdActivity screen = AppRun.follow(CleanAdActivity.class, 5000).get();
        assertNotNull(screen);

        assertTrue("scanned", AppRun.waitFor(() -> screen.getCacheApps() != null && screen.getCacheApps().size() == 2
                && screen.getCacheSize() == 210 * 1024, 10000));
        Map<String, CacheAppBean> found = new HashMap<>();
        for (CacheAppBean bean : screen.getCacheApps()) {
            found.put(bean.packageName, bean);
        }
        assertFalse("its own cache is not listed", found.containsKey(AppRun.app().getPackageName()));
        assertEquals("地图", found.get("com.example.maps").name);
        assertEquals(maps.getPath(), found.get("com.example.maps").path);
        assertEquals("0.15MB", found.get("com.example.maps").size);
        assertEquals("0.06MB", found.get("com.example.video").size);
        assertEquals(210 * 1024, screen.getCacheSize());

        assertTrue("cleaned", runUntil(() -> screen.findViewById(com.mm.aweather.R.id.clean_finish).getVisibility() == View.VISIBLE, 15));
        // Every listed cache starts chosen; what is not listed stays.
        assertTrue(found.get("com.example.maps").isSelect && found.get("com.example.video").isSelect);
        assertFalse(maps.exists());
        assertFalse(video.exists());
        assertTrue(own.exists());
        assertTrue(gone.exists());
        assertEquals(java.util.Arrays.asList("已清理", "0.21MB"), AppRun.visibleTexts(screen.findViewById(com.mm.aweather.R.id.clean_finish)));
        // The button only closes the screen, and says so.
        android.widget.TextView done = screen.findViewById(com.mm.aweather.R.id.close_btn);
        assertEquals("完成", done.getText().toString());
        done.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closingTheScreenEarlyKeepsTheCaches() throws Exception {
        install("com.example.maps", "地图");
        File maps = cache("com.example.maps", 150 * 1024);
        CleanAdActivity.startActivity(AppRun.app());
        CleanAdActivity screen = AppRun.follow(CleanAdActivity.class, 5000).get();
        screen.findViewById(com.mm.aweather.R.id.ignore_btn).performClick();
        assertTrue(screen.isFinishing());
        // The list of installed apps arrives only now, after the user left the screen.
        AppContext.initSdks(AppRun.app());
        assertTrue("scanned", AppRun.waitFor(() -> screen.getCacheSize() == 150 * 1024, 10000));
        runUntil(() -> !maps.exists(), 5);
        assertTrue(maps.exists());
    }

    @Test
    public void tinyCachesShowAtLeastTheFloorSize() throws Exception {
        install("com.example.notes", "笔记");
        cache("com.example.notes", 10);
        AppContext.initSdks(AppRun.app());
        CleanAdActivity.startActivity(AppRun.app());
        CleanAdActivity screen = AppRun.follow(CleanAdActivity.class, 5000).get();
        assertTrue(AppRun.waitFor(() -> screen.getCacheApps() != null && screen.getCacheSize() > 0, 10000));
        assertTrue(screen.getCacheSize() >= 119696);
    }
}
