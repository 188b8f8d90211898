package com.mm.weather.statistics.bean

/**
 * 在线时长类
 */
class OnlineTimeBean(
    var content: List<OnlineContent>?
) : BasicBean() {
}
