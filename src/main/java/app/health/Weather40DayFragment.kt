/*
 * Shows a 40-day forecast screen with a paged calendar, the lunar almanac for the chosen date, a
 * rain and snow count, a location label and a feed ad. Data arrives as a sticky
 * WeatherCaiYunDataEvent on the main thread. Its handler fills the first 14 days from the daily
 * forecast, gives the list to the calendar and the day chart, builds the summary and sets the
 * location. Picking a calendar date converts it to lunar fields, binds the almanac and, when a day
 * entry exists, the weather row. viewBinding is inflated in onCreateView, the module layout is
 * built in onViewCreated, and the fragment registers with EventBus last and unregisters in
 * onDestroyView.
 */
package app.health

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.ads.DebouncedClickListener
import app.ads.NativeAdLoader
import util.WeatherUtils
import com.nlf.calendar.Lunar
import app.binding.WeatherFortyBinding
import calendar.ChineseCalendarFactory
import app.zennerix.ModuleConfigs
import app.util.AppConfig
import app.util.AppUtils
import app.util.Logger
import app.view.Weather40DayView
import app.weather.Weather40DayPresenter
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.mm.aweather.R
import com.mm.common.utils.BarUtils
import com.mm.weather.activity.FortyWeatherActivity
import com.mm.weather.activity.WebActivity
import com.mm.weather.bean.CaiYWeatherBean
import com.mm.weather.bean.Weather.D40
import com.mm.weather.bean.Weather.Daily
import com.mm.weather.event.WeatherCaiYunDataEvent
import com.mm.weather.model.Weather40DayModel
import com.mm.weather.views.BaseFragment
import com.mm.weather.views.CalendarView
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate

class Weather40DayFragment : BaseFragment<Weather40DayPresenter, Weather40DayModel>(),Weather40DayView {
    /**
     * Replaced by each event; reading it before the first event throws
     * UninitializedPropertyAccessException.
     */
    lateinit var weatherData: CaiYWeatherBean.Data
    private lateinit var viewBinding: WeatherFortyBinding
    /**
     * Set by addModuleViews from sub-type "12001". While false, the calendar listener stops before
     * filling the weather row.
     */
    private var yiJiVisible = true
    /**
     * A new loader is created on every resume by loadFeedAd.
     */
    private var adLoader: NativeAdLoader? = null
    /**
     * province, city, street and code are copied from each event; updateLocation uses city, street
     * and code to build location.
     */
    private var province = ""
    private var city = ""
    private var street = ""
    private var code = ""
    /**
     * The derived place name, shown in addressTv and passed to FortyWeatherActivity.
     */
    private var location = ""
    /**
     * Empty until an event arrives, and also empty when no day reads as rain or snow. While empty,
     * the detail click does nothing and moreIv is hidden.
     */
    private var weatherSummary = ""
    /**
     * Needs viewBinding set first, as onCreateView does before calling super.
     */
    override fun getLayoutResource(): View {
        return viewBinding.root
    }

    override fun initPresenter() {
        mPresenter.attach(this, mModel)
    }

    override fun initView() {
    }

