/*
 * Shows the air-quality screen: a map of monitoring stations with numbered markers, a list of
 * those stations, a city ranking, and hourly and daily charts, all filled from a sticky
 * WeatherCaiYunDataEvent. onViewCreated builds the layout, orders the module sections and
 * registers with EventBus; registering delivers the last sticky event to Event on the main thread.
 * Event then updates the background colours, header, charts, ranking and stations. Station rows
 * and map markers are built together and share an index, so a tap on a row can open the matching
 * marker. The map view's lifecycle is forwarded from the fragment's own callbacks.
 */
package app.health

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.mm.aweather.R
import com.mm.common.bean.CoordinateConverter
import com.mm.common.bean.DPoint
import com.mm.common.utils.BarUtils
import com.mm.weather.activity.AirRankingActivity
import com.mm.weather.activity.AqiActivity
import com.mm.weather.bean.CaiYWeatherBean
import com.mm.weather.bean.Weather.Airstations
import com.mm.weather.bean.Weather.Airstations.Sub
import com.mm.weather.bean.Weather.Cyairtop.AqiCity
import com.mm.weather.bean.Weather.Hourly
import com.mm.weather.event.WeatherCaiYunDataEvent
import com.mm.weather.model.CityAirModel
import com.mm.weather.views.BaseFragment
import com.mm.weather.views.DaysAirView
import com.mm.weather.views.MapContainer
import com.mm.weather.views.TravelChart.Item
import com.mm.weather.views.TravelChart.TravelChart
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.umeng.analytics.MobclickAgent

import app.contract.AirQualityView

import app.ads.DebouncedClickListener
import app.ads.DensityUtil
import app.ads.NativeAdLoader
import util.WeatherUtils
import app.binding.FragmentAirQualityBinding
import app.zennerix.ModuleConfigs
import app.util.AppConfig
import app.util.AppUtils
import app.weather.AirQualityPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * The presenter type and the nullable CityAirModel are passed to BaseFragment, and this fragment
 * also serves as the AirQualityView for the presenter.
 */
