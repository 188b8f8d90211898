/*
 * Takes a snapshot of device and environment state: Wi-Fi identity, IP address, location fix,
 * battery, SIM, operator, brightness, volume, USB, CPU and lock-screen state. Every field starts
 * empty, and only initAppInfoData fills them, reading from NetworkUtils and ActivityChecker at the
 * moment it is called. BasicBean owns one instance and forwards its own initAppInfoData call here.
 */
package com.mm.weather.statistics.bean

import android.content.Context
import app.ads.NetworkUtils
import util.ActivityChecker

/**
 * 设备及环境信息
 */
class AppInfo {
    private var mac = ""
    private var ssid = ""
    private var bssid = ""
    private var ipAddress = ""
    private var locationType = ""
    private var lat = ""
    private var lng = ""
    private var ele = ""
    private var state = ""
    private var temperature = ""
    private var insertsim = ""
    private var operatortype = ""
    private var brightness = ""
    private var volume = ""
    private var usb = ""
    private var cpu = ""
    private var lockscreen = ""

    /**
     * Maps the location type code to a label: 0 gives the failure label, 1 gives "GPS" and 6 gives
     * the base-station label; any other code, for example 2, falls through to "Wifi".
     */
    private fun getLocationTypeStr(type: Int): String {
        return when (type) {
            0 -> "定位失败"
            1 -> "GPS"
            6 -> "基站"
            else -> "Wifi"
        }
    }

    fun initAppInfoData(context: Context, latStr: String, lngStr: String, locationType: Int) {
        // mac is set to empty on every call; no lookup fills it.
        mac = ""         //手机Mac地址      为空
        ssid = NetworkUtils.getSsid(context)       //WiFi的Ssid
        bssid = NetworkUtils.getBssid(context)     //WiFi的Bssid
        ipAddress = NetworkUtils.getIpAddress(context)//当前手机Ip
        // The fix's type code is stored as its label (getLocationTypeStr).
        this.locationType = getLocationTypeStr(locationType)   //定位方式
        lat = latStr        //纬度
        lng = lngStr        //经度
        ele = "" + ActivityChecker.getBatteryLevel(context)   //电量
        state = if (ActivityChecker.isCharging(context)) "1" else "0"  //是否在充电 1充电中 0未充电
        temperature = ActivityChecker.getTemperature(context)//温度
        insertsim = "" + ActivityChecker.getSimState(context)    //SIM卡状态
        operatortype = ActivityChecker.getOperatorType(context)     //运营商类型
        brightness = "" + ActivityChecker.getBrightness(context)   //亮度
        volume = "" + ActivityChecker.getVolume(context)      //音量
        usb = "" + ActivityChecker.getUsbState(context)           //是否在USB充电
        cpu = ActivityChecker.getCpuInfo()             //cpu信息
        lockscreen = "" + ActivityChecker.getLockScreenState(context)    //是否在锁屏状态
    }
}
