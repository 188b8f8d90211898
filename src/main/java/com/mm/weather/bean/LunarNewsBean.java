package com.mm.weather.bean;

import java.util.List;

/** Almanac news of one column: {"error": 0, "message": "...", "data": DataDTO}. */
public class LunarNewsBean<T> {
    private int error;
    private String message;
    private T data;

    public T getData() {
        return data;
    }

    public static class DataDTO {
        private List<ListsDTO> lists;

        public List<ListsDTO> getLists() {
            return lists;
        }

        /** One article: its column (typeid, typename), title, intro, image URL and page URL. */
        public static class ListsDTO {
            private String typeid;
            private String typename;
            private String title;
            private String intro;
            private String image;
            private String url;

            public String getTypeid() {
                return typeid;
            }

            public String getTypename() {
                return typename;
            }

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
