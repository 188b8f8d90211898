/*
 * Shows a forty-day forecast screen. On view creation it orders module views by the cached module
 * config and wires the calendar and buttons, then registers on the event bus as its last step. A
 * sticky main-thread weather event stores the location fields and merges the first fourteen daily
 * entries into the forty-day list. That list then feeds the calendar and day chart, and a
 * rain/snow summary is built from it. Picking a calendar day fills the lunar almanac panel and,
 * when the day has forecast data and module "12001" is visible, the day's weather panel.
 */
package com.mm.weather.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import config.ModuleConfig

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.mm.aweather.R
import com.mm.common.utils.BarUtils
import com.mm.weather.activity.FortyWeatherActivity
import com.mm.weather.activity.WebActivity
import com.mm.weather.bean.CaiYWeatherBean
import com.mm.weather.bean.Weather.D40
import com.mm.weather.bean.Weather.Daily
import com.mm.weather.bean.Weather.Temperature
import com.mm.weather.databinding.Fragment40dayWeatherBinding
import com.mm.weather.event.WeatherCaiYunDataEvent
import com.mm.weather.model.Weather40DayModel
import com.mm.weather.views.BaseFragment
import com.mm.weather.views.CalendarView
import com.umeng.analytics.MobclickAgent

import solar.SolarDate

import presenter.Weather40DayPresenter

import helper.FeedAdLoader
import helper.ViewClickListener
import util.WeatherUtils

import java.util.ArrayList

import calendar.LunarResult

import org.greenrobot.eventbus.ThreadMode

import converter.LunarCalendar

import contract.WeatherView

import lunar.LunarDate

import app.util.Logger
import tools.PageHelper
import tools.PageType

