package com.mm.weather.bean.Weather;

import java.io.Serializable;
import java.util.ArrayList;

/** The 40-day outlook: one entry per day, starting today. */
public class D40 implements Serializable {
    public ArrayList<Day> days;

    /**
     * One day of the outlook. date is "yyyy-MM-dd". cy_TMAX and cy_TMIN are temperatures (number
     * strings, possibly with decimals), cy_SKYCON a sky code and cy_SKYCONWORD its Chinese text;
     * the 40-day screens overwrite the first days with the 15-day forecast.
     */
    public static class Day implements Serializable {
        private String date;
        private String cy_TMAX;
        private String cy_TMIN;
        private String cy_SKYCON;
        private String cy_SKYCONWORD;

        public String getCy_TMAX() {
            return cy_TMAX;
        }

        public void setCy_TMAX(String cy_TMAX) {
            this.cy_TMAX = cy_TMAX;
        }

        public String getCy_TMIN() {
            return cy_TMIN;
        }

        public void setCy_TMIN(String cy_TMIN) {
            this.cy_TMIN = cy_TMIN;
        }

        public String getCy_SKYCON() {
            return cy_SKYCON;
        }

        public void setCy_SKYCON(String cy_SKYCON) {
            this.cy_SKYCON = cy_SKYCON;
        }

        public String getCy_SKYCONWORD() {
            return cy_SKYCONWORD;
        }

        public void setCy_SKYCONWORD(String cy_SKYCONWORD) {
            this.cy_SKYCONWORD = cy_SKYCONWORD;
        }

        /** cy_TMAX rounded to a whole number, e.g. "25.6" gives "26". */
        public String getCy_TMAXFormat() {
            return DateText.rounded(cy_TMAX);
        }

        /** cy_TMIN rounded to a whole number, e.g. "-3.4" gives "-3". */
        public String getCy_TMINFormat() {
            return DateText.rounded(cy_TMIN);
        }

        /** The day as "yyyy-MM-dd" (the key of the calendar's weather map). */
        public String getDateYMD() {
            return DateText.ymd(date);
        }

        /** The day as "MM/dd". */
        public String getDateSlash() {
            return DateText.monthDay(date);
        }
    }
}
