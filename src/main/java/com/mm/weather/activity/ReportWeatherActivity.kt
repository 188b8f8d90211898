/*
 * Lets the user report the current weather: a four-column grid of twelve condition labels is
 * shown, a location is looked up, and the choice is sent to the server. Tapping a label calls
 * selectWeather, which highlights it in the adapter and maps it to a weatherType/weatherLevel code
 * pair. The location callbacks fill latitude, longitude and the city label, first from a fresh
 * Tencent fix when fine-location permission is granted and otherwise from LocationHelper.locate.
 * onSubmitClick sends all four values through ModuleApi.reportWeather only when none is empty, and
 * FeedbackObserver shows the outcome.
 */
package com.mm.weather.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.mm.common.bean.AMapLocation
import com.mm.common.utils.BarUtils
import com.mm.weather.views.GridItemDecoration
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import app.ads.DensityUtil
import app.util.LocationHelper
import app.util.Logger
import app.util.ToastUtil
import app.binding.ReportWeatherBinding
import app.ads.StatusBarUtil
import com.mm.weather.adapter.ReportWeatherAdapter
import androidx.core.content.ContextCompat
import com.mm.weather.activity.BaseActivity2
import api.ModuleApi
import http.HttpClient2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ReportWeatherActivity : BaseActivity2() {

    /**
     * Both coordinates are public so that IpLocationCallback can write them; they stay null until
     * a location callback succeeds, and until then onSubmitClick does nothing.
     */
    var longitude: String? = null // 经度
    var latitude: String? = null  //纬度
    private lateinit var viewBinding: ReportWeatherBinding

    /**
     * The adapter starts empty and gets its labels in initView, so the String cast in the click
     * handler holds for every item that list supplies.
     */
    private val weatherAdapter = ReportWeatherAdapter(mutableListOf()).apply {
        setOnItemClickListener { adapter, view, position ->
            val data = adapter.data
            val string = data[position] as String
            selectWeather(string)
        }
    }

    /**
     * Set only by selectWeather; a label with no branch in its when leaves the previous pair
     * unchanged.
     */
    private var weatherType: String? = null
    private var weatherLevel: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ReportWeatherBinding.inflate(layoutInflater)

        // The status bar is made transparent here, so initView adds the status bar height as the
        // top bar's top margin to keep it from drawing underneath.
        StatusBarUtil.setTransparentStatusBar(this)
        setContentView(viewBinding.root)

        initView()
    }


    private fun initView() {
        // push the top bar below the status bar
        val statusBarHeight = BarUtils.getStatusBarHeight(this)
        val params = viewBinding.topView.layoutParams as LinearLayout.LayoutParams
        params.topMargin = statusBarHeight
        viewBinding.topView.layoutParams = params

        // Four columns over the twelve labels gives three rows, with a 12dp gap from
        // GridItemDecoration.
        viewBinding.gridView.layoutManager = GridLayoutManager(this, 4)
        viewBinding.gridView.addItemDecoration(
            GridItemDecoration(DensityUtil.dpToPx(12f), GridItemDecoration.SpaceMode.Default)
        )
        viewBinding.gridView.adapter = weatherAdapter

        val dataList = arrayOf("晴天", "多云", "阴天", "雷阵雨", "雨", "暴雨", "雨夹雪", "雪", "霾", "扬沙", "雾", "冰雹")

        weatherAdapter.setList(dataList.toList())

        requestLocation()
        // Preselecting the first label sets weatherType and weatherLevel to "0", so a submit can
        // succeed without any tap once a location is known.
        selectWeather("晴天")

        viewBinding.backIv.setOnClickListener {
           onBackClick()
        }

        viewBinding.tvCity.setOnClickListener {
            onLocateClick()
        }

        viewBinding.btnCommit.setOnClickListener {
            onSubmitClick()
        }

    }

    private fun onBackClick() = finish()


    private fun onLocateClick() {
        requestLocation()
    }


    private fun onSubmitClick() {

        // Returns with no request and no message when any value is missing, for example when the
        // location lookup has not finished yet.
        if (weatherType.isNullOrEmpty() || weatherLevel.isNullOrEmpty()
            || longitude.isNullOrEmpty() || latitude.isNullOrEmpty()
        ) {
            return
        }
        // The non-null assertions below rely on the emptiness check above.
        val moduleApi = HttpClient2.create(ModuleApi::class.java)
        moduleApi.reportWeather(longitude!!, latitude!!, weatherType!!, weatherLevel!!)
            .subscribeWith(FeedbackObserver(this))
    }

    /**
     * Success shows a toast and closes the screen; an error only shows a toast, so the user stays
     * on the screen and can submit again.
     */
    private class FeedbackObserver(private val activity: ReportWeatherActivity) :
        Observer<Any> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(@SuppressLint("CheckResult") t: Any) {
            ToastUtil.show("反馈成功")
            activity.finish()
        }

        override fun onError(e: Throwable) {
            ToastUtil.show("反馈失败")
        }

        override fun onComplete() {
        }
    }

    private fun requestLocation() {
        // 0 is PackageManager.PERMISSION_GRANTED; with permission a fresh Tencent fix is
        // requested, otherwise the IP-based LocationHelper.locate path below is used.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {

            LocationHelper().requestFreshLocation(object : TencentLocationListener {
                override fun onLocationChanged(location: TencentLocation?, errCode: Int, msg: String?) {
                    // An error code, or a fix whose address is empty, skips this block and falls
                    // through to the IP lookup.
                    if (errCode == TencentLocation.ERROR_OK) {
                        val address = location?.address
                        if (!TextUtils.isEmpty(address)) {
                            this@ReportWeatherActivity.latitude = location?.latitude.toString()
                            this@ReportWeatherActivity.longitude = location?.longitude.toString()

                            // If city is null the coordinates are still kept and the method
                            // returns, so the label keeps its old text and no IP lookup runs.
                            val city = location?.city
                            if (city != null) {
                                // strip the "市" / "地区" suffix from the city name
                                var newCityName = city
                                // Both checks test the original name, so at most one applies:
                                // "北京市" has lastIndex 2 and becomes "北京"; "阿里地区" has lastIndex 3,
                                // and substring(0, 2) gives "阿里".
                                if (city.endsWith("市")) {
                                    newCityName = city.substring(0, city.lastIndex)
                                }
                                if (city.endsWith("地区")) {
                                    newCityName = city.substring(0, city.lastIndex - 1)
                                }

                                viewBinding.tvCity.text = newCityName
                            }
                            return
                        }
                    }

                    // Reached when the Tencent fix fails or has no address; IpLocationCallback
                    // then fills the same fields.
                    LocationHelper.locate(IpLocationCallback(this@ReportWeatherActivity))

                }

                override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {

                }

            })
        } else {
            // The result is written straight into the fields and label, the same way
            // IpLocationCallback does.
            LocationHelper.locate(object : LocationHelper.AddressCallback {

                override fun onAddressResult(lat1: String, lon1: String, province1: String, city1: String) {
                    val aMapLocation = AMapLocation("")
                    aMapLocation.province = province1
                    aMapLocation.city = city1
                    aMapLocation.latitude = lat1.toDouble()
                    aMapLocation.longitude = lon1.toDouble()
                    aMapLocation.cityCode = "10000"

                    Logger.log("重新定位IP后拿数据----")
                    latitude = aMapLocation.latitude.toString()
                    longitude = aMapLocation.longitude.toString()

                    // strip the "市" / "地区" suffix from the city name
                    var newCityName = aMapLocation.city
                    if (newCityName.endsWith("市")) {
                        newCityName = newCityName.substring(0, newCityName.lastIndex)
                    }
                    // Unlike the Tencent path, this check runs on the name already trimmed by the
                    // "市" check.
                    if (newCityName.endsWith("地区")) {
                        newCityName = newCityName.substring(0, newCityName.lastIndex - 1)
                    }

                    viewBinding.tvCity.text = newCityName

                }

                override fun onError() {
                    ToastUtil.show("定位失败，请稍候重试")
                }

            })
        }
    }

     /**
      * Used as the fallback from the Tencent path; it can write activity.viewBinding even though
      * that field is private, because it is nested inside the activity.
      */
     class IpLocationCallback constructor(private val activity: ReportWeatherActivity) :
        LocationHelper.AddressCallback {

         override fun onAddressResult(lat1: String, lon1: String, province1: String, city1: String) {
             val aMapLocation = AMapLocation("")
             aMapLocation.province = province1
             aMapLocation.city = city1
             aMapLocation.latitude = lat1.toDouble()
             aMapLocation.longitude = lon1.toDouble()
             aMapLocation.cityCode = "10000"

             Logger.log("重新定位IP后拿数据----")
             activity.latitude = aMapLocation.latitude.toString()
             activity.longitude = aMapLocation.longitude.toString()

             // strip the "市" / "地区" suffix from the city name
             var newCityName = aMapLocation.city
             if (newCityName.endsWith("市")) {
                 newCityName = newCityName.substring(0, newCityName.lastIndex)
             }
             if (newCityName.endsWith("地区")) {
                 newCityName = newCityName.substring(0, newCityName.lastIndex - 1)
             }

             activity.viewBinding.tvCity.text = newCityName

         }

        override fun onError() {
            ToastUtil.show("定位失败，请稍候重试")
        }

    }

    /**
     * notifyDataSetChanged redraws every cell so that only the newly selected label looks
     * selected.
     */
    private fun selectWeather(weatherName: String) {

        weatherAdapter.selectedWeather = weatherName
        weatherAdapter.notifyDataSetChanged()

        // Some labels share a pair: "雨" and "暴雨" both give "3"/"1", and "霾" and "扬沙" both give
        // "5"/"6", so the server cannot tell them apart.
        when (weatherName) {
            "晴天" -> {
                weatherType = "0"
                weatherLevel = "0"
            }
            "多云" -> {
                weatherType = "1"
                weatherLevel = "0"
            }
            "阴天" -> {
                weatherType = "2"
                weatherLevel = "0"
            }
            "雷阵雨" -> {
                weatherType = "3"
                weatherLevel = "4"
            }
            "雨" -> {
                weatherType = "3"
                weatherLevel = "1"
            }
            "暴雨" -> {
                weatherType = "3"
                weatherLevel = "1"
            }
            "雨夹雪" -> {
                weatherType = "3"
                weatherLevel = "2"
            }
            "雪" -> {
                weatherType = "4"
                weatherLevel = "2"
            }
            "霾" -> {
                weatherType = "5"
                weatherLevel = "6"
            }
            "扬沙" -> {
                weatherType = "5"
                weatherLevel = "6"
            }
            "雾" -> {
                weatherType = "5"
                weatherLevel = "3"
            }
            "冰雹" -> {
                weatherType = "3"
                weatherLevel = "5"
            }
        }

    }


    companion object Launcher {

        /**
         * A null context is ignored, so no screen opens and no error is raised.
         */
        fun start(context: Context?) {
            if (context == null) {
                return
            }

            val intent = Intent(context, ReportWeatherActivity::class.java)
            context.startActivity(intent)
        }

    }
}
