package com.mm.weather.bean;

import java.util.List;

/** News of one channel: {"error": 0, "message": "...", "data": [DataBean, ...]}. */
public class NewsBean<T> {
    private int error;
    private String message;
    private T data;

    public T getData() {
        return data;
    }

    /**
     * One news item. imagescount is how many images it shows (1 or 3); the lists set it to -1
     * for an ad slot.
     */
    public static class DataBean {
        private String title;
        private String url;
        private String image;
        private List<String> images;
        private int imagescount;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }

        public List<String> getImages() {
            return images;
        }

        public int getImagescount() {
            return imagescount;
        }

        public void setImagescount(int imagescount) {
            this.imagescount = imagescount;
        }
    }
}