    /**
     * Inflates with the fragment's own layoutInflater and no parent. The binding is assigned
     * before the base class builds its view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = WeatherFortyBinding.inflate(layoutInflater)
        return super.onCreateView(inflater, container, savedInstanceState)

    }
    /**
     * Registration happens only in onViewCreated, so unregistering here lets a recreated view
     * register again. EventBus throws if the same subscriber registers twice.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // The page name must match the one started in onResume so the analytics start/end pair
        // lines up.
        MobclickAgent.onPageEnd(AppUtils.getConfigValue(AppConfig.channelKey) + "_" + AppUtils.getAppTag(context) + "_40天预报")
    }

    override fun onResume() {
        super.onResume()
        Logger.log("Weather40DayFragment on resume")
        // A new ad request is made on every resume, not only the first.
        loadFeedAd()
        MobclickAgent.onPageStart(AppUtils.getConfigValue(AppConfig.channelKey) + "_" + AppUtils.getAppTag(context) + "_40天预报")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs first so that yiJiVisible is set and the module views are placed before any
        // listener or event can touch them.
        addModuleViews()
        //万年历模块是否显示
        viewBinding.root.findViewById<View>(R.id.lunar_layout).visibility =
            if (ModuleConfigs.isSubTypeVisible(
                    ModuleConfigs.Module12Holder.SubTypeMapHolder.subTypes, "12001"
                )
            ) View.GONE else View.VISIBLE
        viewBinding.closeView.setOnClickListener { onResetClick(it) }
        // The status bar height becomes the top margin of both the address label and the back
        // button. The casts assume both sit in a RelativeLayout.
        val topSpacing = BarUtils.getStatusBarHeight(context)
        val topLayoutParams = viewBinding.addressTv.layoutParams as RelativeLayout.LayoutParams
        topLayoutParams.topMargin = topSpacing
        viewBinding.addressTv.layoutParams = topLayoutParams


        val backLayoutParams = viewBinding.back.layoutParams as RelativeLayout.LayoutParams
        backLayoutParams.topMargin = topSpacing
        viewBinding.back.layoutParams = backLayoutParams
        viewBinding.back.setOnClickListener { onBackClick(it) }
        viewBinding.jumpToFortyDetail.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                if (TextUtils.isEmpty(weatherSummary)) {
                    return
                }
                // Opens the 40-day detail for the current location string; the summary check above
                // blocks this until data exists.
                FortyWeatherActivity.Companion.start(context, location)
            }
        })

        // Starts the header at today's year and month; the calendar listener replaces it on each
        // page or date change.
        viewBinding.dateTv.text = LocalDate().getYear().toString() + "年" + AppUtils.formatMonth(
            LocalDate().getMonthOfYear()
        ) + "月"
        viewBinding.customCalendar
            .bindBackAndNextButton(viewBinding.backIv, viewBinding.nextIv)
        viewBinding.customCalendar
            .setOnCalendarChangedListener(object : CalendarView.OnCalendarChangedListener {
                // Called with the selected date and its 40-day entry. A null date changes nothing.
                override fun onCalendarChange(date: LocalDate?, day: D40.Day?) {
                    date ?: return
                    // Any failure while binding a date is logged, and the views keep the
                    // previous date's content.
                    try {
                        viewBinding.dateTv.text = date.getYear().toString()   + "年" + AppUtils.formatMonth(
                            date.getMonthOfYear()
                        ) + "月"
                        // Converts the Gregorian date to lunar year, month, day and a leap flag.
                        val fields = ChineseCalendarFactory.convert(
                            date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()
                        )
                        // A leap lunar month is passed to Lunar.fromYmd as a negative month
                        // number, so leap month 4 becomes -4.
                        val month = if (fields.leap) -fields.month
                        else fields.month
                        val chineseDate = Lunar.fromYmd(fields.year, month, fields.day)
                        bindAlmanac(chineseDate)
                        // A null day means the date has no forecast entry, so the weather row is
                        // hidden.
                        if (day != null) {
                            //关闭已经得到通知，不应该更新view
                            if (!yiJiVisible) {
                                return
                            }
                            viewBinding.weatherInfoVg.visibility = View.VISIBLE
                            viewBinding.weatherDescTv.text = day.cy_SKYCONWORD
                            // The icon comes from cy_SKYCON, which bindDailyForecast sets from the
                            // 08h–20h skycon for the first 14 days.
                            viewBinding.weatherIconIv.setImageResource(
                                WeatherUtils.bigIconForSkycon(
                                    day.cy_SKYCON
                                )
                            )
                            // The range is shown only when both raw strings are non-empty.
                            // Otherwise the text is "未知/未知".
                            if (!TextUtils.isEmpty(day.cy_TMIN)
                                && !TextUtils.isEmpty(day.cy_TMAX)
                            ) {
                                viewBinding.temperatureTv.text = (day.cy_TMINFormat + "°~" + day.cy_TMAXFormat + "°")
                            } else {
                                viewBinding.temperatureTv.text = ("未知/未知")
                            }
                        } else {
                            viewBinding.weatherInfoVg.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        Logger.log("Weather40DayFragment calendar day binding failed: " + e)
                    }
                }
            })
        // A stored sticky event is delivered during registration, so every view and listener above
        // must already be set up.
        EventBus.getDefault().register(this)
    }

    override fun stopLoading() {
    }

    /**
     * Rebuilds modulesLl from the sub-type map. Existing children are removed first, so repeated
     * calls do not stack views. A null map leaves the layout as it is and yiJiVisible true, and
     * unknown ids are skipped.
     */
    private fun addModuleViews() {
        val holder = ModuleConfigs.Module12Holder.SubTypeMapHolder.subTypes
        if (holder != null) {
            val weatherInfoVg = viewBinding.weatherInfoVg
            val nativeExpressFeedView = viewBinding.fortyDetailView
            val adLine = viewBinding.adLine
            val adContainer = viewBinding.adContainer
            viewBinding.modulesLl.removeAllViews()
            // Views are added in the map's iteration order, so that order sets the on-screen order
            // of the modules.
            for ((subTypeId, subTypes) in holder) {
                when (subTypeId) {
                    "12001" -> {
                        // yiJiVisible becomes the opposite of what isSubTypeVisible reports for
                        // "12001".
                        yiJiVisible = !ModuleConfigs.isSubTypeVisible(
                            ModuleConfigs.Module12Holder.SubTypeMapHolder.subTypes,
                            subTypeId
                        )
                        viewBinding.modulesLl.addView(weatherInfoVg)
                    }
                    "12002" -> {
                        viewBinding.modulesLl.addView(nativeExpressFeedView)
                        nativeExpressFeedView.visibility = if (ModuleConfigs.isSubTypeVisible(
                                ModuleConfigs.Module12Holder.SubTypeMapHolder.subTypes,
                                subTypeId
                            )
                        ) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                    "12003" -> {
                        // The ad container goes in before its divider line; the line only becomes
                        // visible after an ad loads.
                        viewBinding.modulesLl.addView(adContainer)
                        viewBinding.modulesLl.addView(adLine)
                    }
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun Event(event: WeatherCaiYunDataEvent) {
        try {
            viewBinding.contentView.visibility = View.VISIBLE
            viewBinding.weatherInfoVg.visibility = View.GONE
            weatherData= event.weather
            province = event.province
            city = event.city.trim()
            street = event.street
            code= event.code
            val days = event.weather.d40.days
            val daily = event.weather.weather.daily
            // This must run before the chart and summary, because it rewrites the weather words of
            // the first 14 days that both of them read.
            bindDailyForecast(days, daily)
            viewBinding.dayWeatherView.setData(event.weather.d40.days)
            weatherSummary = actionSummary(event.weather.d40.days)
            if (TextUtils.isEmpty(weatherSummary)) {
                viewBinding.moreIv.visibility = View.GONE
            } else {
                viewBinding.moreIv.visibility = View.VISIBLE
            }
            viewBinding.weatherDescribeTv.text = weatherSummary
            updateLocation()
        } catch (e: Exception) {
            Logger.log("Weather40DayFragment event handling failed: " + e)
        }
    }

    /**
     * Counts days whose weather word has rain, else snow, so a day matching both counts as rain
     * only. For example, 5 rainy and 2 snowy days give "5天有雨 2天有雪". Only 2 snowy days give " 2天有雪"
     * with a leading space. No matches gives "".
     */
    fun actionSummary(
        days: List<D40.Day>
    ): String {
        var summary = ""
        val size = days.size
        var rainDays = 0
        var withTheSnow = 0
        for (i in 0 until size) {
            val day = days[i]
            if (WeatherUtils.hasRain(day.cy_SKYCONWORD)) {
                rainDays++
            } else if (WeatherUtils.hasSnow(day.cy_SKYCONWORD)) {
                withTheSnow++
            }
        }
        val rainText = "" + rainDays
        val snowText = "" + withTheSnow
        if (rainDays > 0) {
            summary = summary + rainText + "天有雨"
        }
        if (withTheSnow > 0) {
            summary = summary + " " + snowText + "天有雪"
        }
        return summary
    }

    /**
     *
     * @param days 40天数据
     * @param daily 15天预报数据
     */
    override fun bindDailyForecast(
        days: ArrayList<D40.Day>?, daily: Daily
    ) {
        // Mutates the given day objects in place. The same list is then used by the calendar, the
        // day chart and actionSummary.
        val temperatures = daily.temperature
        val skyconsAm = daily.skycon_08h_20h
        val skyconsPm = daily.skycon_20h_32h
        try {
            // Day i of the 40-day list takes index i+1 of the daily arrays, so daily entry 0 is
            // never used and only the first 14 days get these values. This needs at least 14 days
            // and 15 entries in each array; a shorter array throws, the catch logs it, and
            // setData below is skipped.
            for (i in 0..13) {
                days!![i].cy_TMAX = temperatures!![i + 1].max
                days[i].cy_TMIN = temperatures[i + 1].min
                // The icon code is taken from the 08h–20h period only.
                days[i].cy_SKYCON = skyconsAm[i + 1].value
                // The word joins the two period texts with "转" when they differ. For example,
                // texts "A" and "B" give "A转B", while "A" and "A" stay "A".
                var weather = WeatherUtils.skyconToText(
                    skyconsAm[i + 1].value
                )
                val weatherPM = WeatherUtils.skyconToText(
                    skyconsPm[i + 1].value
                )
                if (!weatherPM.equals(weather)) {
                    weather = weather + "转" + weatherPM
                }
                days[i].cy_SKYCONWORD = weather
            }
            viewBinding.customCalendar.setData(days)
            // Shows the first page after new data; stopLoading is empty in this class.
            viewBinding.customCalendar.setCurrentItem(0)
            stopLoading()
        } catch (e: Exception) {
            Logger.log("Weather40DayFragment daily data fill failed: " + e)
        }
    }

    /**
     * Binds the almanac texts when f is non-null, then installs the click listener either way.
     * Each binding replaces the listener, so a click always uses the latest date.
     */
    private fun bindAlmanac(f: Lunar?) {
        if (f != null) {
            // The typeface is loaded from assets again on every date change.
            viewBinding.lunarDateTv.typeface = Typeface.createFromAsset(
                context?.assets,
                "jiangxi.ttf"
            )
            viewBinding.lunarDateTv.text = f.monthInChinese.toString() + "月" + f.dayInChinese
            viewBinding.lunarDescTv.text = java.lang.String.valueOf(f.solar.year) + "." + f.solar
                .month + "." + f.solar.day + " 星期" + f.weekInChinese
            viewBinding.root.findViewById<TextView>(R.id.yi_tv)
                .text = f.dayYi.toString().replace("[", "").replace("]", "").replace(",", " ")
            viewBinding.root.findViewById<TextView>(R.id.ji_tv)
                .text = f.dayJi.toString().replace("[", "").replace("]", "").replace(",", " ")
        }
        viewBinding.root.findViewById<View>(R.id.weather_info_vg).setOnClickListener(
            object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    // Opens the almanac detail page with the solar year, month and day of this
                    // date as query values.
                    WebActivity.startWithColor(
                        context,
                        AppConfig.toolsBaseUrl + "tools/yijixiangqing/index.html?year=" + f!!.solar
                            .year + "&month=" + f.solar.month + "&day=" + f.solar
                            .day + "&id=\$id", "", "#F5D5AA"
                    )
                }
            })
    }

    private fun updateLocation() {
        // For a code not ending with "located" (a located city's code is e.g. "10000located"), the
        // street is used and the city is the fallback.
        // For a located code, the second space-separated part of the city is used, e.g. "A B"
        // gives "B". A single-word city is kept whole.
        if (!code.endsWith("located")) {
            location = street
            if (TextUtils.isEmpty(location)) {
                location = city
            }
        } else {
            location = city
            val split = location.split(" ")
            if (split.size > 1) {
                location = split[1]
            }
        }
        // This label text is also what the detail screen receives.
        viewBinding.addressTv.text = location
    }

    private fun loadFeedAd() {
        //当广告模块开关都关闭的时候 不需要请求广告
        if (ModuleConfigs.isSubTypeVisible(
                ModuleConfigs.Module12Holder.SubTypeMapHolder.subTypes, "12003"
            )
        ) {
            return
        }
        if (activity == null) {
            return
        }
        adLoader = NativeAdLoader("YOUR_FEED_AD_SLOT_ID")
        // The ad renders into adContainer. The divider line is shown only on success, and errors
        // are ignored.
        adLoader!!.loadExpressAd(requireActivity(), viewBinding.adContainer,
            object : NativeAdLoader.NativeAdLoadCallback {
                override fun onAdLoaded(feedAds: List<TTFeedAd?>) {
                    viewBinding.adLine.visibility = View.VISIBLE
                }

                override fun onError(message: String?) {

                }
            })
    }

    /**
     * 关闭详情点击
     * @param view
     */
    fun onResetClick(view: View?) {
        // Clears the selected day and hides its weather row; a later selection shows it again
        // through the listener.
        viewBinding.customCalendar.clearSelectedDay()
        viewBinding.weatherInfoVg.visibility = View.GONE
    }

    fun onBackClick(view: View?) {
        // Does nothing when the fragment is not attached to an activity.
        activity?.onBackPressed()
    }
}
