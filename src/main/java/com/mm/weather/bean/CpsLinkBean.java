package com.mm.weather.bean;

/** A product's deep link: {"error": 0, "message": "...", "data": Data}. */
public class CpsLinkBean<T> {
    private int error;
    private String message;
    private T data;

    public T getData() {
        return data;
    }

    public static class Data {
        public String dy_deeplink;
    }
}
