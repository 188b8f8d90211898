package app.ads

import android.content.Context
import app.util.Logger

/**
 * 插屏广告辅助类
 */
class InterstitialAdHelper  {

    companion object {
        /**
         * This only logs. No ad is loaded or shown here.
         */
        fun showInterstitialAd(context: Context) {

            Logger.log("showInterstitialAd...")
        }

    }
}
