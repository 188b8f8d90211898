package com.mm.weather.bean.Weather;

import java.io.Serializable;

import util.WeatherUtils;

/** Sky code of one day (e.g. "CLEAR_DAY", "LIGHT_RAIN"). */
public class Skycon implements Serializable {
    private String date;
    private String value;

    public String getValue() {
        return value;
    }

    /** The sky code in Chinese ("小雨", "多云", ...); unknown codes and clear skies read "晴". */
    public String getChineseValue() {
        return value == null ? "" : WeatherUtils.skyconToText(value);
    }
}
