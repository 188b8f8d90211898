package com.mm.common.bean;

/**
 * The common module's answer to the IP report request (ModuleApi.requestIp). Its caller reads
 * nothing from it, so it holds no fields.
 */
public class IpBean<T> {

    public static class Bean {
    }
}
