/*
 * Adapts a cookbook response to ApiResult: code, message and payload come from the private error,
 * message and data fields, and DataBean holds an entry's image, detail, id and title.
 */
package com.mm.weather.bean

import com.xuexiang.xhttp2.model.ApiResult

class HealthCookbookBean<T> : ApiResult<T>() {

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
        var img: String? = null
        var detail: String? = null
        var id: String? = null
        var title: String? = null
    }


}
