/*
 * Base for statistics records: holds the app, device, channel, location and identifier fields
 * shared by each subclass, plus one AppInfo for environment state. A subclass is constructed with
 * all of these fields empty. A caller then fills them with initBaseData and, separately,
 * initAppInfoData, and either method can run again to refresh the values read at that moment.
 */
package com.mm.weather.statistics.bean

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.ads.NetworkUtils
import util.ActivityChecker
import app.util.AppConfig
import app.util.AppUtils
import com.mm.weather.AppContext
import com.mm.aweather.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 基类参数
 */
open class BasicBean {
    private var imei = ""
    private var apppackage = ""
    private var deviceid = ""
    private var uid = ""
    private var muid = ""
    private var appname = ""
    private var appqid = ""
    private var appcqid = ""
    private var appver = ""
    private var appverint = ""
    private var os = ""
    private var osversion = ""
    private var device = ""
    private var devicebrand = ""
    private var province = ""
    private var city = ""
    private var country = ""
    private var pixel = ""
    private var network = ""
    private var istourist = ""
    private var obatchid = ""
    private var isyueyu = ""
    private var aaid = ""
    private var oaid = ""
    private var ts = ""
    private var rt = ""
    /**
     * Public and replaceable, unlike the other fields; initAppInfoData below fills whichever
     * instance this field holds at call time.
     */
    var appinfo = AppInfo()

    fun initAppInfoData(context: Context, latStr: String, lngStr: String, locationType: Int) {
        appinfo.initAppInfoData(context, latStr, lngStr, locationType)
    }

    fun initBaseData(
        context: Context,
        provinceStr: String,
        cityStr: String,
        district: String,
        aaidStr: String
    ) {
        imei = ActivityChecker.getImei(context)
        apppackage = context.packageName
        // The ANDROID_ID lookup can return null; the elvis operator stores an empty string
        // instead, so the field stays non-null.
        deviceid = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        uid = ActivityChecker.getUid(context)
        muid = "0"
        appname = context.getString(R.string.app_name)              //app名称
        // appqid is the channel metadata value, one space, then the current date as eight digits
        // (year, month, day) in the device's default time zone; appcqid keeps only the channel
        // part.
        val df: DateFormat = SimpleDateFormat("yyyyMMdd")
        appqid = AppUtils.getMetaData(AppConfig.channelKey) + " " + df.format(
            Date(
                System.currentTimeMillis()
            )
        )         //app渠道号+当前日期    yyyyMMdd
        appcqid = AppUtils.getMetaData(AppConfig.channelKey)            //appqid字段的app渠道号部分
        appver = ActivityChecker.getAppVersion(context)            //app版本号
        appverint = ActivityChecker.getAppVersionInt(context)       //app版本号的数字形式
        os = "Android"
        osversion = "" + android.os.Build.VERSION.SDK_INT       //手机操作系统版本
        device = android.os.Build.MODEL              //设备类型
        devicebrand = android.os.Build.BRAND             //设备品牌
        province = provinceStr
        city = cityStr       //城市名称
        country = district                 //区名
        pixel = ActivityChecker.getPixel(context)                           //像素
        network = NetworkUtils.getNetworkType(context)            //网络类型
        istourist = "1"         //是否是游客
        obatchid = AppContext.batchId       //批次ID
        isyueyu = "" + ActivityChecker.getYueyuFlag() //是否越狱
        // aaid and oaid both receive the same AppContext.identifier() value.
        aaid = AppContext.identifier()
        oaid = AppContext.identifier()
        // ts is epoch seconds: milliseconds divided by 1000 with truncation, so 1500 ms gives "1".
        ts = (System.currentTimeMillis() / 1000).toString()
        rt = "0"
    }
}
