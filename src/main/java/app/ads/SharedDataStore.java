/*
 * Lazily created process-wide store over the private "share_data" preferences file, reached
 * through getInstance. One Editor is shared by all setters. Each setter commits synchronously, so
 * it blocks the calling thread until the write to disk finishes. Getters read straight from the
 * preferences with caller-supplied defaults.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.mm.weather.AppContext;

public class SharedDataStore {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    public static volatile SharedDataStore instance;

    public String fileName = "share_data";

    public SharedPreferences prefs;
    /**
     * Created once and reused; each setter puts one key and commits it immediately.
     */
    public SharedPreferences.Editor editor;

    public SharedDataStore() {
        // AppContext must already hold a context when the first getInstance call is made.
        prefs = AppContext.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static SharedDataStore getInstance() {
        if (instance == null) {
            synchronized (SharedDataStore.class) {
                if (instance == null)
                    instance = new SharedDataStore();
            }
        }
        return instance;
    }

    /**
     * return boolean
     */
    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /**
     * return int
     */
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    /**
     * return long
     */
    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key) {
        // A missing key reads as "" rather than null.
        return prefs.getString(key, "");
    }

    public String getStringOrDefault(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * put boolean
     */
    public void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * put int
     */
    public void setInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * put long
     */
    public void setLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * put string
     */
    public void setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }
}