class Weather40DayFragment : BaseFragment<Weather40DayPresenter, Weather40DayModel?>(),
    WeatherView {
    /**
     * Assigned on each weather event; reading it before the first event throws because it is
     * lateinit.
     */
    lateinit var weatherData: CaiYWeatherBean.Data
    private var adLoader: FeedAdLoader? = null
    /**
     * Set from the hidden state of module "12001" in setupModuleViews; while false, picking a day
     * still updates the lunar panel but never makes the weather panel visible.
     */
    private var canShowDetail = true

    // 地址信息
    private var province = ""
    private var city = ""
    private var street = ""
    /**
     * A value starting with "located" tells updateTitleLocation that city holds a space-separated
     * located address.
     */
    private var code = ""
    private var locationName = ""
    /**
     * Empty until an event arrives; an empty summary both hides the more icon and makes the
     * forty-day detail button do nothing.
     */
    private var weatherSummary = ""
    /**
     * Inflated in onCreateView before the base call, and getLayoutResource reads it, so any
     * earlier read would throw.
     */
    private lateinit var mViewBinding: Fragment40dayWeatherBinding
    override fun getLayoutResource(): View? {
        return mViewBinding.root
    }

    /**
     * For a located code and city "A B" the title becomes "B", and a single-part city stays whole;
     * otherwise a non-empty street wins over city.
     */
    fun updateTitleLocation() {
        if (!code.startsWith("located")) {
            locationName = if (TextUtils.isEmpty(street)) city else street
            mViewBinding.addressTv.text = locationName
        } else {
            // 定位地址取空格后的第二段
            val arr = city.split(" ")
            locationName = if (arr.size > 1) {
                arr[1]
            } else {
                city
            }
            mViewBinding.addressTv.text = locationName
        }
    }

    /**
     * Runs on every resume, so each resume builds a new loader and replaces adLoader; nothing
     * loads when module "12003" is hidden or the fragment is detached.
     */
    private fun loadAd() {
        val showAd: Boolean =
            !ModuleConfig.isHidden(ModuleConfig.Cache.Modules.load(), "12003")
        if (showAd) {
            if (activity != null) {
                val loader = FeedAdLoader("YOUR_AD_SLOT_ID")
                adLoader = loader
                loader.load(
                    requireActivity(),
                    mViewBinding.adContainer,
                    object : FeedAdLoader.FeedAdListener {
                        override fun onAdLoaded(data: List<TTFeedAd>) {
                            // The divider stays in its layout state until an ad actually loads;
                            // load errors leave it unchanged.
                            mViewBinding.adLine.visibility = View.VISIBLE
                        }

                        override fun onAdError(message: String?) {
                            //广告加载失败
                        }
                    })
            }
        }
    }

    /**
     * A null date skips the text but still installs the click listener below.
     */
    private fun bindDayInfo(info: LunarDate?) {
        if (info != null) {
            // The asset font is loaded again on every day selection.
            val typeFace = Typeface.createFromAsset(context?.assets, "jiangxi.ttf")
            mViewBinding.lunarDateTv.typeface = typeFace
            mViewBinding.lunarDateTv.text = info.lunarMonth + "月" + info.lunarDay
            mViewBinding.lunarDescTv.text =
                (info.solarDate.year.toString() + "." + info.solarDate.month + "." + info.solarDate.day
                        + " 星期" + info.weekDay)
            val yiTv = mViewBinding.root.findViewById<TextView>(R.id.yi_tv)
            // Strips list brackets and turns commas into spaces, so "[a, b]" becomes "a  b" with
            // two spaces, because the existing space after the comma stays.
            yiTv.text = info.yi.toString().replace("[", "").replace("]", "").replace(",", " ")
            val jiTv = mViewBinding.root.findViewById<TextView>(R.id.ji_tv)
            jiTv.text = info.ji.toString().replace("[", "").replace("]", "").replace(",", " ")
        }
        // 跳转宜忌详情
        mViewBinding.root.findViewById<View>(R.id.weather_info_vg).setOnClickListener(object : ViewClickListener() {
            override fun onClick(v: View) {
                // Opens the almanac detail page with the selected solar year, month and day as
                // query parameters, an empty title and a fixed colour.
                WebActivity.start(
                    context,
                    ("https://cdn.weather-tools.example/tools/yijixiangqing/index.html?year=" + info!!.solarDate.year + "&month=" + info.solarDate.month + "&day=" + info.solarDate.day + "&id=" + "\$id"),
                    "",
                    "#F5D5AA"
                )
            }

        })
    }

    override fun initPresenter() {
        mPresenter.attach(this, mModel)
    }

    override fun initView() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be assigned before the base onCreateView call, because getLayoutResource returns
        // this binding's root.
        mViewBinding = Fragment40dayWeatherBinding.inflate(layoutInflater)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // 按模块配置排列视图
    private fun setupModuleViews() {
        // When the cache yields null, the layout keeps its inflated order.
        val modules =
            ModuleConfig.Cache.Modules.load()
        if (modules != null) {
            // References are taken before removeAllViews so the same views can be re-added in
            // config order.
            val weatherInfoView: View = mViewBinding.weatherInfoVg
            val i40DayView: View = mViewBinding.fortyDetailView
            val adLine: View = mViewBinding.adLine
            val adContainer: View = mViewBinding.adContainer
            mViewBinding.modulesLl.removeAllViews()
            // Layout order follows the map's iteration order; keys other than the three handled
            // here are skipped, and a missing key leaves its view detached.
            for ((key, value) in modules) {
                when (key) {
                    "12001" -> {
                        canShowDetail = !ModuleConfig.isHidden(
                            ModuleConfig.Cache.Modules.load(),
                            key
                        )
                        mViewBinding.modulesLl.addView(weatherInfoView)
                    }

                    "12002" -> {
                        mViewBinding.modulesLl.addView(i40DayView)
                        i40DayView.visibility =
                            if (ModuleConfig
                                    .isHidden(ModuleConfig.Cache.Modules.load(), key)
                            ) View.GONE else View.VISIBLE
                    }

                    "12003" -> {
                        mViewBinding.modulesLl.addView(adContainer)
                        mViewBinding.modulesLl.addView(adLine)
                    }
                }
            }
        }
    }

    /**
     * Sticky delivery means the latest event reaches this fragment as soon as it registers in
     * onViewCreated, and main thread mode keeps the view updates on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun Event(event: WeatherCaiYunDataEvent) {
        // Any exception is logged and skips the remaining steps, including the title update.
        try {
            mViewBinding.contentView.visibility = View.VISIBLE
            // Stays hidden until the user picks a calendar day.
            mViewBinding.weatherInfoVg.visibility = View.GONE // 默认隐藏查看详情
            weatherData = event.weather
            province = event.province
            city = event.city.trim()
            street = event.street
            code = event.code

            //填充40
            fillDailyData(event.weather.d40.days, event.weather.weather.daily)
            mViewBinding.dayWeatherView.setData(event.weather.d40.days)
            weatherSummary = buildRainSnowSummary(event.weather.d40.days)
            if (TextUtils.isEmpty(weatherSummary)) {
                mViewBinding.moreIv.visibility = View.GONE
            } else {
                mViewBinding.moreIv.visibility = View.VISIBLE
            }
            mViewBinding.weatherDescribeTv.text = weatherSummary
            // 设置标题
            updateTitleLocation()
        } catch (e: Exception) {
            Logger.log("Weather40DayFragment event handling failed: " + e)
        }
    }

    /**
     * Paired with onPause: each resume starts the page analytics session that pause ends.
     */
    override fun onResume() {
        super.onResume()
        Logger.log("Weather40DayFragment on resume")
        loadAd()
        MobclickAgent.onPageStart(PageHelper.pagePrefix(PageType.WEATHER) + "_" + PageHelper.cityCode(context) + "_40天预报")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(PageHelper.pagePrefix(PageType.WEATHER) + "_" + PageHelper.cityCode(context) + "_40天预报")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Registration happens in onViewCreated, so this pairs one unregister with each view
        // lifetime.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Registration is the last step, so a sticky event delivered during register finds every view
     * and listener already wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 设置模块
        setupModuleViews()
        // 农历区域显示开关
        val onShowLunar =
            !ModuleConfig.isHidden(ModuleConfig.Cache.Modules.load(), "12001")
        val layout = mViewBinding.root.findViewById<View>(R.id.lunar_layout)
        layout.visibility = if (onShowLunar) View.VISIBLE else View.GONE
        mViewBinding.closeView.setOnClickListener {
            mViewBinding.customCalendar.clearSelectedDay()
            mViewBinding.weatherInfoVg.visibility = View.GONE
        }
        // Both the address title and the back button are pushed down by the status bar height so
        // they sit below it.
        val statusBarHeight: Int = BarUtils.getStatusBarHeight(context)
        // 标题栏下移状态栏高度
        val params: RelativeLayout.LayoutParams =
            mViewBinding.addressTv.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = statusBarHeight
        mViewBinding.addressTv.layoutParams = params
        val back: RelativeLayout.LayoutParams =
            mViewBinding.back.layoutParams as RelativeLayout.LayoutParams
        back.topMargin = statusBarHeight
        mViewBinding.back.layoutParams = back
        mViewBinding.back.setOnClickListener {
            activity?.onBackPressed()
        }
        mViewBinding.jumpToFortyDetail.setOnClickListener(object : ViewClickListener() {
            override fun onClick(v: View) {
                // Also covers the time before the first weather event, when the summary is still
                // empty.
                if (TextUtils.isEmpty(weatherSummary)) {
                    return
                }
                FortyWeatherActivity.start(context, locationName)
            }
        })
        // Before any calendar change, the header shows the current solar year and month.
        mViewBinding.dateTv.text = (SolarDate().year
            .toString() + "年" + PageHelper.formatMonth(SolarDate().month) + "月")
        mViewBinding.customCalendar.bindBackAndNextButton(mViewBinding.backIv, mViewBinding.nextIv)
        mViewBinding.customCalendar.setOnCalendarChangedListener(object: CalendarView.OnCalendarChangedListener{
            // A null date is ignored; a null day means no forecast exists for that date, so the
            // weather panel is hidden.
            override fun onCalendarChange(info: SolarDate?, day: D40.Day?) {
                if (info == null) {
                    return
                }
                try {
                    mViewBinding.dateTv.text = (info.year
                        .toString() + "年" + PageHelper.formatMonth(info.month) + "月")
                    // 公历转农历
                    val result: LunarResult = LunarCalendar.fromSolar(
                        info.year, info.month, info.day
                    )
                    // 闰月以负数月份传入
                    val lunarDate: LunarDate = LunarDate.of(
                        result.year, if (result.isLeap) -result.month else result.month, result.day
                    )
                    bindDayInfo(lunarDate)
                    if (day != null) {
                        if (!canShowDetail) {
                            return
                        }
                        mViewBinding.weatherInfoVg.visibility = View.VISIBLE
                        mViewBinding.weatherDescTv.text = day.cy_SKYCONWORD
                        mViewBinding.weatherIconIv.setImageResource(WeatherUtils.skyconIcon(day.cy_SKYCON))
                        // Both bounds are needed; if either is empty, the fallback text is shown
                        // instead of a half-filled range.
                        if (!TextUtils.isEmpty(day.cy_TMIN) && !TextUtils.isEmpty(day.cy_TMAX)) {
                            mViewBinding.temperatureTv.text =
                                day.cy_TMINFormat + "°~" + day.cy_TMAXFormat + "°"
                        } else {
                            mViewBinding.temperatureTv.text = "未知/未知"
                        }
                    } else {
                        mViewBinding.weatherInfoVg.visibility = View.GONE
                    }
                } catch (e: java.lang.Exception) {
                    Logger.log("Weather40DayFragment calendar day binding failed: " + e)
                }
            }

        })
        EventBus.getDefault().register(this)
    }

    override fun stopLoading() {}
     /**
      * Each day counts at most once, with rain checked before snow. For example, 3 rain days and 2
      * snow days give "3天有雨 2天有雪", and no matches give an empty string.
      */
     fun buildRainSnowSummary(days: List<D40.Day>): String {
        var desc = ""
        val size: Int = days.size
        var rain = 0
        var snow = 0
        for (i in 0 until size) {
            val day: D40.Day = days[i]
            if (WeatherUtils.isRain(day.cy_SKYCONWORD)) {
                rain++
            } else if (WeatherUtils.isSnow(day.cy_SKYCONWORD)) {
                snow++
            }
        }
        val rainDay = "" + rain
        val snowDay = "" + snow
        if (rain > 0) {
            desc += rainDay + "天有雨"
        }
        if (snow > 0) {
            desc += " " + snowDay + "天有雪"
        }
        return desc
    }

    // 处理每日数据
    override fun fillDailyData(list: ArrayList<D40.Day>?, daily: Daily) {
        // The weather panel's sky word comes from the 08h–20h sky code and the 20h–32h sky code:
        // one word when both match, otherwise "first转second".
        val temperatureList: List<Temperature>? = daily.temperature
        val moringList = daily.skycon_08h_20h
        val daytimeList = daily.skycon_20h_32h
        try {
            // Daily entry i+1 fills forty-day entry i, so daily index 0 is skipped and 14 days are
            // merged. This needs at least 15 daily entries and 14 forty-day entries. A shorter or
            // null list throws into the catch, which skips the calendar update and stopLoading.
            for (i in 0..13) {
                list!![i].cy_TMAX = temperatureList!![i + 1].max
                list[i].cy_TMIN = temperatureList[i + 1].min
                list[i].cy_SKYCON = moringList[i + 1].value
                val morningWord: String = WeatherUtils.skyconWord(moringList[i + 1].value)
                val daytimeWord: String = WeatherUtils.skyconWord(daytimeList[i + 1].value)
                val word: String =
                    if (daytimeWord == morningWord) morningWord else "$morningWord转$daytimeWord"
                list[i].cy_SKYCONWORD = (word)
            }
            // The calendar gets the whole list, merged and unmerged days alike, and is reset to
            // its first page.
            mViewBinding.customCalendar.setData(list)
            mViewBinding.customCalendar.setCurrentItem(0)
            stopLoading()
        } catch (e: Exception) {
            Logger.log("Weather40DayFragment daily data fill failed: " + e)
        }
    }
}
