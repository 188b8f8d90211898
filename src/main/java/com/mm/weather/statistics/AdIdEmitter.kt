/*
 * Emits the app's advertising ID, as returned by AdvertisingIdClient.getGoogleAdId for the app
 * context, as a single onNext to each subscriber.
 */
package com.mm.weather.statistics

import com.mm.weather.statistics.bean.AdvertisingIdClient
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import com.mm.weather.AppContext

object AdIdEmitter : ObservableOnSubscribe<String> {
    override fun subscribe(emitter: ObservableEmitter<String>) {
        emitter.onNext(AdvertisingIdClient.getGoogleAdId(AppContext.getContext()))
    }

}
