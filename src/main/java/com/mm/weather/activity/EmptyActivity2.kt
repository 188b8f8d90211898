package com.mm.weather.activity

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import app.util.Logger
import app.ads.WeatherRefreshManager

class EmptyActivity2 : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.log("EmptyActivity2   oncreate`````````")
        val window = window
        window.setGravity(Gravity.START or Gravity.TOP)
        val attributes = window.attributes
        attributes.width = 1
        attributes.height = 1
        attributes.x = 0
        attributes.y = 0
        window.attributes = attributes

        WeatherRefreshManager.getInstance().setActivity(this)
    }
}
