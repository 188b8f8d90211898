package com.mm.weather.bean;

/** Auspicious days for one matter: {"error": 0, "message": "...", "data": [DataBean, ...]}. */
public class ZeJiFragmentBean<T> {
    private int error;
    private String message;
    private T data;

    public T getData() {
        return data;
    }

    /**
     * One auspicious day: its solar date, lunar month and day, the year, month and day stems and
     * branches (gzy, gzm, gzd), zodiac, day spirits and mansion, and days from today (0 = today).
     */
    public static class DataBean {
        private int gregorian_year;
        private int gregorian_month;
        private int gregorian_day;
        private int days;
        private String lunar_month;
        private String lunar_day;
        private String gzy;
        private String gzm;
        private String gzd;
        private String shengxiao;
        private String zhishen;
        private String shiershen;
        private String xinxiu;

        public int getGregorian_year() {
            return gregorian_year;
        }

        public int getGregorian_month() {
            return gregorian_month;
        }

        public int getGregorian_day() {
            return gregorian_day;
        }

        public int getDays() {
            return days;
        }

        public String getLunar_month() {
            return lunar_month;
        }

        public String getLunar_day() {
            return lunar_day;
        }

        public String getGzy() {
            return gzy;
        }

        public String getGzm() {
            return gzm;
        }

        public String getGzd() {
            return gzd;
        }

        public String getShengxiao() {
            return shengxiao;
        }

        public String getZhishen() {
            return zhishen;
        }

        public String getShiershen() {
            return shiershen;
        }

        public String getXinxiu() {
            return xinxiu;
        }
    }
}
