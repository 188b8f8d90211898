package com.mm.weather.bean;

/** Articles of one column: {"error": 0, "message": "...", "data": [Data, ...]}. */
public class ArticleBean<T> {
    private int error;
    private String message;
    private T data;

    public T getData() {
        return data;
    }

    /** One article. */
    public static class Data {
    }
}
