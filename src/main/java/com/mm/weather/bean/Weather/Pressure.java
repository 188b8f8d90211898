package com.mm.weather.bean.Weather;

import java.io.Serializable;

/** Air pressure of one day in Pa. */
public class Pressure implements Serializable {
    private String date;
    private String avg;

    public String getAvg() {
        return avg;
    }
}
