package com.mm.weather.bean;

import java.util.List;

/** Module switches and contents: {"error": 0, "message": "...", "data": [Data, ...]}. */
public class ModuleTreeBean<T> {
    private int error;
    private String message;
    private T data;

    public T getData() {
        return data;
    }

    /**
     * One module (mid "11" to "16"). disp "1" shows it; vcode and channel limit it to app
     * versions and channels.
     */
    public static class Data {
        public String mid;
        public String disp;
        public String vcode;
        public String channel;
        public List<SubTypes> sub_types;

        /** One part of a module: its title (typename) and entries. */
        public static class SubTypes {
            public String mid;
            public String typename;
            public String disp;
            public String vcode;
            public String channel;
            public List<SubDatas> sub_datas;

            /** One entry: title (appname), page URL, image URL and a remark. */
            public static class SubDatas {
                public String appname;
                public String url;
                public String images;
                public String remark;
            }
        }
    }
}
