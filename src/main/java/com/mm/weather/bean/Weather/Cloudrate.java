package com.mm.weather.bean.Weather;

import java.io.Serializable;

/** Cloud cover of one day; avg is a fraction such as "0.45". */
public class Cloudrate implements Serializable {
    private String date;
    private String avg;

    /** The average as a whole percentage without the sign, e.g. "0.45" gives "45". */
    public String getAvgFormat() {
        return Percent.of(avg);
    }
}
