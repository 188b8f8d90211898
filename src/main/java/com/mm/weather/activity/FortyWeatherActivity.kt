package com.mm.weather.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ForecastAdapter
import com.mm.weather.activity.BaseActivity2
import com.mm.aweather.R
import com.mm.weather.bean.Weather.D40
import com.mm.weather.event.WeatherCaiYunDataEvent
import app.binding.FortyWeatherBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ads.StatusBarUtil

class FortyWeatherActivity : BaseActivity2() {

    fun onBackClick(v: View) {
        finish()
    }

    private val weatherDays: MutableList<D40.Day> = ArrayList()

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun Event(event: WeatherCaiYunDataEvent) {
        try {
            weatherDays.clear()

            for (day in event.weather.d40.days) {
                val weatherStr = day.cy_SKYCONWORD
                if (weatherStr.contains("雨") || weatherStr.contains("雪")) {
                    weatherDays.add(day)
                }
            }

            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            val adapter = ForecastAdapter(this, weatherDays)
            binding.recyclerView.adapter = adapter
        } catch (e: Exception) {
            Log.e("FortyWeatherActivity", "Failed to show forty-day weather", e)
        }
    }

    private fun init() {
        EventBus.getDefault().register(this)
        binding.root.findViewById<View>(R.id.back_iv).setOnClickListener { view -> onBackClick(view) }
        binding.root.findViewById<TextView>(R.id.title_tv).text = intent.getStringExtra("title")
    }

    private lateinit var binding: FortyWeatherBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FortyWeatherBinding.inflate(layoutInflater)
        StatusBarUtil.setStatusBarColor(this, resources.getColor(R.color.title_bar_color))
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * 启动该页面
         *
         * @param context 上下文，为空时不启动
         * @param title   标题
         */
        fun start(context: Context?, title: String) {
            if (context == null) return
            val intent = Intent(context, FortyWeatherActivity::class.java)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
