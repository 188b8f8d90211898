// Stand-in for the MobTech tools helper com.mob.tools.utils.ResHelper (only forceCast is used).
package com.mob.tools.utils;

public final class ResHelper {
    private ResHelper() {
    }

    /** Returns obj as T, or defaultValue when obj is null. */
    @SuppressWarnings("unchecked")
    public static <T> T forceCast(Object obj, T defaultValue) {
        if (obj == null) {
            return defaultValue;
        }
        return (T) obj;
    }
}
