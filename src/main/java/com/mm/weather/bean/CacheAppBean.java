package com.mm.weather.bean;

/**
 * An app's cache folder found by the cache scan: size in bytes and as text (e.g. "12.5MB").
 * isSelect marks it for cleaning; every found cache starts selected.
 */
public class CacheAppBean {
    public String name;
    public String packageName;
    public String path;
    public long cacheSize;
    public String size;
    public boolean isSelect = true;

    public CacheAppBean(String name, String packageName, String path, long cacheSize, String size) {
        this.name = name;
        this.packageName = packageName;
        this.path = path;
        this.cacheSize = cacheSize;
        this.size = size;
    }
}
