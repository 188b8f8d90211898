package com.mm.weather.bean.Weather;

import java.io.Serializable;

/** Ultraviolet level of one day, described in words (e.g. "强"). */
public class Ultraviolet implements Serializable {
    private String date;
    private String desc;

    public String getDesc() {
        return desc;
    }
}
