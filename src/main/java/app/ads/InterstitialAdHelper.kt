package app.ads

import android.content.Context
import app.util.Logger

/**
 * 插屏广告辅助类
 */
class InterstitialAdHelper  {

    /** Callers reach it through the shared instance: InterstitialAdHelper.instance.show(ctx). */
    fun show(context: Context) = showInterstitialAd(context)

    companion object {
        @JvmField
        val instance = InterstitialAdHelper()

        /**
         * This only logs. No ad is loaded or shown here.
         */
        fun showInterstitialAd(context: Context) {

            Logger.log("showInterstitialAd...")
        }

    }
}
