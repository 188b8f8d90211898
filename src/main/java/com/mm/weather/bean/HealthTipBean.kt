/*
 * Adapts a health-tip response to ApiResult, mapping the private error, message and data fields to
 * code, message and payload, with success only when error is 0; DataBean carries appropriate,
 * avoid and exp texts, the_date, fruit and food names and ids, and image paths.
 */
package com.mm.weather.bean

import com.xuexiang.xhttp2.model.ApiResult

class HealthTipBean<T> : ApiResult<T>() {

    private var error = 0
    private var message: String? = null
    private var data: T? = null
    override fun getCode(): Int {
        return error
    }

    override fun getMsg(): String? {
        return message
    }

    override fun getData(): T? {
        return data
    }

    override fun isSuccess(): Boolean {
        return error == 0
    }

    class DataBean {
        var appropriate: String? = null
        var exp: String? = null
        var avoid: String? = null
        var the_date: String? = null
        var fruit_name: String? = null
        var fruit_id: String? = null
        var food_id: String? = null
        var food_name: String? = null
        var imgpath: List<String>? = null
    }
}
