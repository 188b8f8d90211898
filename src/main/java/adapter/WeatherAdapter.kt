/*
 * Binds each weather name string to a grid cell. The cell's text is the string, its background is
 * the selected variant only when the string equals currentWeather, and its icon is chosen by exact
 * string match against a fixed set of names. Any name outside that set sets no icon.
 */
package adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mm.aweather.R
import l5.a_2

class WeatherAdapter(data: List<String>) :
    a_2<String, BaseViewHolder>(R.layout.item_report_weather, data) {
    /**
     * A plain property: assigning it redraws nothing here, so rows show the new highlight only
     * when they are next bound.
     */
    var currentWeather = "晴天"
    /**
     * The highlight test and the icon choice both use exact string equality, so a name with extra
     * spaces or different wording gets the plain background and no icon.
     */
    override fun i(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tx_view, item)
        holder.setBackgroundResource(
            R.id.root_view,
            if (item.equals(currentWeather)) R.drawable.bg_8dp_33ffffff_select else R.drawable.bg_8dp_33ffffff
        )
        when (item) {
            "雨" -> {
                holder.setImageResource(R.id.img_view, R.drawable.ic_moderate_rain)
            }

            "雪" -> {
                holder.setImageResource(R.id.img_view, R.drawable.ic_heavy_snow)
            }

            "雾" -> {
                holder.setImageResource(R.id.img_view, R.drawable.ic_foggy)
            }

            "霾" -> {
                holder.setImageResource(R.id.img_view, R.drawable.ic_smog)
            }

            "冰雹" -> {
                holder.setImageResource(R.id.img_view, R.drawable.ic_ice_rain)
            }

            "多云" -> {
                holder.setImageResource(R.id.img_view, R.drawable.ic_mostly_cloudy_day)
            }

            "扬沙" -> {
                holder.setImageResource(R.id.img_view, R.drawable.ic_sand_storm)
            }

            "晴天" -> {
                holder.setImageResource(R.id.img_view, R.drawable.ic_sunny)
            }

            "暴雨" -> {
                holder.setImageResource(R.id.img_view, R.drawable.ic_rainstorm)
            }

            "阴天" -> {
                holder.setImageResource(R.id.img_view, R.drawable.ic_overcast)
            }

            "雨夹雪" -> {
                holder.setImageResource(R.id.img_view, R.drawable.ic_sleet)
            }

            "雷阵雨" -> {
                holder.setImageResource(R.id.img_view, R.drawable.ic_thundershower)
            }
        }
    }
}
