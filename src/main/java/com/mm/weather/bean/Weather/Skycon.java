package com.mm.weather.bean.Weather;

import java.io.Serializable;

/** Sky code of one day (e.g. "CLEAR_DAY", "LIGHT_RAIN"). */
public class Skycon implements Serializable {
    private String date;
    private String value;

    public String getValue() {
        return value;
    }

    /** The sky code in Chinese ("小雨", "多云", ...); unknown codes and clear skies read "晴". */
    public String getChineseValue() {
        if (value == null) {
            return "";
        }
        switch (value) {
            case "PARTLY_CLOUDY_DAY": case "PARTLY_CLOUDY_NIGHT": return "多云";
            case "CLOUDY": return "阴";
            case "LIGHT_RAIN": return "小雨";
            case "MODERATE_RAIN": return "中雨";
            case "HEAVY_RAIN": return "大雨";
            case "STORM_RAIN": return "暴雨";
            case "LIGHT_SNOW": return "小雪";
            case "MODERATE_SNOW": return "中雪";
            case "HEAVY_SNOW": return "大雪";
            case "STORM_SNOW": return "暴雪";
            case "LIGHT_HAZE": return "轻度雾霾";
            case "MODERATE_HAZE": return "中度雾霾";
            case "HEAVY_HAZE": return "重度雾霾";
            case "DUST": return "浮尘";
            case "SAND": return "沙尘";
            case "FOG": return "雾";
            case "WIND": return "大风";
            default: return "晴";
        }
    }
}
