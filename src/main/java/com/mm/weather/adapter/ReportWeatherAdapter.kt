/*
 * A grid of weather labels for the user to pick from. Each cell shows its label and a matching
 * icon. The cell whose text equals selectedWeather gets the highlighted background.
 */
package com.mm.weather.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mm.aweather.R

class ReportWeatherAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_report_weather, data) {

    /**
     * Compared by exact string equality in convert. A change shows only on rows that are bound
     * again afterwards.
     */
    var selectedWeather: String = "晴天"

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tx_view, item)
        var color = R.drawable.bg_8dp_33ffffff
        if (item == selectedWeather) color = R.drawable.bg_8dp_33ffffff_select
        holder.setBackgroundResource(R.id.root_view, color)

        // A label outside these cases leaves img_view as it was on the reused holder.
        when (item) {
            "雨" -> holder.setImageResource(R.id.img_view, R.drawable.ic_moderate_rain)
            "雪" -> holder.setImageResource(R.id.img_view, R.drawable.ic_heavy_snow)
            "雾" -> holder.setImageResource(R.id.img_view, R.drawable.ic_foggy)
            "霾" -> holder.setImageResource(R.id.img_view, R.drawable.ic_smog)
            "冰雹" -> holder.setImageResource(R.id.img_view, R.drawable.ic_ice_rain)
            "多云" -> holder.setImageResource(R.id.img_view, R.drawable.ic_mostly_cloudy_day)
            "扬沙" -> holder.setImageResource(R.id.img_view, R.drawable.ic_sand_storm)
            "晴天" -> holder.setImageResource(R.id.img_view, R.drawable.ic_sunny)
            "暴雨" -> holder.setImageResource(R.id.img_view, R.drawable.ic_rainstorm)
            "阴天" -> holder.setImageResource(R.id.img_view, R.drawable.ic_overcast)
            "雨夹雪" -> holder.setImageResource(R.id.img_view, R.drawable.ic_sleet)
            "雷阵雨" -> holder.setImageResource(R.id.img_view, R.drawable.ic_thundershower)
        }
    }
}
