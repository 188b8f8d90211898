/*
 * Describes one point of an hourly air-quality chart for TravelChart: x is the hour index, y the
 * AQI value, and aqi the optional source record that supplies times. The chart reads its axis
 * label, tap hint and height from the three overrides.
 */
package com.mm.weather.views.TravelChart

import com.blankj.utilcode.util.SpanUtils
import com.mm.weather.bean.Weather.Hourly

data class Item(
    val x: Int,
    val y: Int,
    val aqi: Hourly.Air_quality.Aqi?
) : TravelChart.IItem {

    override fun getXLabel(): CharSequence {
        var time = ""
        // True only when x is a multiple of 6 (0, 6, 12, 18, ...), so every sixth point gets a
        // label and the rest get an empty string.
        if ((x+1) % 6 == 1) {
            time = if (aqi == null) "${x%24}:00" else aqi.hHmmTime
        }
        return time
    }

    /**
     * Maps an AQI value to a Chinese grade by upper bounds; for example, 120 fails the <50 and
     * <100 tests and falls into the <150 band.
     */
    fun getAQIStr(aqi: Int): String {
        val str = when {
            aqi < 50 -> {
                "优"
            }
            aqi < 100 -> {
                "良"
            }
            aqi < 100 -> {
                "良"
            }
            aqi < 150 -> {
                "轻度"
            }
            aqi < 200 -> {
                "中度"
            }
            aqi < 300 -> {
                "重度"
            }
            aqi < 500 -> {
                "严重"
            }
            else -> {
                "严重"
            }
        }
        return str
    }

    override fun getXHint(): CharSequence {
        var time = ""
        // Keeps only the hour part of the record's time, so "08:00" gives "08".
        time = if (aqi != null) aqi.hHmmTime.split(":")[0] else "$x"
        return SpanUtils()
            .append("$time")
            .append("")
            .append("点 ")
            .append(getAQIStr(y))
            .append(" $y")
            .create()

    }


    override fun getYAxis(): Float? {
        // Scales AQI against 300, so y=150 gives 0.5, and values above 300 give more than 1.
        return y / 300f
    }
}
