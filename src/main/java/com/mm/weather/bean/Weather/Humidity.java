package com.mm.weather.bean.Weather;

import java.io.Serializable;

/** Relative humidity of one day; avg is a fraction such as "0.82". */
public class Humidity implements Serializable {
    private String date;
    private String avg;

    /** The average as a whole percentage without the sign, e.g. "0.82" gives "82". */
    public String getAvgFormat() {
        return Percent.of(avg);
    }
}
