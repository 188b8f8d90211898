/*
 * Every subclass screen is locked to portrait and gets its status bar tinted with the shared title
 * bar color as soon as it is created.
 */
package com.mm.weather.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.mm.aweather.R
import app.ads.StatusBarUtil

open class BaseActivity2 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //修改title_bar_color为当前页面titleBar颜色
        StatusBarUtil.setStatusBarColor(this, resources.getColor(R.color.title_bar_color))
    }
}
