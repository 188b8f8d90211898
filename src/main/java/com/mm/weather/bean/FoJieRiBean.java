package com.mm.weather.bean;

/** Buddhist festivals of a year: {"error": 0, "message": "...", "data": [DataDTO, ...]}. */
public class FoJieRiBean<T> {
    private int error;
    private String message;
    private T data;

    public T getData() {
        return data;
    }

    /** One festival. */
    public static class DataDTO {
    }
}
