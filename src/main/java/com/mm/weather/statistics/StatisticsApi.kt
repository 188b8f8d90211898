/*
 * Sends statistics for app start, online duration, ad events and TopOn ad data as JSON POSTs to
 * AppConfig.statsBaseUrl, and does nothing while AppContext.statisticsEnabled is false. Each
 * public entry point calls getLocateInfo, which fetches the advertising ID on an IO thread through
 * AdIdEmitter. LocateAndReportConsumer then runs on the main thread and reuses or refreshes the
 * location cached in mAMapLocation and lastLocateTime. The callback fills a bean's base data
 * (province, city, district, ad ID) and then its app info (coordinates, location type), serializes
 * it and posts it, ignoring both success and error responses.
 */
package com.mm.weather.statistics

import android.annotation.SuppressLint
import app.util.AppConfig
import com.amap.api.location.AMapLocation
import com.google.gson.Gson
import com.mm.weather.AppContext
import com.mm.weather.statistics.bean.AdBean
import com.mm.weather.statistics.bean.BasicBean
import com.mm.weather.statistics.bean.OnlineContent
import com.mm.weather.statistics.bean.OnlineTimeBean
import com.mm.weather.statistics.bean.StartBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.xuexiang.xhttp2.XHttp
import com.xuexiang.xhttp2.callback.SimpleCallBack
import com.xuexiang.xhttp2.exception.ApiException

