package com.mm.weather.bean;

import java.util.List;

/** The matters one can pick auspicious days for, in groups. */
public class ZeJiListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** A group of matters: its name and entries. */
    public static class DataBean {
        private String name;
        private List<SubBean> sub;

        public String getName() {
            return name;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        /** One matter: id, the word (e.g. "嫁娶") and its explanation. */
        public static class SubBean {
            private int id;
            private String word;
            private String info;

            public int getId() {
                return id;
            }

            public String getWord() {
                return word;
            }

            public String getInfo() {
                return info;
            }
        }
    }
}
