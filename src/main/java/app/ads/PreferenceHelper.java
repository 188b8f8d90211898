/*
 * Stores simple preference values in one SharedPreferences held in a static field, which the
 * static getters and setters share. An instance supplies the context, and optionally a file name
 * through setPrefsName, and init then opens the file. Until init has run, the getters return their
 * defaults and the setters do nothing. Writes use apply, so they return before reaching disk.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class PreferenceHelper {

    /**
     * Set only by init; a later init with another name replaces it for every caller.
     */
    public static SharedPreferences sharedPreferences;
    /**
     * Marker meaning no mode was chosen; init swaps it for MODE_PRIVATE.
     */
    public static int DEFAULT_MODE = -1;
    public Context context;
    public static Gson gson;
    public int mode;
    public String prefsName;

    public PreferenceHelper(Context context) {
        this.context = context;
        gson = new Gson();
        mode = DEFAULT_MODE;
    }

    public static int getIntValue(String key, int defValue) {
        if (sharedPreferences == null) return defValue;
        return sharedPreferences.getInt(key, defValue);
    }

    public static boolean isFan() {
        if (sharedPreferences == null) return false;
        return sharedPreferences.getBoolean("isFan", false);
    }

    public static String getStringValue(String key) {
        return getStringValueOrDefault(key, "");
    }

    public static String getStringValueOrDefault(String key, String defValue) {
        if (sharedPreferences == null) return defValue;
        return sharedPreferences.getString(key, defValue);
    }

    public static void putIntValue(String key, int value) {
        if (sharedPreferences == null) return;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putStringValue(String key, String value) {
        if (sharedPreferences == null) return;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Defaults the file name to the package name when none or an empty one was given. Any mode
     * other than the three listed constants falls back to MODE_PRIVATE.
     */
    public void init() {
        if (context == null) return;
        if (prefsName == null || prefsName.isEmpty()) {
            prefsName = context.getPackageName();
        }
        if (mode == DEFAULT_MODE || (mode != Context.MODE_PRIVATE && mode != Context.MODE_WORLD_READABLE && mode != Context.MODE_WORLD_WRITEABLE)) {
            mode = Context.MODE_PRIVATE;
        }
        sharedPreferences = context.getSharedPreferences(prefsName, mode);
    }

    public PreferenceHelper setPrefsName(String prefsName) {
        this.prefsName = prefsName;
        return this;
    }
}
