package com.mm.weather.bean;

/** Event: the saved city with this code was deleted. */
public class RemoveCity {
    public final String code;

    public RemoveCity(String code) {
        this.code = code;
    }
}
