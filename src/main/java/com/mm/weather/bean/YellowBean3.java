package com.mm.weather.bean;

import java.io.Serializable;
import java.util.List;

/** Almanac of a day; only the list of its twelve two-hour periods is used. */
public class YellowBean3 {

    public static class DataBean {

        /** The twelve periods of one day (passed to ShiChenActivity as extra "mDataBean"). */
        public static class ListBean implements Serializable {
            private List<HoursBean> hours;

            public List<HoursBean> getHours() {
                return hours;
            }

            public void setHours(List<HoursBean> hours) {
                this.hours = hours;
            }

            /**
             * One two-hour period: time range (shike), luck (jixiong), name (shichen), zodiac
             * clash (shengxiao), evil direction (shafang), fortune gods (caixi), and what is good
             * (yi) and bad (ji) to do.
             */
            public static class HoursBean implements Serializable {
                private String shike;
                private String jixiong;
                private String shichen;
                private String shengxiao;
                private String shafang;
                private String caixi;
                private String yi;
                private String ji;

                public String getShike() {
                    return shike;
                }

                public void setShike(String shike) {
                    this.shike = shike;
                }

                public String getJixiong() {
                    return jixiong;
                }

                public void setJixiong(String jixiong) {
                    this.jixiong = jixiong;
                }

                public String getShichen() {
                    return shichen;
                }

                public void setShichen(String shichen) {
                    this.shichen = shichen;
                }

                public String getShengxiao() {
                    return shengxiao;
                }

                public void setShengxiao(String shengxiao) {
                    this.shengxiao = shengxiao;
                }

                public String getShafang() {
                    return shafang;
                }

                public void setShafang(String shafang) {
                    this.shafang = shafang;
                }

                public String getCaixi() {
                    return caixi;
                }

                public void setCaixi(String caixi) {
                    this.caixi = caixi;
                }

                public String getYi() {
                    return yi;
                }

                public void setYi(String yi) {
                    this.yi = yi;
                }

                public String getJi() {
                    return ji;
                }

                public void setJi(String ji) {
                    this.ji = ji;
                }
            }
        }
    }
}
