// Stand-in for the video player SDK's preference store com.draralio.sdk.common.util.PreferenceUtil.
// No Context is handed to it, so values are kept per table in memory for the life of the process.
// putAsy stores at once (the real write is asynchronous); get returns the stored value, or the
// default when the key is missing or holds another type.
package com.draralio.sdk.common.util;

import java.util.HashMap;
import java.util.Map;

public final class PreferenceUtil {
    private static final Map<String, Map<String, Object>> tables = new HashMap<>();

    private PreferenceUtil() {
    }

    public static synchronized void putAsy(String table, String key, Object value) {
        Map<String, Object> values = tables.get(table);
        if (values == null) {
            values = new HashMap<>();
            tables.put(table, values);
        }
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <V> V get(String table, String key, V defaultValue) {
        Map<String, Object> values = tables.get(table);
        Object value = values == null ? null : values.get(key);
        if (value == null || (defaultValue != null && !defaultValue.getClass().isInstance(value))) {
            return defaultValue;
        }
        return (V) value;
    }
}
