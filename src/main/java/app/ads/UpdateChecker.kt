/*
 * Asks the update API about this package and decides whether the server's version applies to this
 * install. UpdateObserver receives the response, runs shouldUpdate on its result, and reports to
 * UpdateListener either the download details or a bare negative. Errors report the same negative,
 * so a listener cannot tell a failure from no update.
 */
package app.ads

import android.content.Context
import api.ModuleApi
import app.util.AppConfig
import app.util.AppUtils
import app.util.Logger
import com.mm.weather.bean.CheckUpdateBean
import http.HttpClient2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 更新检查工具类
 */
class UpdateChecker{
    companion object  UpdateCheckHelper {


        /**
         * 判断是否需要更新
         */
        fun shouldUpdate(result: CheckUpdateBean.ResultData,context: Context): Boolean {

            // The server channel may hold several channels joined by underscores, e.g. a_b yields
            // [a, b], while a null or empty value leaves the list empty.
            val channelStr = result.channel
            var split = ArrayList<String>()
            if (channelStr != null && channelStr.isNotEmpty()) {
                if (channelStr.contains("_")) {
                    split = channelStr.split("_").toMutableList() as ArrayList<String>
                } else {
                    split.add(channelStr)
                }
            }
            val versionCodeStr = result.versioncode
            if (versionCodeStr == null || versionCodeStr.isEmpty()) {
                return false
            }
            // versioncode must parse as an Int, and a non-numeric value throws
            // NumberFormatException here.
            val versionCode1 = versionCodeStr.toInt()
            val curVersion = AppUtils.getVersionCode(context)
            if (versionCode1 > curVersion) {
                // A newer version with no channel applies to every install.
                if (result.channel == null || result.channel!!.isEmpty()) {
                    return true
                }
            }

            if (versionCodeStr.toInt() > AppUtils
                    .getVersionCode(context)
            ) {
                // With a channel set, a newer version applies only when this install's channel
                // value is one of the split entries: server 12, local 11, channel a_b and local b
                // gives true.
                if (result.channel != null && !result.channel!!.isEmpty() &&
                    split.contains(AppUtils.getValue(AppConfig.channelKey))
                ) {
                    return true
                }
            }

            return false
        }
        fun checkUpdate(context: Context, listener: UpdateListener) {
            // 直接调用API
            val api = HttpClient2.create(ModuleApi::class.java)
            // The package name is the identifier sent to the API.
            val appName = context.packageName

            api.checkUpdate(appName)
                .subscribeWith(UpdateObserver(context, listener))
        }

        /**
         * 观察者，处理API响应
         */
        class UpdateObserver(
            private val context: Context,
            private val listener: UpdateListener
        ) : Observer<CheckUpdateBean<CheckUpdateBean.DataBean>> {

            override fun onSubscribe(d: Disposable) {}

            override fun onNext(response: CheckUpdateBean<CheckUpdateBean.DataBean>) {
                val result = response.data?.result
                Logger.log("checkUpdate   version code== " + result?.versioncode)
                Logger.log("checkUpdate   url== " + result?.down_url)
                if (shouldUpdate(result!!,context)) {
                    // mustUpdate is true only when mustupdate equals 1. down_url, versioncode and
                    // version must be non-null once shouldUpdate passes, or the !! throws.
                    listener.onUpdateResult(
                        true,
                        result.down_url!!,
                        result.versioncode!!,
                        result.version!!,
                        result.content,
                        result.apk_md5,
                        result.mustupdate != null && result.mustupdate == 1
                    )
                } else {
                    listener.onUpdateResult(false, null, null, null, null, null, false)
                }
            }

            override fun onError(e: Throwable) {
                listener.onUpdateResult(false, null, null, null, null, null, false)
            }

            override fun onComplete() {}

        }
    }

    interface UpdateListener {
        fun onUpdateResult(
            hasUpdate: Boolean,
            downUrl: String?,
            versionCode: String?,
            version: String?,
            content: String?,
            apkMd5: String?,
            mustUpdate: Boolean
        )
    }

}
