/*
 * Shows an air-quality page for one place, filled from a sticky WeatherCaiYunDataEvent on the main
 * thread. The event recolours the header by the current AQI, fills the detail, value, daily and
 * 48-hour views, ranks the city in a list, and lists monitoring stations as numbered rows with
 * matching coloured markers on a Tencent map. onViewCreated must run first: it binds views, orders
 * the module sections by ModuleConfig, draws a placeholder chart and registers on the event bus,
 * which onDestroyView undoes. Shared state is the station coordinates used by the locate button,
 * the marker list indexed like the rows, and cityRank used when the ranking screen is opened.
 */
package com.mm.weather.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import ba.EventBusHelper
import ba.Subscribe

import c5.ModuleConfig

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.mm.aweather.R
import com.mm.common.bean.CoordinateConverter
import com.mm.common.bean.DPoint
import com.mm.common.utils.BarUtils
import com.mm.weather.activity.AirRankingActivity
import com.mm.weather.activity.AqiActivity
import com.mm.weather.bean.CaiYWeatherBean
import com.mm.weather.bean.ModuleTreeBean
import com.mm.weather.bean.Weather.Airstations
import com.mm.weather.bean.Weather.Cyairtop
import com.mm.weather.bean.Weather.Hourly
import com.mm.weather.databinding.FragmentAirQualityBinding
import com.mm.weather.event.WeatherCaiYunDataEvent
import com.mm.weather.model.CityAirModel
import com.mm.weather.views.BaseFragment
import com.mm.weather.views.DaysAirView
import com.mm.weather.views.ShadowLinearLayout
import com.mm.weather.views.TravelChart.Item
import com.mm.weather.views.TravelChart.TravelChart
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.umeng.analytics.MobclickAgent

import f5.AirQualityPresenter

import app.ads.DensityUtil as DisplayUtils
import g5.FeedAdLoader
import g5.ViewClickListener
import util.WeatherUtils

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar

import org.greenrobot.eventbus.ThreadMode

import u4.FragmentView

import v4.PageNames
import v4.PageType

class CityAirFragment : BaseFragment<AirQualityPresenter, CityAirModel>(), FragmentView {
    private lateinit var viewBinding: FragmentAirQualityBinding
    var map: TencentMap?=null
    /**
     * One marker per station row, added in row order, so a row's index is also used to find its
     * marker; buildStationList removes and clears them before each rebuild.
     */
    private var markers: MutableList<Marker> = ArrayList()
    private var locationMarker: Marker? = null
    /**
     * Coordinates are kept as strings and parsed at each use; until showLocation runs they stay
     * "0.0", so the locate button then centres the map on 0,0.
     */
    private var currentLat: String? = "0.0"
    private var currentLon: String? = "0.0"
    private var provinceName: String? = ""
    private var cityName: String? = ""
    private var streetName: String? = ""
    private var locationMode: String? = ""
    private val mainHandler = Handler(Looper.getMainLooper())
    private var levelLl: LinearLayout? = null
    private var hourlyAirChartView : TravelChart?=null
    /**
     * One-based position of this city in the ranking list; updateRank sets it to 0 when no entry
     * matches.
     */
    private var cityRank = 1
    private var aqiCityList: ArrayList<Cyairtop.AqiCity> = ArrayList()
    override fun initPresenter() {
        mPresenter.attach(this, mModel)
    }
    override fun getLayoutResource(): View {
        return viewBinding.root
    }