class AirQualityFragment : BaseFragment<AirQualityPresenter, CityAirModel?>(),
    AirQualityView {


    /**
     * Stays null if the binding has no map view, and every map call below checks it first.
     */
    var tencentMap: TencentMap? = null
    /**
     * Filled by createStationView in the same order as the station rows, so index i here is
     * station row i; cleared with the rows in addStationMarkers.
     */
    var markers: MutableList<Marker?> = ArrayList()
    lateinit var stationsLevelLayout: LinearLayout
    lateinit var hoursAirChartView: TravelChart
    /**
     * Handler bound to the main thread's looper.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    lateinit var viewBinding: FragmentAirQualityBinding
    /**
     * The header text is built from province, city, street and code, all taken from the last
     * event.
     */
    var province = ""
    var city = ""
    var street = ""
    var code = ""
    var latitude = "0.0"
    var longitude = "0.0"
    /**
     * 1-based position of the current city in the ranking list, 0 when no area matched;
     * AirRankingActivity receives it minus one.
     */
    var selectedStationIndex = 1
    var aqiCities: MutableList<AqiCity> = ArrayList()
    /**
     * Returns the root of the binding, so the binding must already be inflated when this is
     * called.
     */
    override fun getLayoutResource(): View {
        return viewBinding.root
    }

    override fun initPresenter() {
        // Fails with a NullPointerException if the presenter is null at this point.
        mPresenter!!.attach(this, mModel)
    }

    override fun initView() {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is created before the super call because getLayoutResource reads
        // viewBinding.root.
        viewBinding = FragmentAirQualityBinding.inflate(layoutInflater)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (viewBinding.mapView != null) {
            viewBinding.mapView.onDestroy()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Registration happens in onViewCreated, so each new view registers again; unregistering
        // here keeps a second registration of the same object from happening.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }


    override fun onPause() {
        super.onPause()
        if (viewBinding.mapView != null) {
            viewBinding.mapView.onPause()
        }
        // Paired with onPageStart in onResume under the same page name: the channel meta value,
        // the version name and a fixed suffix, joined by underscores.
        MobclickAgent.onPageEnd(
            AppUtils.getMetaValue(AppConfig.channelKey)
                    + "_" + AppUtils.getVersionName(
                context
            ) + "_空气质量"
        )
    }

    override fun onResume() {
        super.onResume()


        if (viewBinding.mapView != null) {
            viewBinding.mapView.onResume()
        }
        // Runs on every resume, so each return to the fragment requests a new ad.
        loadAd()
        MobclickAgent.onPageStart(
            AppUtils.getMetaValue(AppConfig.channelKey)
                    + "_" + AppUtils.getVersionName(context) + "_空气质量"
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        if (viewBinding.mapView != null) {
            // The map view is told to start on every fragment start, alongside the resume, pause
            // and stop calls forwarded below.
            viewBinding.mapView.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        if (viewBinding.mapView != null) {
            viewBinding.mapView.onStop()
        }
    }


    /**
     * Steps that read the binding's views must run here, after onCreateView has inflated the
     * binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val moreIv = viewBinding.moreIv
        val mapContainer: MapContainer = viewBinding.mapContainer
        stationsLevelLayout = viewBinding.stationsLevelLl1
        val switchChartTv = viewBinding.rootView.findViewById<TextView>(R.id.switch_chart_tv)
        hoursAirChartView = viewBinding.rootView.findViewById(R.id.hours_air_chart_view)
        // Runs before the map and listeners are set up, because it detaches and re-adds the
        // section views inside modulesLl.
        arrangeSections()
        val statusBar = BarUtils.getStatusBarHeight(context)
        val layoutParams = viewBinding.addressTv.layoutParams as RelativeLayout.LayoutParams
        // Pushes the address text and back button down by the status bar height so they sit below
        // it.
        layoutParams.topMargin = statusBar
        viewBinding.addressTv.layoutParams = layoutParams
        val layoutParams2 = viewBinding.back.layoutParams as RelativeLayout.LayoutParams
        layoutParams2.topMargin = statusBar
        viewBinding.back.layoutParams = layoutParams2
        viewBinding.back.setOnClickListener {
            val activity = activity
            activity?.onBackPressed()
        }
        moreIv.setColorFilter(Color.parseColor("#D8D8D8"))
        // Privacy consent is set before the map object is read from the map view.
        TencentMapInitializer.setAgreePrivacy(true)
        if (viewBinding.mapView != null) {
            tencentMap = viewBinding.mapView.map
            val uiSettings: UiSettings? =
                if (tencentMap != null) tencentMap!!.uiSettings else null
            // Zoom gestures are turned off; only the camera moves done in code change the zoom.
            uiSettings?.setZoomGesturesEnabled(false)
        }
        viewBinding.locateIv.setOnClickListener { v: View? ->
            if (tencentMap != null) {
                // Returns to the user's location at zoom 11, the same view that
                // updateLocationAndStations sets.
                tencentMap!!.moveCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            LatLng(latitude.toDouble(), longitude.toDouble()),
                            11f,
                            0f, 0f
                        )
                    )
                )
            }
        }

        mapContainer.setScrollView(viewBinding.scrollView)
        // Adds the fixed legend of six levels, from severe pollution down to excellent.
        addStationLevels()
        viewBinding.airRankingView.setOnClickListener {
            AirRankingActivity.start(requireContext(), selectedStationIndex - 1)
        }
        // The placeholder chart first: the sticky weather delivered on registering replaces it.
        updateHourlyChart(null)
        // Because Event is sticky, registering can call it at once with the last posted weather.
        EventBus.getDefault().register(this)
        switchChartTv.isSelected = true
        switchChartTv.setOnClickListener {

            // Toggles between the 15-day view and the 48-hour view; the title names the view now
            // shown and the button names the other one.
            if (viewBinding.rootView.findViewById<View>(R.id.days_air_view).visibility != View.VISIBLE) {
                viewBinding.rootView.findViewById<TextView>(R.id.future_air_title).text = "15日空气质量"
                switchChartTv.text = "48小时空气质量"
                viewBinding.rootView.findViewById<View>(R.id.days_air_view).visibility = View.VISIBLE
                viewBinding.rootView.findViewById<View>(R.id.hours_view).visibility = View.GONE
            } else if (viewBinding.rootView.findViewById<View>(R.id.hours_view).visibility != View.VISIBLE) {
                viewBinding.rootView.findViewById<TextView>(R.id.future_air_title).text = "48小时空气质量"
                switchChartTv.text = "15日空气质量"
                switchChartTv.isSelected = true
                viewBinding.rootView.findViewById<View>(R.id.days_air_view).visibility = View.GONE
                viewBinding.rootView.findViewById<View>(R.id.hours_view).visibility = View.VISIBLE

            }
        }

        // DebouncedClickListener calls onDebouncedClick instead of onClick.
        viewBinding.dashBoardView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                AqiActivity.start(this@AirQualityFragment.context)
            }
        })
    }

    fun updateHourlyChart(hourly: Hourly?) {
        var aqis: MutableList<Hourly.Air_quality.Aqi> = mutableListOf();
        // Without data the chart gets 49 placeholder points at x = 1..49 with values x + 3, so for
        // example point 1 has value 4.
        if (hourly == null) {

            val data = TravelChart.DefaultData<Item>();
            (1..49).forEach { i ->
                data.getList().add(Item(i, i + 3, null));
            }
            hoursAirChartView.setData(data);
            return;
        }
        val startTime = hourly.air_quality.aqi[0].datetime;
        // For example, at 9 o'clock the sublist takes entries 33 through 81, which gives 49
        // points.
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        // 48 hours starting at the current hour of today; the list begins 24 hours earlier
        aqis = hourly.air_quality.aqi.subList(24 + currentHour, 24 + currentHour + 49)

        val data = TravelChart.DefaultData<Item>();

        (0..48).forEach { i ->
            data.getList().add(Item(i, aqis[i].value.chn.toInt(), aqis[i]));
        }
        hoursAirChartView.setData(data);
    }


    /**
     * The names and colours are matched by index; they must stay the same length and in the same
     * order.
     */
    fun addStationLevels() {
        val levelNames = arrayOf(
            "严重污染", "重度污染", "中度污染",
            "轻度污染", "良好", "优秀"
        )
        val colorRes = intArrayOf(
            R.color.air_quality_severe,
            R.color.air_quality_heavy, R.color.air_quality_medium,
            R.color.air_quality_light, R.color.air_quality_good,
            R.color.air_quality_excellent
        )
        for (i in levelNames.indices) {
            stationsLevelLayout.addView(
                createLevelView(
                    levelNames[i],
                    resources.getColor(colorRes[i])
                )
            )
        }
    }

    fun addStationMarkers(
        subList: List<Sub?>,
        currentLatitude: String,
        currentLongitude: String,
    ) {
        // clear removes every overlay, including the location marker, so updateLocationAndStations
        // adds that marker again afterwards.
        tencentMap?.clear()
        markers.clear()
        viewBinding.stationsLl.removeAllViews()
        for (i in subList.indices) {
            // Each row is inflated without a parent and gets its size here: full width and 38dp
            // high.
            viewBinding.stationsLl.addView(
                createStationView(
                    subList[i]!!, currentLatitude,
                    currentLongitude, i
                ), RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(
                        context, 38f
                    )
                )
            )
        }
    }


    /**
     * The result fades from the given colour to the same RGB at zero alpha; a null return clears
     * the background where it is set.
     */
    fun createGradientBackground(color: Int): GradientDrawable? {
        // 提取颜色的 RGB 部分
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        try {
            // 从指定颜色渐变到完全透明
            val colors = intArrayOf(color, Color.argb(0, red, green, blue))
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.colors = colors
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            return gradientDrawable
        } catch (e: Exception) {
            return null;
        }
    }

    /**
     * Builds one list row and, when the map exists, adds its map marker to markers at the same
     * position i.
     */
    fun createStationView(
        sub: Sub,
        currentLatitude: String,
        currentLongitude: String,
        i: Int,
    ): View {
        // Inflating with a null parent means the layout params are supplied later by addView in
        // addStationMarkers.
        val stationView =
            LayoutInflater.from(context).inflate(R.layout.item_station, null)
        stationView.setOnClickListener {

            if (tencentMap != null) {
                // Animates the camera to the station at zoom 14 and then opens the info window of
                // marker i, whose title is the station name.
                tencentMap!!.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            LatLng(sub.latitude.toDouble(), sub.longitude.toDouble()),
                            14f,
                            0f,
                            0f
                        )
                    )
                )
            }
            markers[i]!!.showInfoWindow()
        }
        (stationView.findViewById<View>(R.id.name_tv) as TextView).text =
            sub.station
        (stationView.findViewById<View>(R.id.air_quality_value_tv) as TextView).text =
            sub.aqi
        (stationView.findViewById<View>(R.id.station_air_quality_tv) as TextView).text =
            WeatherUtils.aqiLevelText(sub.aqi.toInt())

        // For example, a distance of 1234 is divided by 1000 to 1.234 and shown as "1.2KM".
        val format: DecimalFormat = DecimalFormat("#####0.0")
        val distance: Float = CoordinateConverter.calculateLineDistance(
            DPoint(currentLatitude.toDouble(), currentLongitude.toDouble()),
            DPoint(sub.latitude.toDouble(), sub.longitude.toDouble())
        ) / 1000
        (stationView.findViewById<View>(R.id.distance_tv) as TextView).text =
            format.format(distance.toDouble()) + "KM"
        // The same colour is used for the row badge and the marker tint, so a station's row and
        // pin match.
        val aqiColorRes: Int = WeatherUtils.aqiColorRes(sub.aqi.toFloat())
        val color: Int = resources.getColor(aqiColorRes);

        // If the badge background is not a GradientDrawable, the cast throws, the exception is
        // swallowed and the badge keeps its layout colour.
        try {
            (stationView.findViewById<TextView>(R.id.station_air_quality_tv).background as GradientDrawable).setColor(
                color
            )
        } catch (e: Exception) {
        }

        val optionsMarker =
            MarkerOptions().position(LatLng(sub.latitude.toDouble(), sub.longitude.toDouble()))
                .title(sub.station)
                .draggable(false)
                .run {
                    // The marker icon is the view from createMarkerView, drawn into a bitmap,
                    // showing the 1-based station number.
                    icon(
                        BitmapDescriptorFactory.fromView(
                            createMarkerView(
                                i,
                                color
                            )
                        )
                    );
                }


        if (tencentMap != null) {
            val markerCondition = tencentMap!!.addMarker(
                optionsMarker
            )
            markers.add(markerCondition)
        }
        return stationView
    }

    /**
     * Tints the marker image with the station's AQI colour and labels it i + 1, the same number as
     * the station's position in the list.
     */
    fun createMarkerView(i: Int, color: Int): View {
        val markerView =
            LayoutInflater.from(context).inflate(R.layout.view_station_marker, null)
        val iv = markerView.findViewById<View>(R.id.marker_iv) as ImageView
        iv.setColorFilter(color)


        (markerView.findViewById<View>(R.id.num_tv) as TextView).text =
            (i + 1).toString()
        return markerView
    }

    /**
     * Used for the legend: the label text and its swatch background both use the level colour.
     */
    fun createLevelView(name: String, color: Int): View {
        val levelView =
            LayoutInflater.from(context).inflate(R.layout.item_station_level, null)
        (levelView.findViewById<View>(R.id.name) as TextView).text = name
        (levelView.findViewById<View>(R.id.name) as TextView).setTextColor(color)

        try {
            (levelView.findViewById<View>(R.id.color_bg).background as GradientDrawable).setColor(
                color
            )
        } catch (e: Exception) {
        }
        return levelView
    }


    /**
     * Runs on the main thread. Being sticky, it also receives the last event posted before this
     * fragment registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun Event(event: WeatherCaiYunDataEvent) {
        // A failure in the header, colours or day chart is swallowed so that the steps after the
        // try still run; those steps have no guard of their own.
        try {
            viewBinding.contentView.visibility = View.VISIBLE;
            province = event.province
            city = event.city.trim()
            street = event.street
            // province, city, street and code must be set before updateCityName and
            // updateAirRanking, which read them.
            code = event.code

            updateAirColors(event.weather)
            val aqi = event.weather.weather.realtime.air_quality.aqi.chn.toInt()
            updateCityName();

            viewBinding.airQualityDetailsView.setData(event.weather.weather.realtime.air_quality)
            viewBinding.dashBoardView.setAirQualityValue(aqi);
            viewBinding.aqiDescTv.text = WeatherUtils.aqiDescription(aqi);
            viewBinding.rootView.findViewById<DaysAirView>(R.id.days_air_chart_view)
                .setData(
                    event.weather.weather.daily.air_quality,
                );
        } catch (e: Exception) {

        }


        // Runs after the try block, so this call, the ranking and the station map run even if the
        // header update failed.
        updateHourlyChart(event.weather.weather.hourly);
        updateAirRanking(event.weather.cyairtop.aqi);
        updateLocationAndStations(event.weather.location, event.weather.cyairstations)
    }

    /**
     * The realtime China AQI picks one colour resource, which is applied to the gradient band, the
     * plain band and the whole root.
     */
    fun updateAirColors(weatherBean: CaiYWeatherBean.Data) {
        val res = resources
        viewBinding.bgView2.setBackground(
            createGradientBackground(
                res.getColor(
                    WeatherUtils.aqiColorResAlt(
                        weatherBean.weather.realtime.air_quality.aqi.chn.toInt()
                    )
                )
            )
        );
        viewBinding.bgView.setBackgroundColor(
            res.getColor(
                WeatherUtils.aqiColorResAlt(
                    weatherBean.weather.realtime.air_quality.aqi.chn.toInt()
                )
            )
        )
        viewBinding.rootView.setBackgroundColor(
            res.getColor(
                WeatherUtils.aqiColorResAlt(
                    weatherBean.weather.realtime.air_quality.aqi.chn.toInt()
                )
            )
        )

    }

    fun updateCityName() {

        // For a code ending in "located", the second space-separated word of city is shown, so "A
        // B" shows "B". Otherwise street is shown, or city when street is empty.
        if (code.endsWith("located")) {
            var mCityName = city;
            val t = mCityName.split(" ");
            if (t.size > 1) {
                mCityName = t[1];
            }
            viewBinding.addressTv.setText(mCityName)

        } else {
            var cityStr = street;
            if (TextUtils.isEmpty(cityStr)) cityStr = city;
            viewBinding.addressTv.setText(cityStr)
        }


    }


    /**
     * The ad loads only when isSubTypeVisible returns false for "13004"; the separator line
     * becomes visible only once an ad has loaded.
     */
    fun loadAd() {


        if (!ModuleConfigs.isSubTypeVisible(
                ModuleConfigs.Module13Holder.SubTypeMapHolder.subTypes,
                "13004"
            )
        ) {
            if (activity != null) {
                val loader = NativeAdLoader("YOUR_AD_SLOT_ID")
                loader.loadExpressAd(
                    requireActivity(),
                    viewBinding.adContainer, object : NativeAdLoader.NativeAdLoadCallback {
                        override fun onAdLoaded(ads: List<TTFeedAd?>) {
                            viewBinding.adLine.visibility = View.VISIBLE;
                        }

                        override fun onError(message: String?) {

                        }
                    }
                );
            }
        }


    }

    /**
     * Rebuilds modulesLl from the subtype map: its views are removed, then re-added in the map's
     * iteration order. Keys not listed in the when block add nothing.
     */
    fun arrangeSections() {


        val subTypeMap = ModuleConfigs.Module13Holder.SubTypeMapHolder.subTypes
        if (subTypeMap != null) {
            var radar_view = viewBinding.airQualityDetailsView;
            var map_view = viewBinding.airRankingView;
            var future_air_quality_view = viewBinding.airView.root;
            var ad_view = viewBinding.adLine;
            var adContainer = viewBinding.adContainer;
            var stations_level_view = viewBinding.stationsLevelView;
            viewBinding.modulesLl.removeAllViews()
            subTypeMap.forEach {
                val typeName = it.key ?: "";
                // A true result here gives GONE below, the same reading that loadAd uses for
                // "13004".
                val hidden = ModuleConfigs.isSubTypeVisible(
                    ModuleConfigs.Module13Holder.SubTypeMapHolder.subTypes,
                    typeName
                );


                when (typeName) {
                    "13001" -> {
                        viewBinding.modulesLl.addView(radar_view);
                        radar_view.visibility = if (hidden) View.GONE else View.VISIBLE
                    }


                    "13002" -> {
                        viewBinding.modulesLl.addView(map_view);
                        map_view.visibility = if (hidden) View.GONE else View.VISIBLE
                    }

                    "13003" -> {
                        viewBinding.modulesLl.addView(future_air_quality_view);
                        future_air_quality_view.visibility = if (hidden) View.GONE else View.VISIBLE
                    }

                    "13004" -> {
                        // The ad line and container are added without a visibility change; loadAd
                        // controls the separator.
                        viewBinding.modulesLl.addView(ad_view);
                        viewBinding.modulesLl.addView(adContainer);

                    }
                    "13005" -> {
                        viewBinding.modulesLl.addView(stations_level_view);
                        stations_level_view.visibility =
                            if (hidden) View.GONE else View.VISIBLE;
                    }
                }
            }

        }
    }

    /**
     * location holds longitude at index 0 and latitude at index 1. The stations are drawn first,
     * because addStationMarkers clears the map.
     */
    fun updateLocationAndStations(
        location: List<String>,
        cyairstations: Airstations,
    ) {
        val subList = cyairstations.sub;
        latitude = location[1];
        longitude = location[0];
        addStationMarkers(subList, latitude, longitude);
        if (tencentMap != null) {
            tencentMap!!.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        LatLng(latitude.toDouble(), longitude.toDouble()),
                        11f, 0f, 0f
                    )
                )
            )
        }
        if (tencentMap != null) {
            // A draggable location pin is centred on the user's point with anchor 0.5,0.5.
            tencentMap!!.addMarker(
                MarkerOptions().position(
                    LatLng(
                        latitude.toDouble(),
                        longitude.toDouble()
                    )
                )
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location))
                    .draggable(true)
            )
        }
    }


    /**
     * Tries city first, with or without a trailing "市", and then street, with or without a
     * trailing "县". The first match sets selectedStationIndex to its 1-based position.
     */
    fun updateAirRanking(aqi: List<AqiCity>) {
        // 0 until a ranking area matches the city or the street
        selectedStationIndex = 0;
        try {
            // Only the first space-separated word of city is compared, and it shadows the field of
            // the same name.
            val city = city.split(" ")[0]
            aqiCities.clear()
            aqiCities.addAll(aqi)

            for (i in aqi.indices) {
                val aqiCity = aqi[i]
                if (aqiCity.area == city + "市" || aqiCity.area == city
                    || city == (aqiCity.area + "市")
                ) {
                    selectedStationIndex = i + 1
                    break
                }
            }
            if (selectedStationIndex == 0) {
                for (i in aqi.indices) {
                    val aqiCity = aqi[i]
                    if (aqiCity.area == street
                        || street == (aqiCity.area + "县")
                    ) {
                        selectedStationIndex = i + 1;
                        break;
                    }
                }
            }
            if (selectedStationIndex != 0) {
                val str = "$selectedStationIndex/${aqi.size}"
                val city_rank = SpannableStringBuilder(str)
                // Greys everything after the rank digits: for "3/120" the span runs from 1 to 5
                // and covers "/120", so the rank keeps its default colour.
                city_rank.setSpan(
                    ForegroundColorSpan(Color.parseColor("#8E96A1")), str.substring(0, selectedStationIndex.toString().length).length,
                    str.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                );
                viewBinding.rankingTv.setText(city_rank)


            } else {
                viewBinding.rankingTv.setText("")
            }

        } catch (ignored: Exception) {
            // Any failure while matching clears the ranking text, and selectedStationIndex keeps
            // the value it had at that point.
            viewBinding.rankingTv.setText("")
        }

    }

}
