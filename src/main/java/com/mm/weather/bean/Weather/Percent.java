package com.mm.weather.bean.Weather;

/** Turns a fraction string into a whole-percentage string for Humidity and Cloudrate. */
final class Percent {
    private Percent() {
    }

    /**
     * "0.82" gives "82". A value above 1 is taken as a percentage already ("82.4" gives "82").
     * Text that is not a number is returned as it is ("" for null).
     */
    static String of(String value) {
        if (value == null) {
            return "";
        }
        try {
            double v = Double.parseDouble(value.trim());
            return String.valueOf(Math.round(v <= 1 ? v * 100 : v));
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
