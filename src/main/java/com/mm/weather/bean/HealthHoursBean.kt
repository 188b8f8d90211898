/*
 * Adapts a health-hours response to ApiResult, exposing the private error, message and data fields
 * as code, message and payload; DataBean wraps a list of ListBean entries with name, time, id,
 * url, total, a string range, and dyjl and ystx.
 */
package com.mm.weather.bean

import com.xuexiang.xhttp2.model.ApiResult

class HealthHoursBean<T> : ApiResult<T>() {

    private var message: String? = null
    private var data: T? = null
    private var error = 0
    override fun getMsg(): String? {
        return message
    }

    override fun getData(): T? {
        return data
    }

    override fun getCode(): Int {
        return error
    }

    override fun isSuccess(): Boolean {
        return error == 0
    }

    class DataBean {
        var list: List<ListBean>? = null
    }

    class ListBean {
        var name: String? = null
        var time: String? = null
        var dyjl: String? = null
        var id: String? = null
        var ystx: String? = null
        var total: String? = null
        var range: List<String>? = null
        var url: String? = null
    }
}
