package com.mm.weather.bean;

import java.util.List;

/** Shopping categories: {"error": 0, "message": "...", "data": [CategoryListDTO, ...]}. */
public class CpsCategoryBean {
    private int error;
    private String message;
    private List<CategoryListDTO> data;

    public List<CategoryListDTO> getData() {
        return data;
    }

    /** One category: id, name, and select for the tab being shown. */
    public static class CategoryListDTO {
        public Integer id;
        public String name;
        public boolean select;
    }
}
