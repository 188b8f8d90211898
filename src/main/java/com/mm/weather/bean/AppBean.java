package com.mm.weather.bean;

/** An installed app: label and package name. */
public class AppBean {
    public String name;
    public String packName;

    public AppBean(String name, String packName) {
        this.name = name;
        this.packName = packName;
    }
}
