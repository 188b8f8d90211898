package com.mm.weather.bean;

/** News channel tree; only its sub-type entry is named (as a view-holder argument). */
public class NativeNewsTreeBean {

    public static class DataDTO {

        public static class SubTypesDTO {
        }
    }
}
