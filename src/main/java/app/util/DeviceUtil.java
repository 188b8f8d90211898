package app.util;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

/** Tells a MIUI (Xiaomi) system apart, which installs packages through its own installer. */
public class DeviceUtil {

    public static boolean isMiui(Context context) {
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            Method get = props.getMethod("get", String.class, String.class);
            String version = (String) get.invoke(null, "ro.miui.ui.version.name", "");
            if (version != null && !version.isEmpty()) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
