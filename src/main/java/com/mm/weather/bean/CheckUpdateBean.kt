/*
 * Adapts an update-check response to ApiResult, reading code, message and payload from the private
 * error, message and data fields; ResultData holds the offered version, download URL, update flag,
 * content and APK MD5.
 */
package com.mm.weather.bean

import com.xuexiang.xhttp2.callback.SimpleCallBack
import com.xuexiang.xhttp2.model.ApiResult

class CheckUpdateBean<T> : ApiResult<T>() {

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

    /**
     * Only an error of 0 counts as success.
     */
    override fun isSuccess(): Boolean {
        return error == 0
    }

    class DataBean(param: SimpleCallBack<DataBean?>) {
        var result: ResultData? = null
    }

    class ResultData {
        var version: String? = null
        var versioncode: String? = null
        var channel: String? = null
        var down_url: String? = null
        var mustupdate: Int? = 2
        var content: String? = ""
        var apk_md5: String? = ""
    }
}