class StatisticsApi {
    companion object {
        /**
         * This is a getter, so the base URL is read from AppConfig on every request rather than
         * captured once.
         */
        private val BASE_URL: String
            get() = AppConfig.statsBaseUrl
        /**
         * Shared location cache, assigned by LocateAndReportConsumer after each fix; reading it
         * before the first assignment throws, which is why needLocate checks isInitialized first.
         */
        lateinit var mAMapLocation: AMapLocation
        @JvmField
        var lastLocateTime: Long = 0

        @JvmStatic
        fun postStartStatistics(openway: String) {
            if (!AppContext.statisticsEnabled)
                return
            getLocateInfo(object : LocationCallback {
                override fun onComplete(aaid: String, lat: String, lng: String) {
                    // mAMapLocation is read inside the callback, where it is always initialized:
                    // either needLocate found it set, or the consumer has just assigned it.
                    postStartStatistics(mAMapLocation,openway, aaid, lat, lng)
                }
            })
        }

        @JvmStatic
        fun postOnlinetimeStatistics(onlineContent: List<OnlineContent>) {
            if (!AppContext.statisticsEnabled)
                return
            // toMutableList builds a new list, so items the caller adds or removes while the
            // lookup runs do not change what is sent.
            val onlineContentList = onlineContent.toMutableList()
            getLocateInfo(object : LocationCallback {
                override fun onComplete(aaid: String, lat: String, lng: String) {
                    postOnlinetimeStatistics(mAMapLocation,aaid, onlineContentList, lat, lng)
                }
            })
        }

        @JvmStatic
        fun postAdStatistics(
            advplatform: String,
            advtype: String,
            appid: String,
            tagid: String,
            type: String,
            errorcode: String,
            materialid: String,
            networkPlacementId: String,
            networkFirmId: String,
            adsourcePrice: String,
            precision: String,
            showId: String,
            publisherRevenue: String,
            adunitId: String,
            adunitFormat: String,
            networkType: String,
            subChannel: String,
            channel: String
        ) {
            if (!AppContext.statisticsEnabled)
                return
            getLocateInfo(object : LocationCallback {
                override fun onComplete(aaid: String, lat: String, lng: String) {
                    // The inner overload expects aaid, lat and lng right after materialid, and
                    // every argument is a String, so a misplaced argument still compiles.
                    postAdStatistics(
                        mAMapLocation, 
                        advplatform,
                        advtype,
                        appid,
                        tagid,
                        type,
                        errorcode,
                        materialid,
                        aaid, lat, lng,
                        networkPlacementId,
                        networkFirmId,
                        adsourcePrice,
                        precision,
                        showId,
                        publisherRevenue,
                        adunitId,
                        adunitFormat,
                        networkType,
                        subChannel,
                        channel
                    )
                }
            })
        }

        /**
         * 上传topon广告数据
         */
        @JvmStatic
        fun postTopOnAd(atAdInfoJson: String) {
            // Returning here skips both the advertising ID fetch and any location request.
            if (!AppContext.statisticsEnabled)
                return
            val baseBeand = BasicBean()
            getLocateInfo(object : LocationCallback {
                override fun onComplete(aaid: String, lat: String, lng: String) {

                    // Province, city, district and location type come from the cache, while lat
                    // and lng are empty strings when the cached fix had no address.
                    baseBeand.initBaseData(
                        AppContext.getContext(),
                        mAMapLocation.province,
                        mAMapLocation.city,
                        mAMapLocation.district,
                        aaid
                    )
                    baseBeand.initAppInfoData(
                        AppContext.getContext(),
                        lat,
                        lng,
                        mAMapLocation.locationType
                    )
                    val json1 = JSON.parseObject(Gson().toJson(baseBeand))
                    // A string that is not a JSON object makes fastjson throw here, inside the
                    // callback, and nothing is posted.
                    val json2 = JSON.parseObject(atAdInfoJson)
                    val json = JSONObject()
                    // The TopOn JSON is merged second, so any key it shares with the base bean
                    // overwrites the base bean's value.
                    json.putAll(json1)
                    json.putAll(json2)
                    // Both callbacks are empty, so a failed upload is neither retried nor logged.
                    XHttp.post("/toponad").upJson(json.toString())
                        .baseUrl(BASE_URL).keepJson(true)
                        .execute(object : SimpleCallBack<String>() {
                            override fun onError(e: ApiException) {
                            }

                            override fun onSuccess(t: String?) {
                            }

                        })

                }
            })
        }

        /**
         * Subscribes to AdIdEmitter on an IO thread and delivers the ID to LocateAndReportConsumer
         * on the main thread; the returned Disposable is not kept, so the chain cannot be
         * cancelled from here.
         */
        @SuppressLint("CheckResult")
        private fun getLocateInfo(callback: LocationCallback) {
            Observable.create(AdIdEmitter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LocateAndReportConsumer(callback))
        }

        /**
         * Relocates when there is no fix yet, the fix has locationType 0, or the last fix is more
         * than 60 × 60 × 1000 = 3,600,000 ms old; for example, a fix taken 3,600,001 ms ago
         * triggers a new request.
         */
        internal fun needLocate(): Boolean {
            return (!::mAMapLocation.isInitialized
                    || mAMapLocation.locationType == 0
                    || System.currentTimeMillis() - lastLocateTime > 60 * 60 * 1000)
        }


        /**
         * Only this sender wraps its work in try, so a null aaid makes aaid!! throw, the exception
         * is swallowed, and no start record is posted.
         */
        fun postStartStatistics(
            aMapLocation: AMapLocation,
            openway: String,
            aaid: String?,
            lat: String,
            lng: String
        ) {
            try {
                val baseBeand = StartBean(AppContext.getContext(), openway)
                baseBeand.initBaseData(
                    AppContext.getContext(),
                    aMapLocation.province,
                    aMapLocation.city,
                    aMapLocation.district,
                    aaid!!
                )

                baseBeand.initAppInfoData(
                    AppContext.getContext(),
                    lat,
                    lng,
                    aMapLocation.locationType
                )

                // Gson serializes the bean after both init calls, so the fields they set are part
                // of the /start body.
                XHttp.post("/start").upJson(Gson().toJson(baseBeand))
                    .baseUrl(BASE_URL).keepJson(true)
                    .execute(object : SimpleCallBack<String>() {
                        override fun onError(e: ApiException) {
                        }

                        override fun onSuccess(t: String?) {
                        }

                    })
            } catch (e: Exception) {
                // Failures while reporting are ignored
            }
        }

        /**
         * Builds an OnlineTimeBean from the copied list and posts it to /duration; unlike
         * postStartStatistics, it has no try block around the init calls.
         */
        fun postOnlinetimeStatistics(
            aMapLocation: AMapLocation,
            aaid: String,
            onlineContent: MutableList<OnlineContent>,
            lat: String,
            lng: String
        ) {
            val baseBeand = OnlineTimeBean(onlineContent)
            baseBeand.initBaseData(
                AppContext.getContext(),
                aMapLocation.province,
                aMapLocation.city,
                aMapLocation.district,
                aaid
            )

            baseBeand.initAppInfoData(
                AppContext.getContext(),
                lat,
                lng,
                aMapLocation.locationType
            )

            XHttp.post("/duration").upJson(Gson().toJson(baseBeand))
                .baseUrl(BASE_URL).keepJson(true)
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                    }

                    override fun onSuccess(t: String?) {
                    }

                })
        }


        /**
         * Receives the ad fields from the public overload plus the looked-up aaid, lat and lng,
         * and posts one AdBean to /ad.
         */
        fun postAdStatistics(
            aMapLocation: AMapLocation,
            advplatform: String,
            advtype: String,
            appid: String,
            tagid: String,
            type: String,
            errorcode: String,
            materialid: String,
            aaid: String,
            lat: String,
            lng: String,
            networkPlacementId: String,
            networkFirmId: String,
            adsourcePrice: String,
            precision: String,
            showId: String,
            publisherRevenue: String,
            adunitId: String,
            adunitFormat: String,
            networkType: String,
            subChannel: String,
            channel: String
        ) {
            // AdBean takes the ad fields by position and all of them are Strings, so swapping two
            // compiles and sends the values under the wrong fields.
            val baseBeand = AdBean(advplatform,
                advtype,
                appid,
                tagid,
                type,
                errorcode,
                materialid,
                networkPlacementId,
                networkFirmId,
                adsourcePrice,
                precision,
                showId,
                publisherRevenue,
                adunitId,
                adunitFormat,
                networkType,
                subChannel,
                channel
            )
            baseBeand.initBaseData(
                AppContext.getContext(),
                aMapLocation.province,
                aMapLocation.city,
                aMapLocation.district,
                aaid
            )

            baseBeand.initAppInfoData(
                AppContext.getContext(),
                lat,
                lng,
                aMapLocation.locationType
            )

            XHttp.post("/ad").upJson(Gson().toJson(baseBeand))
                .baseUrl(BASE_URL).keepJson(true)
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                    }

                    override fun onSuccess(t: String?) {
                    }

                })
        }

        /**
         * aaid is the ID emitted by AdIdEmitter; lat and lng are decimal strings, or empty when
         * the location had no address.
         */
        interface LocationCallback {
            fun onComplete(aaid: String, lat: String, lng: String)
        }
    }
}
