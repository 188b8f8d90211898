package com.mm.weather.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.mm.aweather.R
import app.ads.ChineseCalendarUtils

class NotifyClickActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        if (ChineseCalendarUtils.isActivityRunning(MainActivity::class.java)) {
            //恢复
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.putExtra("city_index", 0)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(mainIntent)
            finish()
        } else {
            //加载首页
            val mainIntent = Intent(this, SplashActivity::class.java)
            startActivity(mainIntent)
            finish()
        }
    }

}