    override fun initView() {

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // getLayoutResource reads viewBinding.root, so the binding is inflated before
        // super.onCreateView; reading the lateinit field before this assignment would throw.
        viewBinding = FragmentAirQualityBinding.inflate(layoutInflater)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        //在fragment执行onDestroy时执行mapView.onDestroy()，销毁地图
        viewBinding.mapView?.onDestroy()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Registration happens in onViewCreated, and the check keeps this call paired with it when
        // the view is torn down.
        if (EventBusHelper.instance().isRegistered(this)) {
            EventBusHelper.instance().unregister(this)
        }
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        viewBinding.mapView?.onPause()
        // The page name joins a prefix, the channel and a screen suffix; it must match the
        // onPageStart string in onResume so the two calls pair up.
        MobclickAgent.onPageEnd(PageNames.prefix(PageType.DEFAULT) + "_" + PageNames.channel(context) + "_空气质量")
    }
    override fun onResume() {
        super.onResume()
        viewBinding.mapView?.onResume()
        // A new ad request is made on every resume, not just once per view.
        loadAd()
        MobclickAgent.onPageStart(PageNames.prefix(PageType.DEFAULT) + "_" + PageNames.channel(context) + "_空气质量")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The map's onStart is paired with the fragment's onStart.
        viewBinding.mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewBinding.mapView?.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val moreIv = viewBinding.moreIv
        val mapContainer = viewBinding.mapContainer
        levelLl = viewBinding.stationsLevelLl
        val switchChartTv = viewBinding.rootView.findViewById<TextView>(R.id.switch_chart_tv)
        hourlyAirChartView = viewBinding.rootView.findViewById<TravelChart>(R.id.hours_air_chart_view)
        addContentViews()
        // The title and back button are pushed down by the status bar height so they sit below it.
        val statusBarHeight = BarUtils.getStatusBarHeight(context)
        val layoutParams = viewBinding.cityTv.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = statusBarHeight
        viewBinding.cityTv.layoutParams = layoutParams

        val backIvParams = viewBinding.backIv.layoutParams as RelativeLayout.LayoutParams
        backIvParams.topMargin = statusBarHeight
        viewBinding.backIv.layoutParams = backIvParams
        viewBinding.backIv.setOnClickListener { goBack(it) }

        moreIv.setColorFilter(Color.parseColor("#D8D8D8"))
        // The privacy agreement is set before the map object is taken from mapView.
        TencentMapInitializer.setAgreePrivacy(true)
        if(viewBinding.mapView!=null) {
            map = viewBinding.mapView.map
            // Zoom gestures are off, so zoom changes only in code: 11 for the place and 14 for a
            // tapped station.
            map?.uiSettings?.isZoomGesturesEnabled = false
        }
        viewBinding.locationIv.setOnClickListener { moveToCurrentLocation(it) }
        mapContainer.setScrollView(viewBinding.scrollView)
        buildLevelLegend()
        viewBinding.airRankingView.setOnClickListener { openRanking(it) }
        // Passing null draws the placeholder curve until real data arrives.
        updateHourlyChart(null)
        // The event is sticky, so registering here delivers the latest WeatherCaiYunDataEvent at
        // once, after all views above are bound.
        EventBusHelper.instance().register(this)
        switchChartTv.isSelected = true
        switchChartTv.setOnClickListener {  toggleForecast(switchChartTv, it)}
        viewBinding.airQualityValueView.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(v: View) {
                AqiActivity.start(context)
            }
        })
    }

    /**
     * Switches between the 15-day panel and the 48-hour panel. The title names the panel now
     * shown, and the button names the other one. If the days panel is hidden it is shown;
     * otherwise, if the hours panel is hidden, that one is shown. When both are visible, nothing
     * changes.
     */
    private fun toggleForecast(tv: TextView, view: View) {
        if (viewBinding.rootView.findViewById<HorizontalScrollView>(R.id.days_air_view).getVisibility() != View.VISIBLE) {
            (viewBinding.rootView.findViewById<View>(R.id.future_air_title) as TextView).text = "15日空气质量"
            tv.text = "48小时空气质量"
            viewBinding.rootView.findViewById<HorizontalScrollView>(R.id.days_air_view).setVisibility(View.VISIBLE)
            viewBinding.rootView.findViewById<View>(R.id.hours_view).setVisibility(View.GONE)
            return
        }
        if (viewBinding.rootView.findViewById<View>(R.id.hours_view).getVisibility() != View.VISIBLE) {
            (viewBinding.rootView.findViewById<View>(R.id.future_air_title) as TextView).text = "48小时空气质量"
            tv.text = "15日空气质量"
            tv.isSelected = true
            viewBinding.rootView.findViewById<HorizontalScrollView>(R.id.days_air_view).setVisibility(View.GONE)
            viewBinding.rootView.findViewById<View>(R.id.hours_view).setVisibility(View.VISIBLE)
        }
    }
    private fun updateHourlyChart(hourly: Hourly?) {
        val hourlyView = hourlyAirChartView!!
        // The placeholder has 49 points whose values rise from 4 to 52 (i + 3) and carry no AQI
        // object.
        if (hourly == null) {
            // 无数据时显示占位曲线
            val data = TravelChart.DefaultData<Item>()
            for (i in 1..49) {
                data.list.add(Item(i, i + 3, null))
            }
            hourlyView.setData(data)
            return
        }
        val firstDatetime = hourly.air_quality.aqi[0].datetime
        val chartCount = 49
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val sourceList = hourly.air_quality.aqi
        // The window starts at currentHour + 24 and has 49 entries; at 15:00 that is subList(39,
        // 88). The source list must hold at least currentHour + 73 entries. This method is called
        // outside the try block in Event, so a shorter list makes it throw there.
        val subList = sourceList.subList(currentHour + 24, currentHour + 24 + chartCount)
        val chartData = TravelChart.DefaultData<Item>()
        for (i in 0..48) {
            // Each point takes the CHN AQI parsed as an Int, uses its position 0..48 as x, and
            // keeps the raw entry.
            val value = subList[i].value.chn.toInt()
            val aqi = subList[i]
            chartData.list.add(Item(i, value, aqi))
        }
        hourlyView.setData(chartData)
    }
    private fun buildLevelLegend() {
        // Names and colour resources are paired by index, running from worst to best, and each
        // pair becomes one legend row.
        val levelNames = arrayOf("严重污染", "重度污染", "中度污染", "轻度污染", "良好", "优秀")
        val levelColors = intArrayOf(
            R.color.air_quality_severe, R.color.air_quality_heavy,
            R.color.air_quality_medium, R.color.air_quality_light,
            R.color.air_quality_good, R.color.air_quality_excellent
        )
        for (i in levelNames.indices) {
            val item = createLevelItem(levelNames[i], resources.getColor(levelColors[i]))
            levelLl!!.addView(item)
        }
    }
    private fun goBack(v: View) {
        val act = activity
        act?.onBackPressed()
    }
    private fun moveToCurrentLocation(v: View) {
        // The camera jumps without animation to the stored coordinates at zoom 11, the same view
        // showLocation sets.
        if (map != null) {
            map!!.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        LatLng(
                            currentLat!!.toDouble(),
                            currentLon!!.toDouble()
                        ), 11f, 0f, 0f
                    )
                )
            )
        }
    }
    private fun openRanking(v: View) {
        // The ranking screen takes a zero-based index; when the city was not found cityRank is 0,
        // so -1 is passed.
        val index = cityRank - 1
        AirRankingActivity.start(requireContext(), index)
    }
    private fun buildStationList(list: List<Airstations.Sub>, cityLat:String, cityLon:String) {
        // Old markers are removed from the map before the list is cleared; otherwise they would
        // stay drawn with no reference left to them.
        for (marker in markers) {
            marker.remove()
        }
        markers.clear()
        viewBinding.stationsContainer.removeAllViews()
        for (i in list.indices) {
            // Each row is 38 dp high and gets its index, which sets the number on its marker.
            viewBinding.stationsContainer.addView(
                createStationView(list[i], cityLat, cityLon, i),
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtils.dpToPx(context, 38f)
                )
            )
        }
    }
    private fun createStationView(sub: Airstations.Sub, cityLat: String, cityLon: String, index: Int): View {
        val stationView = LayoutInflater.from(context).inflate(R.layout.item_station, null)
        stationView.setOnClickListener { focusStation(sub, index, it) }
        (stationView.findViewById<View>(R.id.name_tv) as TextView).text = sub.station
        (stationView.findViewById<View>(R.id.air_quality_value_tv) as TextView).text = sub.aqi
        val aqiTextView = stationView.findViewById<TextView>(R.id.station_air_quality_tv)
        aqiTextView.text = WeatherUtils.aqiLevelName(sub.aqi.toInt())
        // The pattern gives one decimal and at least one integer digit, e.g. 0.4 or 12.0.
        val df = DecimalFormat("#####0.0")
        var distance =
            CoordinateConverter.calculateLineDistance(
                DPoint(cityLat.toDouble(), cityLon.toDouble()),
                DPoint(sub.latitude.toDouble(), sub.longitude.toDouble())
            )
        // The distance is taken as metres and turned into km: 2340 becomes 2.34, shown as "2.3KM".
        distance /= 1000.0f
        (stationView.findViewById<View>(R.id.distance_tv) as TextView).text =
            df.format(distance.toDouble()) + "KM"
        val color = resources.getColor(WeatherUtils.aqiColorForValue(sub.aqi.toFloat()))
        // The badge background is tinted only if it is a GradientDrawable; if the cast fails, the
        // error is swallowed and the layout background stays.
        try {
            val bg = aqiTextView.background as GradientDrawable
            bg.setColor(color)
        } catch (ignored: Exception) {
        }
        val markerOptions = MarkerOptions()
        markerOptions.position(LatLng(sub.latitude.toDouble(), sub.longitude.toDouble()))
        markerOptions.title(sub.station)
        markerOptions.draggable(false)
        // The marker icon is drawn from a view showing index + 1, tinted with the same AQI colour
        // as the row badge.
        markerOptions.icon(BitmapDescriptorFactory.fromView(createMarkerView(index, color)))
        if (map != null) {
            val marker = map!!.addMarker(markerOptions)
            markers.add(marker)
        }
        return stationView
    }
    private fun focusStation(sub: Airstations.Sub, index: Int, v: View) {
        if (map != null) {
            val cameraPosition = CameraPosition(
                LatLng(
                    sub.latitude.toDouble(),
                    sub.longitude.toDouble()
                ), 14f, 0f, 0f
            )
            val update = CameraUpdateFactory.newCameraPosition(cameraPosition)
            map!!.animateCamera(update)
        }
        // The info window shows the marker title, which is the station name.
        markers[index].showInfoWindow()
    }
    private fun createMarkerView(index: Int, color: Int): View {
        val marker = LayoutInflater.from(context).inflate(R.layout.view_station_marker, null)
        val markerIv = marker.findViewById<ImageView>(R.id.marker_iv)
        markerIv.setColorFilter(color)
        val numTv = marker.findViewById<TextView>(R.id.num_tv)
        val stationNumber = index + 1
        numTv.text = stationNumber.toString()
        return marker
    }
    private fun createLevelItem(name: String, color: Int): View {
        val item = LayoutInflater.from(context).inflate(R.layout.item_station_level, null)
        (item.findViewById<View>(R.id.name) as TextView).text = name
        val r = item.findViewById<TextView>(R.id.name)
        r.setTextColor(color)
        try {
            val bg = item.findViewById<View>(R.id.color_bg).background as GradientDrawable
            bg.setColor(color)
        } catch (ignored: Exception) {
        }
        return item
    }

    private fun updateRank(list: List<Cyairtop.AqiCity>){
        // Reset to 0, which means not found, so a failed search or an exception never leaves an
        // old rank behind.
        cityRank = 0
        try {
            // Only the first space-separated word of cityName is used. For "北京 朝阳" this is "北京",
            // which matches an area of "北京" or "北京市".
            val split = cityName!!.split(" ")
            val currentCity = split[0]
            // The list is copied into aqiCityList before matching.
            aqiCityList.clear()
            for (datasDTO in list) {
                aqiCityList.add(datasDTO)
            }
            for (i in list.indices){
                val item = list[i]
                if (item.area == "$currentCity市" || item.area == currentCity || currentCity == item.area+"市") {
                    cityRank = i + 1
                    break
                }
            }
            // If no city matches, the street name is tried, also accepting an area that matches
            // once "县" is appended.
            if (cityRank == 0) {
                for (i in list.indices){
                    val item = list[i]
                    if (item.area == streetName || streetName == item.area+"县") {
                        cityRank = i + 1
                        break
                    }
                }
            }
            if (cityRank != 0) {
                // For rank 3 of 50 the text is "3/50"; the span runs from the length of "3" to the
                // end, so "/50" is grey and the rank keeps the default colour.
                val rankTxt = cityRank.toString()+"/" + list.size
                val sb = SpannableStringBuilder(rankTxt)
                val gray = ForegroundColorSpan(Color.parseColor("#8E96A1"))
                sb.setSpan(
                    gray,
                    cityRank.toString().length,
                    rankTxt.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                viewBinding.rankTv.text = sb
            } else {
                viewBinding.rankTv.text = ""
            }
        } catch (e: Exception) {
            viewBinding.rankTv.text = ""
        }
    }

    private fun showLocation(list: List<String>, airstations: Airstations) {
        val stations = airstations.sub
        // The location list holds longitude at index 0 and latitude at index 1.
        currentLat = list.get(1)
        currentLon = list.get(0)
        // Station distances are measured from this point.
        buildStationList(stations, currentLat!!,currentLon!!)
        if (map != null) {
            val cameraPosition =
                CameraPosition(
                    LatLng(
                        currentLat!!.toDouble(),
                        currentLon!!.toDouble()
                    ), 11f, 0f, 0f
                )
            map!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
        if (map != null) {
            val options = MarkerOptions()
            options.position(
                LatLng(
                    currentLat!!.toDouble(),
                    currentLon!!.toDouble()
                )
            )
            options.anchor(0.5f, 0.5f)
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location))
            options.draggable(true)
            // The previous location marker is removed first, so at most one is kept on the map.
            locationMarker?.remove()
            locationMarker = map!!.addMarker(options)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun Event(event: WeatherCaiYunDataEvent) {
        // Failures while filling the header and detail views are swallowed. The chart, rank and
        // station updates below run outside the try, so their errors reach the caller.
        try {
            viewBinding.contentLayout.visibility = View.VISIBLE
            provinceName = event.province
            // The name is trimmed because updateRank and updateTitle split it on spaces.
            cityName = event.city.trim()
            streetName = event.street
            locationMode = event.code
            updateColors(event.weather)
            val aqiValue = event.weather.weather.realtime.air_quality.aqi.chn.toInt()
            updateTitle()
            viewBinding.airQualityDetailsView.setData(event.weather.weather.realtime.air_quality)
            viewBinding.airQualityValueView.setAirQualityValue(aqiValue)
            viewBinding.airQualityTv.text = WeatherUtils.aqiLevelDesc(aqiValue)
            val daysView = viewBinding.rootView.findViewById<DaysAirView>(R.id.days_air_chart_view)
            daysView.setData(event.weather.weather.daily.air_quality)
        } catch (ignored: Exception) {
        }
        updateHourlyChart(event.weather.weather.hourly)
        updateRank(event.weather.cyairtop.aqi)
        showLocation(event.weather.location,event.weather.cyairstations)
    }
    private fun updateColors(data: CaiYWeatherBean.Data) {
        // The same AQI colour fills three places: a gradient, the header and the root background.
        viewBinding.gradientBgView.background =
            createGradientBackground(
                resources.getColor(
                    WeatherUtils.aqiColorRes(
                        data.weather.realtime.air_quality.aqi.chn.toInt()
                    )
                )
            )
        viewBinding.headerBgView.setBackgroundColor(
            resources.getColor(
                WeatherUtils.aqiColorRes(
                    data.weather.realtime.air_quality.aqi.chn.toInt()
                )
            )
        )
        viewBinding.rootView.setBackgroundColor(
            resources.getColor(
                WeatherUtils.aqiColorRes(
                    data.weather.realtime.air_quality.aqi.chn.toInt()
                )
            )
        )
    }
    private fun updateTitle() {
        var showCityName = streetName
        // When locationMode does not start with "located", the street name is shown, or cityName
        // if the street is empty. Otherwise the second word of cityName is shown when there is
        // one, so "北京 朝阳" shows "朝阳".
        if (!locationMode!!.startsWith("located")) {
            if (TextUtils.isEmpty(showCityName)) {
                showCityName = cityName
            }
            viewBinding.cityTv.text = showCityName
            return
        }
        showCityName = cityName
        val split = cityName!!.split(" ")
        if (split.size > 1) {
            showCityName = split[1]
        }
        viewBinding.cityTv.text = showCityName
    }
    /**
     * The gradient runs from the AQI colour to the same RGB with alpha 0, so the colour fades to
     * transparent; GradientDrawable's default orientation is top to bottom.
     */
    private fun createGradientBackground(startColor: Int): GradientDrawable? {
        var endColor = startColor
        val alpha: Int
        val red = Color.red(endColor)
        val blue = Color.blue(endColor)
        val green = Color.green(endColor)
        alpha = 0
        endColor = Color.argb(alpha, red, green, blue)
        return try {
            val colors = intArrayOf(startColor, endColor)
            val gd = GradientDrawable()
            gd.shape = GradientDrawable.RECTANGLE
            gd.colors = colors
            gd.gradientType = GradientDrawable.LINEAR_GRADIENT
            gd
        } catch (e: Exception) {
            null
        }
    }
    private fun loadAd() {
        // No ad is loaded when module "13004" is configured (configured modules are hidden) or
        // when the fragment has no activity.
        if (ModuleConfig.isEnabled(ModuleConfig.modules(), "13004") || activity == null) {
            return
        }
        val feedAdLoader = FeedAdLoader("YOUR_FEED_AD_CODE_ID")
        feedAdLoader.load(requireActivity(), viewBinding.adContainer, object : FeedAdLoader.FeedAdListener {
            override fun onAdFailed(msg: String) {
            }
            override fun onAdLoaded(tyAdList: List<TTFeedAd?>) {
                // The divider is shown only once an ad has loaded.
                viewBinding.adLine.visibility = View.VISIBLE
            }
        })
    }
    /**
     * Sections are rebuilt in the iteration order of the config map, so that order decides their
     * order on screen. Keys other than the five below are ignored, and sections whose key is
     * absent are left out. Nothing changes when the map is null.
     */
    private fun addContentViews() {
        val map: Map<String, ModuleTreeBean.Data.SubTypes>? = ModuleConfig.modules()
        if (map != null) {
            val airQualityDetailsView  = viewBinding.airQualityDetailsView
            val airRankingView = viewBinding.airRankingView
            val daysAirView = viewBinding.airView
            val aqLine = viewBinding.adLine
            val adLayout: ShadowLinearLayout = viewBinding.adContainer
            val stationsLevelView = viewBinding.stationsLevelView
            // Clearing the container first detaches the section views, since addView rejects a
            // view that still has a parent.
            viewBinding.moduleContainer.removeAllViews()
            val it = map.iterator()
            while (it.hasNext()) {
                val entry: Map.Entry<String, ModuleTreeBean.Data.SubTypes> = it.next()
                val key = entry.key
                val value = entry.value
                // 配置命中的模块隐藏，其余显示
                val hide = ModuleConfig.isEnabled(ModuleConfig.modules(), key)
                when (key) {
                    "13001" -> {
                        viewBinding.moduleContainer.addView(airQualityDetailsView)
                        airQualityDetailsView.visibility = if (hide) View.GONE else View.VISIBLE
                    }
                    "13002" -> {
                        viewBinding.moduleContainer.addView(airRankingView)
                        airRankingView.visibility = if (hide) View.GONE else View.VISIBLE
                    }
                    "13003" -> {
                        viewBinding.moduleContainer.addView(daysAirView.getRoot())
                        daysAirView.getRoot().visibility = if (hide) View.GONE else View.VISIBLE
                    }
                    "13004" -> {
                        // The ad divider and container are added without a visibility change;
                        // loadAd and its callback handle them.
                        viewBinding.moduleContainer.addView(aqLine)
                        viewBinding.moduleContainer.addView(adLayout)
                    }
                    "13005" -> {
                        viewBinding.moduleContainer.addView(stationsLevelView)
                        stationsLevelView.visibility = if (hide) View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }
}
