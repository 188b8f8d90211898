package com.mm.weather.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import app.util.AppConfig
import app.util.Logger
import app.ads.SharedDataStore

class EmptyActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.log("EmptyActivity   oncreate`````````")
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        Handler(Looper.getMainLooper()).post { showAdAfterCreate() }
        SharedDataStore.getInstance().setLong(AppConfig.PrefKeys.outsideInsertAdTime, System.currentTimeMillis())
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.log("EmptyActivity   onNewIntent`````````")
        Handler(Looper.getMainLooper()).post { showAdAfterNewIntent() }
        SharedDataStore.getInstance().setLong(AppConfig.PrefKeys.outsideInsertAdTime, System.currentTimeMillis())
    }

    override fun onResume() {
        super.onResume()
    }

    fun showAdAfterCreate() {
        showInterstitialAd(this)
    }

    fun showAdAfterNewIntent() {
        showInterstitialAd(this)
    }

    private fun showInterstitialAd(activity: Activity) {
        Logger.log("adddd", "showInterstitialAd~~~")
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, EmptyActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
