package com.mm.weather.model;

import java.util.List;

/** Holidays and working days of one month: {"error": 0, "message": "...", "data": DataBean}. */
public class MonthBean<T> {
    private int error;
    private String message;
    private T data;

    public T getData() {
        return data;
    }

    public static class DataBean {
        public List<ListBean> list;

        /**
         * One marked day. holiday_status: 1 day off (休), 2 working day (班), 3 a holiday named by
         * holiday_name.
         */
        public static class ListBean {
            public int gregorian_year;
            public int gregorian_month;
            public int gregorian_day;
            public int holiday_status;
            public String holiday_name;
        }
    }
}
