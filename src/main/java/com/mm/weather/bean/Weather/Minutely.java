package com.mm.weather.bean.Weather;

import java.io.Serializable;
import java.util.List;

/**
 * Minute-by-minute rain for the next two hours: 120 intensities (number strings, 0 = dry) and a
 * sentence describing them.
 */
public class Minutely implements Serializable {
    private List<String> precipitation_2h;
    private String description;

    public List<String> getPrecipitation_2h() {
        return precipitation_2h;
    }

    public String getDescription() {
        return description;
    }
}
