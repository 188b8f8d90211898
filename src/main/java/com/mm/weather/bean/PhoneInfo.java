package com.mm.weather.bean;

/**
 * Device facts sent as JSON with a feedback message: CPU, brand, app channel, model and Android
 * version. The field names are the JSON keys.
 */
public class PhoneInfo {
    private String CPU;
    private String 手机品牌;
    private String ＿51天气;
    private String 手机型号;
    private String 系统版本;

    public void setCPU(String CPU) {
        this.CPU = CPU;
    }

    public void set手机品牌(String 手机品牌) {
        this.手机品牌 = 手机品牌;
    }

    public void set＿51天气(String ＿51天气) {
        this.＿51天气 = ＿51天气;
    }

    public void set手机型号(String 手机型号) {
        this.手机型号 = 手机型号;
    }

    public void set系统版本(String 系统版本) {
        this.系统版本 = 系统版本;
    }
}
