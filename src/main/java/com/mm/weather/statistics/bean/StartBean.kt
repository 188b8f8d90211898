/*
 * Startup log record: on construction it sets openway from the argument and derives isreturn from
 * AppContext.identifier(), giving "2" when that identifier is non-empty and "1" otherwise; wakeway
 * stays empty and pushstat is always "1".
 */
package com.mm.weather.statistics.bean

import android.content.Context
import android.text.TextUtils
import com.mm.weather.AppContext

/**
 * 启动日志类
 */
class StartBean(context: Context, openwayStr: String) :
    BasicBean() {
    //启动渠道
    private var openway = ""

    //外部唤醒渠道
    private var wakeway = ""

    //启动类型
    private var isreturn = ""

    //外部推送信号
    private var pushstat = ""

    init {
        initStartData(context, openwayStr)
    }

    fun initStartData(context: Context, openwayStr: String) {
        val isWakeUp = !TextUtils.isEmpty(AppContext.identifier())
        openway = openwayStr  //启动渠道
        wakeway = ""               //外部唤醒渠道
        isreturn = if (isWakeUp) "2" else "1" //启动类型
        pushstat = "1" //外部推送信号
    }
}
