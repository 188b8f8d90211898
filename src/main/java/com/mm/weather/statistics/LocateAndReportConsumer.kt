/*
 * Takes the advertising ID from the Rx chain and passes it to a LocationCallback along with
 * latitude and longitude strings. If StatisticsApi.needLocate() reports the cached location is
 * still usable, it reads StatisticsApi.mAMapLocation directly. Otherwise it starts a new location
 * request, refreshes that shared cache and timestamp, and then calls back.
 */
package com.mm.weather.statistics

import android.text.TextUtils
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import io.reactivex.functions.Consumer
import lib.base.location.util.LocationHelper

/**
 * 定位并上报
 */
class LocateAndReportConsumer(private val callback: StatisticsApi.Companion.LocationCallback) :
    Consumer<String> {
    override fun accept(t: String) {
        if (!StatisticsApi.needLocate()) {
            var latitude = ""
            var longitude = ""
            // Coordinates stay empty strings unless the fix has a non-empty address, so a fix
            // without an address reports blank lat and lng.
            if (!TextUtils.isEmpty(StatisticsApi.mAMapLocation.address)) {
                latitude = "$latitude${StatisticsApi.mAMapLocation.latitude}"
                longitude = "$longitude${StatisticsApi.mAMapLocation.longitude}"
            }

            callback.onComplete(t,latitude,longitude)
            return
        }

        LocationHelper().startLocation(object : AMapLocationListener {
            override fun onLocationChanged(aMapLocation: AMapLocation) {
                // Updating the timestamp and cache here is what lets needLocate skip relocating
                // for the next hour.
                StatisticsApi.lastLocateTime = System.currentTimeMillis()
                StatisticsApi.mAMapLocation = aMapLocation
                var latitude = ""
                var longitude = ""
                if (!TextUtils.isEmpty(aMapLocation.address)) {
                    latitude = "$latitude${aMapLocation.latitude}"
                    longitude = "$longitude${aMapLocation.longitude}"
                }

                callback.onComplete(t,latitude,longitude)
            }

        })
    }
}
