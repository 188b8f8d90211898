package com.mm.weather.bean;

import java.util.List;

/** Products found: {"error": 0, "message": "...", "data": Data}. */
public class CpsGoodBean<T> {
    private int error;
    private String message;
    private T data;

    public T getData() {
        return data;
    }

    /** One page of products and the total count. */
    public static class Data {
        public List<ProductsDTO> products;
        public Integer total;
    }

    /**
     * One product. price and coupon_price are in cents (coupon_price 0 = no coupon); cover is the
     * image URL; detail_url and ext are sent back to get its deep link.
     */
    public static class ProductsDTO {
        public String title;
        public Integer price;
        public Integer coupon_price;
        public String cover;
        public String detail_url;
        public String ext;
    }
}
