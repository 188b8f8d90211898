package com.mm.weather.bean;

/** The day's shopping code for the clipboard: {"error": 0, "message": "...", "data": "code"}. */
public class CpsKouLinBean {
    private int error;
    private String message;
    private String data;

    public String getData() {
        return data;
    }
}
