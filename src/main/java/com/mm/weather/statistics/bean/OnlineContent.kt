/*
 * One page's online-time entry; every field is nullable and mutable.
 */
package com.mm.weather.statistics.bean

class OnlineContent(
    var pageid: String?,
    var pageurl: String?,
    var onlinetime: Long?
)
