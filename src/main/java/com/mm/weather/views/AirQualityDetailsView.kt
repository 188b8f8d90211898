/*
 * Renders six air-quality readings as a two-row grid inside a ShadowLinearLayout: PM2.5, PM10 and
 * SO2 on top, NO2, CO and O3 below, with thin vertical dividers between cells and a horizontal
 * divider between rows. setData builds every cell through getAirView, which inflates the item
 * layout, colours the value via WeatherUtils and attaches a click handler. The handler shows a tip
 * popup whose arrow and horizontal offset depend on the cell index 0–5, so each index must match
 * its column. Only one popup is shown at a time, tracked in mPopupWindow.
 */
package com.mm.weather.views

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.mm.aweather.R
import com.mm.weather.bean.Weather.Realtime

import app.ads.DensityUtil
import app.ads.TextLayoutUtil
import util.WeatherUtils
import app.util.DisplayUtils
import app.util.ScreenUtils

class AirQualityDetailsView : ShadowLinearLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * When true, items use R.layout.item_air_info and receive a top margin; nothing shown here
     * sets it to false.
     */
    private var isDefaultLayout = true

    private var lineColor = 0

    private var itemLayoutId = 0

    /**
     * The last popup created; a new one is only built when this is null or no longer showing.
     */
    private var mPopupWindow: PopupWindow? = null

    /**
     * Adds a 0.5dp wide, full-height divider, vertically centred, between two cells of a row.
     */
    private fun addLine(linearLayout: LinearLayout) {
        val line = View(context)
        line.setBackgroundColor(Color.parseColor("#FFF9F9F9"))
        val layout = LinearLayout.LayoutParams(dip2px(.5f), LayoutParams.MATCH_PARENT)
        layout.gravity = Gravity.CENTER_VERTICAL
        linearLayout.addView(line, layout)
    }

    /**
     * Each cell gets width 0 with weight 1, so the three cells of a row share its width equally
     * regardless of content.
     */
    private fun airAddView(
        linearLayout: LinearLayout,
        view: View,
        top: Float,
        bottomm: Float
    ) {
        val layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        if (isDefaultLayout) {
            layoutParams.topMargin = dip2px(top)
        }
        layoutParams.bottomMargin = dip2px(bottomm)
        linearLayout.addView(view, layoutParams)
    }

    /**
     * Title is not read here; the tip text is chosen by matching name against the six pollutant
     * names, and any other name gives an empty tip, so clicking does nothing.
     */
    private fun getAirView(
        title: String,
        name: String,
        value: String,
        color: Int,
        i: Int
    ): View {
        if (isDefaultLayout) {
            itemLayoutId = R.layout.item_air_info
        }
        val view = LayoutInflater.from(context).inflate(itemLayoutId, null)
        val name_tv2 = view.findViewById<TextView>(R.id.name_tv2)
        val value_tv = view.findViewById<TextView>(R.id.value_tv)
        name_tv2.text = name
        value_tv.text = value
        value_tv.setTextColor(color)
        var content = ""
        when (name) {
            "臭氧" -> {
                content = "臭氧:刺激呼吸道，易造成胸闷咳嗽、咽喉肿痛、引起支气管炎和肺气肿。"
            }
            "一氧化碳" -> {
                content = "一氧化碳:易造成缺氧、头晕严重者会窒息，对贫血、呼吸困难和心脏病人群伤害极大。"
            }
            "二氧化氮" -> {
                content = "二氧化氮:吸入过多容易刺激上呼吸道和眼睛，造成咽喉不适、干咳等。"
            }
            "二氧化硫" -> {
                content = "二氧化硫:会形成气溶胶和烟雾，随呼吸进入到肺部，使人呼吸困难，并会损伤肺部。"
            }
            "粗颗粒物" -> {
                content = "粗颗粒物:会累积在呼吸系统中，对大气能见度影响大，可能引发多种疾病。"
            }
            "细颗粒物" -> {
                content = "细颗粒物:可吸入到细支气管和肺泡。引起呼吸道疾病、心血管病和肺癌。"
            }
        }
        // A click while a popup is already showing is ignored rather than replacing it.
        view.setOnClickListener {
            if (TextUtils.isEmpty(content)) {
                return@setOnClickListener
            }
            if ((mPopupWindow != null) && mPopupWindow!!.isShowing) {
                return@setOnClickListener
            }
            val contentView = LayoutInflater.from(context).inflate(R.layout.weather_tip, null)
            val iv_triangle = contentView.findViewById<ImageView>(R.id.iv_triangle)
            // Measuring with unspecified specs gives the arrow a measured height before the popup
            // is laid out, which feeds textH below.
            contentView.measure(0, 0)
            val measuredHeight = iv_triangle.measuredHeight
            var params: ViewGroup.MarginLayoutParams = iv_triangle.layoutParams as LinearLayout.LayoutParams
            var x = 0
            var y = 0
            val tv_tip_content = contentView.findViewById<TextView>(R.id.tv_tip_content)
            tv_tip_content.text = content
            mPopupWindow =
                PopupWindow(
                    contentView,
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
            mPopupWindow?.isOutsideTouchable = true
            val channelTipWidth = DensityUtil.dpToPx(context, 250f)
            mPopupWindow?.width = channelTipWidth
            // Total popup height, used to place the popup fully above the tapped cell: text height
            // wrapped at the 250dp popup width, plus arrow height, plus 4dp.
            val textH =
                TextLayoutUtil.measureTextHeight(tv_tip_content, channelTipWidth) + measuredHeight + DisplayUtils.dpToPx(
                    4f
                )
            // Place the popup and its arrow according to the item's column
            if (i == 0) {
                x = DensityUtil.dpToPx(context, 20f)
                params.marginStart =
                    (ScreenUtils.getScreenWidth(context) - DensityUtil.dpToPx(16f)) / 3 / 2 - DensityUtil.dpToPx(
                        context,
                        20f
                    )
            } else if (i == 3) {
                x = DensityUtil.dpToPx(context, 20f)
                params.marginStart =
                    (ScreenUtils.getScreenWidth(context) - DensityUtil.dpToPx(16f)) / 3 / 2 - DensityUtil.dpToPx(
                        context,
                        20f
                    )
            } else if (i == 1 || i == 4) {
                // Middle cells (1, 4) centre the 250dp popup on the screen and shift it 10dp left;
                // at 3px per dp on 1080px: 540-375-30 = 135px, with the arrow at 375px, half the
                // popup width.
                x =
                    (ScreenUtils.getScreenWidth(context) / 2) - (channelTipWidth / 2) - DensityUtil.dpToPx(
                        10f
                    )
                params.marginStart = channelTipWidth / 2
            } else {
                // Right-column cells (2, 5) align the popup 20dp from the right edge and move the
                // arrow to the popup width minus half a column; at 3px per dp on 1080px: x =
                // 1080-750-60 = 270 and the arrow at 750-172 = 578px.
                params.marginStart =
                    channelTipWidth - (ScreenUtils.getScreenWidth(context) - DensityUtil.dpToPx(
                        context,
                        16f
                    )) / 3 / 2
                x =
                    (ScreenUtils.getScreenWidth(context) - channelTipWidth - DensityUtil.dpToPx(
                        context,
                        20f
                    ))
            }
            iv_triangle.layoutParams = params
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // The popup's top sits textH pixels above the cell's top on screen, so the arrow ends
            // at the cell.
            y = location[1] - textH
            mPopupWindow?.showAtLocation(
                view,
                Gravity.START or Gravity.TOP,
                x,
                y
            )
        }
        return view
    }

    fun dip2px(dp: Float): Int {

        return DensityUtil.dpToPx(context, dp)

    }


    fun setData(
        airNow: Realtime.Air_quality
    ) {
        // Any exception while building, for example a non-numeric reading that makes toInt throw,
        // is caught silently; views added before it stay, and the rest of the grid is not shown.
        try {
            // Clearing first lets setData be called again with new data without stacking grids.
            removeAllViews()

            val linearLayout = LinearLayout(context)

            // Only the integer part is shown and used for colour, e.g. "12.7" gives "12"; split
            // always yields at least one element, so get(0) does not fail.
            val airPm25Value = airNow.pm25.split(".").get(0)
            val pm25 = if (airPm25Value == null) {
                "0"
            } else {
                airPm25Value
            }.toString()
            val airPm25View = getAirView(
                "PM2.5",
                "细颗粒物",
                pm25,
                resources.getColor(WeatherUtils.pm25ColorRes(pm25.toInt())),
                0
            )
            airAddView(linearLayout, airPm25View, 13f, 4f)
            addLine(linearLayout)

            val airPm10 = airNow.pm10.split(".").get(0)?.let {
                it
            } ?: "0"
            val airPm10View = getAirView(
                "PM10",
                "粗颗粒物",
                airPm10,
                resources.getColor(WeatherUtils.pm10ColorRes(airPm10.toInt())),
                1
            )
            airAddView(linearLayout, airPm10View, 13f, 4f)

            val airSo2 = airNow.so2.split(".").get(0)?.let {
                it
            } ?: "0"
            addLine(linearLayout)
            val no2View = getAirView(
                "SO2",
                "二氧化硫",
                airSo2,
                resources.getColor(WeatherUtils.so2ColorRes(airSo2.toInt())),
                2
            )
            airAddView(linearLayout, no2View, 13f, 4f)

            val airNo2 = airNow.no2.split(".").get(0)?.let {
                it
            } ?: "0"
            val linearLayout2 = LinearLayout(context)
            val coView = getAirView(
                "NO2",
                "二氧化氮",
                airNo2,
                resources.getColor(WeatherUtils.no2ColorRes(airNo2.toInt())),
                3
            )
            // Second-row cells use a 4dp top and 10dp bottom margin, against 13dp and 4dp in the
            // first row.
            airAddView(linearLayout2, coView, 4f, 10f)

            val airCo = airNow.co.split(".").get(0)?.let {
                it
            } ?: "0"
            addLine(linearLayout2)
            val o3View = getAirView(
                "CO",
                "一氧化碳",
                airCo,
                resources.getColor(WeatherUtils.coColorRes(airCo.toDouble())),
                4
            )
            airAddView(linearLayout2, o3View, 4f, 10f)

            val airO3 = airNow.o3.split(".").get(0)?.let {
                it
            } ?: "0"
            val uvView = getAirView(
                "O3",
                "臭氧",
                airO3,
                resources.getColor(WeatherUtils.o3ColorRes(airO3.toInt())),
                5
            )
            addLine(linearLayout2)
            airAddView(linearLayout2, uvView, 4f, 10f)


            // Order of addition fixes the layout: first row, a 0.5dp horizontal divider, then the
            // second row.
            addView(linearLayout)
            val line = View(context)
            line.setBackgroundColor(Color.parseColor("#FFF9F9F9"))
            addView(line, LayoutParams(LayoutParams.MATCH_PARENT, dip2px(.5f)))
            addView(linearLayout2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        } catch (e: Exception) {
        }
    }



}
