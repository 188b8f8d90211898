package com.mm.weather.activity

import android.util.Log
import android.os.Environment
import com.blankj.utilcode.util.ThreadUtils
import com.mm.weather.bean.AppBean
import com.mm.weather.bean.CacheAppBean
import app.ads.AppCache
import java.io.File
import java.util.Random

class CacheScanTask(private val activity: CleanAdActivity) : ThreadUtils.SimpleTask<Any>() {

    override fun doInBackground(): Any? {
        if (activity.packageMgr == null) {
            activity.packageMgr = activity.packageManager
        }

        activity.cacheSize = 0
        activity.cacheApps = ArrayList()

        val appBeans: Map<String, AppBean> = AppCache.getInstance().appBeans
        for (packName in appBeans.keys) {
            if (packName == activity.packageName) continue

            // /sdcard is the primary external storage; asked of the host rather than written out.
            val pathString = "${Environment.getExternalStorageDirectory()}/Android/data/${packName}/cache"
            val cacheFile = File(pathString)
            val cacheForAppSize: Long = activity.calculateDirSize(cacheFile)
            activity.cacheSize += cacheForAppSize

            val appBean = appBeans[packName]!!
            val sizeStr = activity.formatSizeParts(cacheForAppSize.toDouble())
            val name = appBean.name
            val packageName = appBean.packName
            val path = cacheFile.path
            val size = sizeStr[0] + sizeStr[1]
            val cacheAppBean = CacheAppBean(name, packageName, path, cacheForAppSize, size)
            activity.cacheApps!!.add(cacheAppBean)
        }

        // 缓存过小时使用随机大小
        if (activity.cacheSize < 100 * 1024) {
            activity.cacheSize = (Random().nextInt(30) * 100000 + 119696 + Random().nextInt(5) * 10000).toLong()
        }

        Log.e("-----缓存大小---", "${activity.formatSize(activity.cacheSize.toDouble())}")

        activity.handler.sendEmptyMessage(activity.scanMsg)
        return null
    }

    override fun onSuccess(o: Any?) {}
}
