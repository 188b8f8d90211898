/*
 * Drives an almanac-style home screen with five parts: a month calendar header, a lunar detail
 * panel with a twelve-slot hourly list, a single-page card of today's almanac and weather, an
 * optional news list, and a compass needle driven by the orientation sensor. The selected date
 * lives in mSelYear, mSelMonth and mSelDay. loadDate and updateLunarInfo write those fields, and
 * loadDate asks the presenter for month and lunar data, which the contract callbacks onMonthData
 * and onLunarInfo turn into holiday marks and panel text. The detail panel and ad container are
 * inflated in initView, but they are only inserted and wired when the main-thread handler message
 * runs, so code that reads their child views depends on that message having run. The compass state
 * sits in the companion object and is shared by every instance of the fragment. startSensors
 * resets that state and registers the listener, and onDestroyView unregisters it and drops the
 * view reference.
 */
package app.health

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Criteria
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.Checkable
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarUtil
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.LunarUtil
import com.mm.aweather.R
import com.mm.common.utils.BarUtils
import com.mm.weather.activity.CompassActivity
import com.mm.weather.activity.WebActivity
import com.mm.weather.activity.ZeJiNewActivity
import com.mm.weather.bean.CaiYWeatherBean
import com.mm.weather.bean.CityWeather
import com.mm.weather.bean.FoJieRiBean
import com.mm.weather.bean.HealthTipBean
import com.mm.weather.bean.LunarNewsBean
import com.mm.weather.bean.Weather.Daily
import com.mm.weather.bean.YellowBean3.DataBean.ListBean
import com.mm.weather.bean.YellowBean3.DataBean.ListBean.HoursBean
import com.mm.weather.event.WeatherCaiYunDataEvent
import com.mm.weather.model.LunarModel
import com.mm.weather.model.MonthBean
import com.mm.weather.views.BaseFragment
import com.mm.weather.views.CarouselTextView
import com.mm.weather.views.CompassView
import com.mm.weather.views.GregorianLunarCalendarView
import com.mm.weather.views.PickViewDialog
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import app.binding.CalendarHeaderBinding
import app.binding.FragmentSecondBinding
import app.util.AppConfig
import app.util.AppUtils
import app.util.LocationHelper
import app.ads.CalendarFestival
import app.ads.ChineseCalendarUtils
import app.ads.DateUtils
import app.ads.NativeAdLoader
import util.WeatherUtils
import util.bindThrottledClick
import util.getLastClickTime
import util.setLastClickTime
import app.weather.CalendarPresenter
import adapter.LunarNewsAdapter
import adapter.ShichenAdapter
import com.mm.weather.AppContext
import contract.CalendarViewContract
import lunar.ChineseDate
import lunar.EightChar
import com.hjq.permissions.XXPermissions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal
import kotlin.math.abs

class HomeFragment : BaseFragment<CalendarPresenter, LunarModel>(), CalendarViewContract, View.OnClickListener,
    CalendarView.OnCalendarSelectListener {
    /**
     * Runs on the main looper. The detail_msg sent at the end of initView is therefore handled
     * only after initView returns, and by then binding and detailView are set. All the wiring of
     * the detail panel's click targets happens here rather than in initView.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == detail_msg) {
            // Both views go in at index 2, one after the other, so the second insert pushes the
            // first down. adContainer ends up at index 2 and detailView at index 3, which places
            // the ad directly above the detail panel.
            binding.root.findViewById<ViewGroup>(R.id.scrollerLl).addView(detailView, 2)
            binding.root.findViewById<ViewGroup>(R.id.scrollerLl).addView(adContainer, 2)

            // Writes the companion-level compassView. rotationTask does nothing while this is
            // null, so the reference has to be set before startSensors runs at the end of this
            // block.
            compassView = detailView?.findViewById(R.id.compass_view)

            bindThrottledClick(binding.zejiBt, this)
            bindThrottledClick(binding.lunar, this)

            detailView?.findViewById<View>(R.id.context_layout)?.let { v ->
                bindThrottledClick(v, this)
            }

            detailView?.findViewById<View>(R.id.caishen_layout)?.let { v ->
                bindThrottledClick(v, this)
            }
            detailView?.findViewById<View>(R.id.fushen_layout)?.let { v ->
                bindThrottledClick(v, this)
            }
            detailView?.findViewById<View>(R.id.xishen_layout)?.let { v ->
                bindThrottledClick(v, this)
            }
            detailView?.findViewById<View>(R.id.xiandaiwen)?.let { v ->
                bindThrottledClick(v, this)
            }
            detailView?.findViewById<View>(R.id.yellow_bt2)?.let { v ->
                bindThrottledClick(v, this)
            }

            detailView?.findViewById<View>(R.id.yellow_bt5)?.let { v ->
                bindThrottledClick(v, this)
            }
            detailView?.findViewById<View>(R.id.yellow_bt6)?.let { v ->
                bindThrottledClick(v, this)
            }
            detailView?.findViewById<View>(R.id.yellow_bt7)?.let { v ->
                bindThrottledClick(v, this)
            }
            detailView?.findViewById<View>(R.id.yellow_bt8)?.let { v ->
                bindThrottledClick(v, this)
            }
            // The day arrows get plain setOnClickListener, unlike the other buttons here, which go
            // through bindThrottledClick.
            binding.nextRight.setOnClickListener(this)
            binding.nextLeft.setOnClickListener(this)
            bindThrottledClick(binding.lightClose, this)

            val holidayTipView = binding.topView.yiJi.holidayTipTv

            // The tip view is wrapped in DebouncedClickListener with an 800 ms window. Its taps
            // are forwarded to whatever listener updateHolidayTip last bound to
            // doubleClickHoliday.
            holidayTipView.setOnClickListener(DebouncedClickListener(holidayTipView, 800, this))
            binding.topView.yiJi.holidayTipTv.setText(13f, 0, Color.parseColor("#1E97FA"))
            binding.topView.yiJi.holidayTipTv.setTextStillTime(6000)
            binding.topView.yiJi.holidayTipTv.setAnimTime(500)

            // 根据渠道过滤新闻标题
            val channel = AppUtils.getMetaValue(AppConfig.channelKey)
            // The news section is only set up when the channel meta value is neither of these two
            // strings. In the other case newsAdapter stays null, and onNewsLoaded quietly ignores
            // any result.
            if ("1001" != channel && "1111" != channel) {
                binding.newsTitleLayout.visibility = View.VISIBLE
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                newsAdapter = LunarNewsAdapter(activity)
                binding.recyclerView.adapter = newsAdapter
                mPresenter.loadLunarNews()
            }

            // Starts the compass only after compassView has been looked up above. Before that,
            // rotation ticks find a null view and return.
            startSensors()
        }
        // Returning false leaves the message unconsumed, so the Handler's own handleMessage is
        // still called afterwards.
        false
    }
    /**
     * Assigned in onCreateView. Any access before that, including getLayoutResource, throws
     * because the property is lateinit.
     */
    private lateinit var binding: FragmentSecondBinding
    private var healthTip: HealthTipBean.DataBean? = null
    private var daily: Daily? = null
    /**
     * A single list reused by updateHolidayTip. It is cleared and refilled on every selection, and
     * the carousel and its item-click lambda both read it.
     */
    private val holidayTipTexts = ArrayList<String>()
    /**
     * Holds day marks keyed by Calendar.toString(). Entries from earlier months are kept, and the
     * whole map is handed to the calendar view on each onMonthData call.
     */
    private val scheme: MutableMap<String, Calendar> = HashMap()
    private var selectCalendar: Calendar? = null
    /**
     * mCur fields hold today's date, set once by initToday, and are used by the zeji button. The
     * mSel fields hold the date currently shown and change with every selection.
     */
    private var mCurYear = 0
    private var mCurMonth = 0
    private var mCurDay = 0
    private var mSelYear = 0
    private var mSelMonth = 0
    private var mSelDay = 0
    /**
     * Remembers the last day that was selected by a tap. Tapping the same day again opens its
     * festival page, as handled in updateHolidayTip.
     */
    private var lastHolidayCalendar: Calendar? = null

    private var chineseDate: ChineseDate? = null
    /**
     * Built again by showPickerDialog whenever no dialog is showing, so each caller's listener is
     * the one attached to the new instance.
     */
    private var mpvd: PickViewDialog? = null // 只维护一个对话框实例

    private val timeKey = "hl_more_time"
    private val countKey = "hl_more_count"

    private var detailView: View? = null
    private var adContainer: ViewGroup? = null
    private var nativeAdView: View? = null
    private var newsAdapter: LunarNewsAdapter? = null
    private var listAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null
    override fun initPresenter() {
        // Connects the presenter to this view and to the model supplied by BaseFragment, so
        // presenter calls such as loadMonth have somewhere to report.
        mPresenter.attachView(this, mModel)
    }

    // 广告加载器实例（持有并管理广告View）
    private var adLoader: NativeAdLoader? = null
    /**
     * Inflates the ad container and the detail panel with scrollerYellow as the layout-params
     * parent but does not attach them. Attaching is left to the handler message sent below, after
     * which today's date is loaded.
     */
    override fun initView() {
        val inflater = LayoutInflater.from(context)
        adContainer = inflater.inflate(
            R.layout.f1_ad_adapter_layout,
            binding.scrollerYellow,
            false
        ) as ViewGroup
        // The null check on adLoader means the ad is requested once per fragment instance, even if
        // initView runs again. The ad renders into the container's ad_container child.
        if (activity != null && adLoader == null) {
            adLoader = NativeAdLoader("YOUR_AD_SLOT_ID")
            adLoader!!.loadExpressAd(requireActivity(),
                adContainer?.findViewById<View>(R.id.ad_container) as ViewGroup,
                object : NativeAdLoader.NativeAdLoadCallback {
                    override fun onAdLoaded(ttList: List<TTFeedAd?>) {
                        // The container is revealed only when an ad arrives. Load errors are
                        // ignored, which leaves the container in its layout-defined visibility.
                        adContainer?.visibility = View.VISIBLE
                    }

                    override fun onError(msg: String?) {
                    }
                })
        }

        detailView = inflater.inflate(
            R.layout.fragment_second_layout3,
            binding.scrollerYellow,
            false
        )
        nativeAdView = inflater.inflate(R.layout.f2_nativead, binding.root.findViewById(R.id.scrollerYellow), false)
        // Queues the wiring step rather than running it inline, so it happens on a later
        // main-thread turn.
        handler.sendEmptyMessage(detail_msg)
        // Sets the mCur fields and loads today's month and lunar data.
        initToday()
    }

    override fun getLayoutResource(): View? {
        return binding.root
    }

    /**
     * Picks the page opened for a solar-term label. A term containing "伏" opens the festival page
     * titled with the term and dated to the day. A term containing "九" opens the page titled "数九".
     * Any other term opens a page by title and year only. The "伏" test comes first, so a term
     * containing both characters takes the first branch.
     */
    fun createSolarTermClickListener(calendar: Calendar): View.OnClickListener {
        if (calendar.solarTerm.contains("伏")) {
            return View.OnClickListener { v: View? ->
                openSolarTermFestival(
                    calendar,
                    v
                )
            }
        } else if (calendar.solarTerm.contains("九")) {
            return View.OnClickListener { v: View? -> openShuFestival(calendar, v) }
        } else {
            return View.OnClickListener { v: View? ->
                openSolarTermPage(
                    calendar,
                    v
                )
            }
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    @SuppressLint("SetTextI18n")
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        if (calendar == null) return
        updateHolidayTip(calendar, isClick)
        // updateLunarInfo already writes mSel*. loadDate writes the same values again and then
        // queries the presenter.
        updateLunarInfo(calendar.year, calendar.month, calendar.day)
        loadDate(calendar.year, calendar.month, calendar.day)
        if (binding.topView.calendarView.curYear == calendar.year && binding.topView.calendarView.curMonth == calendar.month && binding.topView.calendarView.curDay == calendar.day) {
            binding.backToToday.text = "今天"
        } else {
            binding.backToToday.text = "回今天"
        }
    }

    /**
     * 获取节日项的点击监听器
     */
    fun createFestivalClickListener(calendar: Calendar): View.OnClickListener {
        return View.OnClickListener { v: View? -> openGregorianFestival(calendar, v) }
    }

    /**
     * Two separate when blocks run. The first one only runs while the fragment has a context and
     * covers the pages that need it. The second runs for every view id. Any exception from either
     * block is printed and swallowed.
     */
    override fun onClick(v: View) {
        try {
            if (context != null) {
                when (v.id) {
                    R.id.context_layout, R.id.caishen_layout, R.id.fushen_layout, R.id.xishen_layout -> {
                        openCompassActivity()
                    }

                    R.id.ji_layout, R.id.xiandaiwen, R.id.yi_layout -> {
                        openYiJiWeb(0)
                    }

                    // Passes today's date from the mCur fields, not the selected one.
                    R.id.zeji_bt -> {
                        ZeJiNewActivity.startWithDate(
                            context, mCurYear, mCurMonth, mCurDay
                        )
                    }

                    R.id.yellow_bt2, R.id.yellow_bt5, R.id.yellow_bt6, R.id.yellow_bt7, R.id.yellow_bt8 -> openCompassActivity()
                }
            }

            // Handlers for navigation and layout that do not need the context check.
            when (v.id) {
                R.id.fl_current -> {
                    loadDate(mCurYear, mCurMonth, mCurDay)
                    binding.scrollerYellow.scrollTo(0, 0)
                }

                R.id.light_close -> binding.lightFlow.visibility = View.GONE
                R.id.lunar -> {
                    // Seeds the picker with the selected date. java.util.Calendar months are
                    // zero-based, so month 3 is stored as 2 and turned back into 3 by the +1 in
                    // the callback.
                    val calendar = java.util.Calendar.getInstance()
                    calendar[java.util.Calendar.DAY_OF_MONTH] = mSelDay
                    calendar[java.util.Calendar.MONTH] = mSelMonth - 1
                    calendar[java.util.Calendar.YEAR] = mSelYear
                    // The picked date goes straight to loadDate, so the data and the mSel fields
                    // change without the calendar view moving. onLunarClick, by contrast, scrolls
                    // the calendar.
                    showPickerDialog(calendar, -1, -1) { z, pickedCalendar, data, dialog ->
                        loadDate(
                            pickedCalendar[java.util.Calendar.YEAR],
                            pickedCalendar[java.util.Calendar.MONTH] + 1,
                            pickedCalendar[java.util.Calendar.DAY_OF_MONTH]
                        )
                    }
                }

                R.id.next_left -> {
                    // Steps back one day from the current selection. For example, day 1 of month 3
                    // becomes the last day of month 2, and scrollToCalendar then moves the header
                    // to that day.
                    val calendar1 = CalendarUtil.getPreCalendar(Calendar(mSelYear, mSelMonth, mSelDay))
                    binding.topView.calendarView.scrollToCalendar(calendar1.year, calendar1.month, calendar1.day)
                }

                R.id.next_right -> {
                    val calendarNext = CalendarUtil.getNextCalendar(Calendar(mSelYear, mSelMonth, mSelDay))
                    binding.topView.calendarView.scrollToCalendar(calendarNext.year, calendarNext.month, calendarNext.day)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateDistanceText() {
        // findNextFestival returns a pair where element 0 is the festival name and element 1 is
        // the day count as text. The result reads "距离<name> 还有<n>天".
        val distance = CalendarFestival.findNextFestival()
        val dayCount = distance[1]
        val str = "距离" + distance[0] + " 还有" + dayCount + "天"
        binding.topView.nextFestivalTv.text = str
    }

    /**
     * Asks for the month's holiday data first, then records the selection, then asks for the lunar
     * details. The mSel fields are written before showLunarDate because onLunarInfo reads them to
     * build the date it sends to loadBuddhistFestivals.
     */
    fun loadDate(year: Int, month: Int, day: Int) {
        mPresenter.loadMonth(year, month)
        mSelYear = year
        mSelMonth = month
        mSelDay = day

        mPresenter.showLunarDate(year, month, day)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registering here also delivers any sticky WeatherCaiYunDataEvent at once, so daily can
        // be set before the weather card is built. The matching unregister is in onDestroyView.
        EventBus.getDefault().register(this)

        // Must come before anything that touches binding, including the super call at the end of
        // this method.
        binding = FragmentSecondBinding.inflate(layoutInflater)

        val yiJiView: CalendarHeaderBinding = binding.topView
        val statusBarHeight: Int = BarUtils.getStatusBarHeight(context)
        val layoutParams = binding.headBar.layoutParams

        // The cast assumes headBar sits in a RelativeLayout. The top margin equal to the status
        // bar height keeps the bar below the system status bar.
        val params = layoutParams as RelativeLayout.LayoutParams
        params.topMargin = statusBarHeight
        binding.headBar.layoutParams = layoutParams

        binding.backToToday.setOnClickListener { view: View? ->
            onTodayClicked(
                yiJiView,
                view
            )
        }

        binding.selectedDateTv.setOnClickListener { v: View? -> onLunarClick(v) }

        val todayText = yiJiView.yiJi.today
        // The typeface is loaded from assets, so the file name must match an asset exactly or
        // createFromAsset throws.
        val typeface: Typeface = Typeface.createFromAsset(context?.assets, "DINNeuzeitGroteskPro-Bold.OTF")
        todayText.setTypeface(typeface)

        yiJiView.yiJi.rootView.setOnClickListener { v: View? -> openYiJiDetail(v) }
        val calendarView = yiJiView.calendarView

        // Fills the header for the calendar view's current day straight away, before any selection
        // callback arrives.
        updateLunarInfo(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay())

        calendarView.setOnCalendarSelectListener(this)


        // Runs last so that the binding built above already exists when the base class asks for
        // the layout.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun onTodayClicked(yiJiView: CalendarHeaderBinding, view: View?) {
        // Scrolls the page to the top and moves the calendar to today. The day's data is then
        // loaded by the calendar's select callback, not here.
        binding.scrollerYellow.smoothScrollTo(0, 0)
        yiJiView.calendarView.scrollToCurrent()
    }

    private fun onLunarClick(v: View?) {
        // Starts from the current time and overwrites only year, month and day, so the time-of-day
        // fields keep their current values.
        val c = java.util.Calendar.getInstance()
        c[java.util.Calendar.DAY_OF_MONTH] = mSelDay
        c[java.util.Calendar.MONTH] = mSelMonth - 1
        c[java.util.Calendar.YEAR] = mSelYear
        showPickerDialog(c, -1, -1) { isLunar, picked, calendarData, dialog ->
            onLunarDatePicked(isLunar, picked, calendarData, dialog)
        }
    }


    private fun onLunarDatePicked(
        isLunar: Boolean,
        picked: java.util.Calendar,
        calendarData: GregorianLunarCalendarView.CalendarData,
        dialog: Dialog
    ) {
        val year = picked[java.util.Calendar.YEAR]
        val month = picked[java.util.Calendar.MONTH] + 1
        val day = picked[java.util.Calendar.DAY_OF_MONTH]
        // Moves the calendar view to the picked day instead of calling loadDate, so loading goes
        // through onCalendarSelect like a tap would.
        binding.topView.calendarView.scrollToCalendar(year, month, day)

        binding.scrollerYellow.smoothScrollTo(0, 0)
    }


    private fun openYiJiDetail(v: View?) {
        // Opens the same detail page as openYiJiWeb(0), built from the selected date.
        WebActivity.startWithColor(
            context,
            AppConfig.toolsBaseUrl + "tools/yijixiangqing/index.html?year=" + mSelYear + "&month=" + mSelMonth + "&day=" + mSelDay + "&id=" + 0,
            "",
            "#F3DDC1"
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set up binding. The countdown text and the single-page card
        // are built once here.
        updateDistanceText()
        initRecycler()
    }

    override fun onDestroyView() {
        // Undoes onCreateView's EventBus registration and stops the shared sensor listener. It
        // also removes rotationTask from both handlers, because it can be queued on either one.
        EventBus.getDefault().unregister(this)
        sensorManager?.unregisterListener(sensorListener)
        mainHandler.removeCallbacks(rotationTask)
        handler.removeCallbacks(rotationTask)
        // Clears the shared view reference so the companion object does not keep this fragment's
        // view alive.
        compassView = null
        super.onDestroyView()
    }


    /**
     * Debounces taps on target, using a last-click time stored per view by get/setLastClickTime.
     * With an 800 ms window, taps at 1000 ms and 1500 ms differ by 500, so the second is dropped;
     * a tap at 1900 ms differs by 900 and goes through.
     */
    class DebouncedClickListener(
        private val target: View,
        private val delayMillis: Long,
        private val homeFragment: HomeFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            val lastClickTime = getLastClickTime(target)

            // A Checkable target skips the time check, so every tap on it goes through.
            if (currentTime - lastClickTime > delayMillis || target is Checkable) {
                setLastClickTime(target, currentTime)
                // Forwards the tap to doubleClickHoliday, so it runs whichever festival listener
                // updateHolidayTip last attached.
                homeFragment.binding.topView.yiJi.doubleClickHoliday.callOnClick()
            }
        }
    }


    /**
     * Sticky delivery on the main thread. The latest event is replayed when register is called,
     * and later events arrive as they are posted.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun Event(event: WeatherCaiYunDataEvent) {
        daily = event.weather.weather.daily
        // listAdapter is still null while the sticky replay runs inside onCreateView. In that case
        // only daily is stored, and initRecycler later reads it.
        listAdapter?.notifyDataSetChanged()
    }

    fun closeDrawer() {
        binding.swipeLayout.close()
    }

    /**
     * Loads life-index data for the first stored CityWeather, with rows flagged isLocated sorted
     * first and the highest id first among ties. The callback it passes does nothing with the
     * result.
     */
    private fun loadLocatedCity(location: TencentLocation?) {
        WeatherUtils.fetchLifeIndex(
            LitePal.order("isLocated desc,id desc").findFirst(
                CityWeather::class.java
            ),
            WeatherCallback()
        )
    }

    override fun onNewsLoaded(newsList: List<ArrayList<LunarNewsBean.DataDTO.ListsDTO>>) {
        newsAdapter?.setItems(newsList)
    }

    override fun onFoJieRiLoaded(foJieRiList: ArrayList<FoJieRiBean.DataDTO?>) {
        foJieRiList.isEmpty()
    }

    /**
     * Turns each day's holiday status into a calendar mark. The text is a prefix chosen by status
     * (status 1 gives "休", status 2 gives "班", status 3 gives the holiday name) placed before any
     * scheme text the calendar already has for that day. For example, status 1 on a day already
     * marked "节" becomes "休节". Other statuses leave the day unmarked, and a null or empty list
     * changes nothing.
     */
    override fun onMonthData(monthData: MonthBean.DataBean?) {
        if (monthData == null) return
        val listBeans = monthData.list
        if (listBeans == null || listBeans.isEmpty()) return
        for (bean in listBeans) {
            val item = createCalendar(
                bean.gregorian_year, bean.gregorian_month,
                bean.gregorian_day, -1, ""
            )
            // The plain item is built only to look up the day's existing mark, so that the new
            // text can be prepended to it.
            val existingCalendar = binding.topView.calendarView.getSchemeItemDate(item)
            val schemeDe = existingCalendar?.scheme ?: ""
            // 根据 bean 的状态更新日历标记
            when (bean.holiday_status) {
                1 -> {
                    val key = createCalendar(
                        bean.gregorian_year, bean.gregorian_month,
                        bean.gregorian_day, -1, "休$schemeDe"
                    ).toString()
                    val value = createCalendar(
                        bean.gregorian_year, bean.gregorian_month,
                        bean.gregorian_day, -1, "休$schemeDe"
                    )
                    // Keyed by the calendar's string form, so a later entry for the same day
                    // replaces an earlier one in the map.
                    scheme[key] = value
                }

                2 -> {
                    val key = createCalendar(
                        bean.gregorian_year, bean.gregorian_month,
                        bean.gregorian_day, -1, "班$schemeDe"
                    ).toString()
                    val value = createCalendar(
                        bean.gregorian_year, bean.gregorian_month,
                        bean.gregorian_day, -1, "班$schemeDe"
                    )
                    scheme[key] = value
                }

                3 -> {
                    val key = createCalendar(
                        bean.gregorian_year, bean.gregorian_month,
                        bean.gregorian_day, -1, bean.holiday_name + schemeDe
                    ).toString()
                    val value = createCalendar(
                        bean.gregorian_year, bean.gregorian_month,
                        bean.gregorian_day, -1, bean.holiday_name + schemeDe
                    )
                    scheme[key] = value
                }

                else -> {}
            }
        }
        // 设置日历标记
        binding.topView.calendarView.setSchemeDate(scheme)
    }


    /**
     * Fills the header and the detail panel from the lunar date. A null date leaves the panel as
     * it was, but the Buddhist-festival lookup below still runs for the selected day. Any
     * exception is printed, and the rest of the update is skipped.
     */
    override fun onLunarInfo(r: ChineseDate?) {
        try {
            if (r != null) {
                chineseDate = r
                // The separate header label uses the songti asset typeface, loaded on each call.
                binding.lunar.text = r.getLunarMonthName() + "月" + r.getLunarDayName()
                binding.lunar.typeface = Typeface.createFromAsset(context?.assets, "songti.otf")
                binding.lunarYear.text =
                    r.getYearGan() + r.getYearZhi() + "年 " + r.getMonthGanZhi() + "月 " + r.getDayGanZhi() + "日　星期" + r.getWeekName()
                val e: EightChar = r.getEightChar()
                val tvXingxiu = detailView?.findViewById<TextView>(R.id.xingxiu)
                tvXingxiu?.text =
                    (r.getXingXiu() + r.getXingXiuAnimal()) + r.getXingXiuLuck()
                detailView?.findViewById<TextView>(R.id.jianchu)?.text = r.getJianChu() + "日"
                detailView?.findViewById<TextView>(R.id.chongsha)
                    ?.text = "冲" + r.getChongZhi() + "煞" + r.getSha()

                val wuxing = e.wuXing()
                detailView?.findViewById<TextView>(R.id.wuxing)?.text = wuxing
                detailView?.findViewById<TextView>(R.id.hdjr)?.text = r.getHuangDaoJiRi()
                detailView?.findViewById<TextView>(R.id.baiji)
                    ?.text = (r.getBaiJiDay() + "  ") + r.getBaiJiMonth()
                detailView?.findViewById<TextView>(R.id.caishen)
                    ?.text = r.getCaiShenDirection()
                detailView?.findViewById<TextView>(R.id.fushen)
                    ?.text = r.getFuShenDirection()
                detailView?.findViewById<TextView>(R.id.xishen)
                    ?.text = r.getXiShenDirection()
                detailView?.findViewById<TextView>(R.id.taishen)?.text = r.getTaiShenDirection()
                // Rebuilds the list text from its toString form. Stripping the brackets and
                // splitting on commas yields items where every item after the first keeps a
                // leading space.
                val jishen = r.getJiShenList().toString().replace("[", "")
                    .replace("]", "")
                    .split(",")
                val stringBuilder = StringBuilder()
                // Two items go on each line: even positions end in a space and odd positions in a
                // newline. A list of A, B, C becomes "A  B\n C ".
                for (i in jishen.indices) {
                    if (i % 2 != 0) {
                        stringBuilder.append(jishen[i] + "\n")
                    } else {
                        stringBuilder.append(jishen[i] + " ")
                    }
                }
                detailView?.findViewById<TextView>(R.id.jishen)
                    ?.text = " " + stringBuilder

                val xiongshen = r.getXiongShenList().toString().replace("[", "")
                    .replace("]", "")
                    .split(",")
                val stringBuilder1 = StringBuilder()
                for (i in xiongshen.indices) {
                    if (i % 2 != 0) {
                        stringBuilder1.append(xiongshen[i] + "\n")
                    } else {
                        stringBuilder1.append(xiongshen[i] + " ")
                    }
                }
                detailView?.findViewById<TextView>(R.id.xiongshen)
                    ?.text = " " + stringBuilder1

                // Each of the twelve slots has its own ChineseDate, built in buildHourList.
                val list = buildHourList(r)
                val shichenAdapter = ShichenAdapter(
                    context, list.hours
                ) { s: String? -> this.onItemSelected(s) }
                // The handlers for item selection and child clicks are both empty, so tapping a
                // slot has no effect.
                shichenAdapter.addChildClickViewIds(R.id.root)
                shichenAdapter.setOnItemChildClickListener { adapter, view, position ->
                    this.onItemChildClick(
                        adapter,
                        view,
                        position
                    )
                }

                detailView?.findViewById<RecyclerView>(R.id.layout2_recyclerView)?.let { hours ->
                    hours.layoutManager = GridLayoutManager(AppContext.getContext(), 12)
                    hours.adapter = shichenAdapter
                }
            }
            // Builds a year-month-day string from the mSel fields, which loadDate or
            // updateLunarInfo set before this callback.
            val targetMonth = ChineseCalendarUtils.formatTwoDigits(mSelMonth)
            val targetDay = ChineseCalendarUtils.formatTwoDigits(mSelDay)
            val targetDate = mSelYear.toString() + "-" + targetMonth + "-" + targetDay
            mPresenter.loadBuddhistFestivals(targetDate)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun onItemSelected(s: String?) {
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    /**
     * Whenever no dialog is showing, a new one is built with this caller's listener. Calling this
     * while the dialog is showing just dismisses it.
     * initCalendar runs after show() because a Dialog first creates its content inside show().
     */
    fun showPickerDialog(
        cC: java.util.Calendar,
        cT: Int,
        cD: Int,
        onTimeSelectListener: PickViewDialog.OnTimeSelectListener
    ) {
        // 对话框未显示时，按本次回调创建实例
        if (mpvd == null || !mpvd!!.isShowing) {
            mpvd = PickViewDialog(activity, onTimeSelectListener)
        }

        val dialog: PickViewDialog = mpvd!!

        // A second call while the dialog is open closes it instead of opening another.
        if (dialog.isShowing) {
            dialog.dismiss()
        } else {
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
            // Follows show(), as the doc comment above explains. The two -1 arguments are passed
            // through to initCalendar unchanged.
            dialog.initCalendar(cC, cT, cD)
        }
    }

    /**
     * 打开指南针界面
     */
    fun openCompassActivity() {
        // 准备方位数据
        val directions = arrayOf<String?>(
            chineseDate?.getCaiShenDirection(), chineseDate?.getFuShenDirection(),
            chineseDate?.getXiShenDirection()
        )
        // Until onLunarInfo has stored a chineseDate, all three directions in the array are null.
        val month = mSelMonth

        CompassActivity.launch(context, directions, month)
    }

    /**
     * Makes a single fresh location request. A successful fix triggers loadLocatedCity, errors are
     * ignored, and any exception thrown while setting up the request is swallowed.
     */
    private fun startLocationListening() {
        try {
            val locationHelper = LocationHelper()
            locationHelper.requestFreshLocation(object : TencentLocationListener {
                override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
                    if (error == TencentLocation.ERROR_OK) {
                        loadLocatedCity(location)
                    }
                }

                override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
                }
            })
        } catch (e: Exception) {
        }
    }


    /**
     * The id goes as the last query parameter after the selected date. The same-date page opened
     * by openYiJiDetail uses id 0.
     */
    fun openYiJiWeb(id: Int) {
        val urlBuilder = StringBuilder(AppConfig.toolsBaseUrl + "tools/")
        urlBuilder.append(
            "yijixiangqing/index.html?year=$mSelYear&month=$mSelMonth&day=$mSelDay"
        )

        urlBuilder.append("&id=$id")

        WebActivity.startWithColor(context, urlBuilder.toString(), "", "#F3DDC1")
    }

    private fun closeSlider() {
        binding.swipeLayout.close()
    }

    /**
     * Works out one or two labels for the carousel and the click behavior for each. For the main
     * label, later checks override earlier ones, so the order of precedence is traditional
     * festival, then solar term, then Gregorian festival. A second label comes from doubleHoliday
     * only when that list has more than one entry.
     */
    @SuppressLint("SetTextI18n")
    fun updateHolidayTip(
        calendar: Calendar,
        isClick: Boolean
    ) {
        val holidayTipView: CarouselTextView = binding.topView.yiJi.holidayTipTv
        var holiday: String? = null
        var l: View.OnClickListener? = null
        var double_holiday: String? = null
        var doublePast: View.OnClickListener? = null

        val gregorianFestival = calendar.gregorianFestival
        if (!TextUtils.isEmpty(gregorianFestival)) {
            holiday = gregorianFestival
            l = createFestivalClickListener(calendar)
        }
        val solarTerm = calendar.solarTerm
        if (!TextUtils.isEmpty(solarTerm)) {
            holiday = solarTerm
            l = createSolarTermClickListener(calendar)
        }
        val traditionFestival = calendar.traditionFestival
        if (!TextUtils.isEmpty(traditionFestival)) {
            holiday = traditionFestival
            l = createTraditionClickListener(calendar)
        }

        val doubles = calendar.doubleHoliday
        if (doubles != null && !doubles.isEmpty() && doubles.size > 1) {
            double_holiday = doubles[0]
            // The listener for the second label uses the opposite precedence: solar term first,
            // then Gregorian festival, then traditional festival.
            if (!TextUtils.isEmpty(calendar.solarTerm)) {
                doublePast = createSolarTermClickListener(calendar)
            } else if (!TextUtils.isEmpty(calendar.gregorianFestival)) {
                doublePast = createFestivalClickListener(calendar)
            } else if (!TextUtils.isEmpty(calendar.traditionFestival)) {
                doublePast = createTraditionClickListener(calendar)
            }
        }

        // doubleClickHoliday is the shared trigger that the carousel, DebouncedClickListener and
        // the repeat-tap check all call. l may be null when the day has no festival.
        bindThrottledClick(binding.topView.yiJi.doubleClickHoliday, l)
        // When the same day is tapped again right after a tapped selection, its festival page
        // opens at once.
        if (lastHolidayCalendar != null && calendar == lastHolidayCalendar) {
            binding.topView.yiJi.doubleClickHoliday.callOnClick()
        }

        holidayTipTexts.clear()

        // convertJie runs on the raw label first. The second label is added before the main one,
        // so when both exist index 0 is the second label and index 1 is the main one.
        holiday = CalendarUtil.convertJie(context, holiday)
        val doublePastS = CalendarUtil.convertJie(context, double_holiday)
        if (doublePastS != null) {
            holidayTipTexts.add(doublePastS)
        }
        if (holiday != null) {
            holidayTipTexts.add(holiday)
        }

        if (holidayTipTexts.size > 0) {
            holidayTipView.setVisibility(View.VISIBLE)
        } else {
            holidayTipView.setVisibility(View.GONE)
        }

        holidayTipView.setTextList(holidayTipTexts)
        holidayTipView.startAutoScroll()

        // With one label, any item click opens the main page. With two, index 0 briefly installs
        // doublePast on the tip view, fires it, and then clears the tip view's click listener,
        // while index 1 opens the main page.
        holidayTipView.setOnItemClickListener { index ->
            val size = holidayTipTexts.size
            if (size == 1) {
                binding.topView.yiJi.doubleClickHoliday.callOnClick()
            } else {
                if (index == 0) {
                    holidayTipView.setOnClickListener(doublePast)
                    holidayTipView.callOnClick()
                    holidayTipView.setOnClickListener(null)
                } else if (index == 1) {
                    binding.topView.yiJi.doubleClickHoliday.callOnClick()
                }
            }
        }

        // Only a tap selection is remembered. A programmatic selection resets the value, so the
        // next tap on that day is not treated as a repeat.
        lastHolidayCalendar = if (isClick) calendar else null
    }

    /**
     * Updates the selection fields and the header. The date text reads "year.MM.DD" with month and
     * day from formatTwoDigits. The month title, saying and background are all chosen by month
     * number.
     */
    @SuppressLint("SetTextI18n")
    fun updateLunarInfo(selYear: Int, selMonth: Int, selDay: Int) {
        mSelYear = selYear
        mSelMonth = selMonth
        mSelDay = selDay

        binding.selectedDateTv.setText(
            selYear.toString() + "."
                + ChineseCalendarUtils.formatTwoDigits(selMonth) + "."
                + ChineseCalendarUtils.formatTwoDigits(selDay)
        )

        val topView: CalendarHeaderBinding = binding.topView
        val selectedMonthText = topView.selectedMonthTv
        val context = context
        if (context != null) {
            selectedMonthText.typeface = Typeface.createFromAsset(context.assets, "DINNeuzeitGroteskPro-Bold.OTF")
        }
        selectedMonthText.text = ChineseCalendarUtils.formatTwoDigits(selMonth)
        topView.monthEnglishTv.text = ChineseCalendarUtils.getMonthName(selMonth)
        topView.monthTitleTv.text = ChineseCalendarUtils.getSolarTermSaying(selMonth)

        // The background is chosen by getLunarBgResId from the month and the context. That context
        // can be null here; the typeface line above is skipped when it is.
        binding.bgImageView.setImageResource(ChineseCalendarUtils.getLunarBgResId(selMonth, context))

        var lunarDate: ChineseDate? = null
        try {
            // If the conversion fails, the lunar fields
            // keep their previous text.
            val lunarArray: IntArray = LunarUtil.solarToLunar(selYear, selMonth, selDay)
            // A leap month goes in negative (lunarArray[3] is 1 in a leap month), as fromLunar expects.
            lunarDate = ChineseDate.fromLunar(lunarArray[0], if (lunarArray[3] == 1) -lunarArray[1] else lunarArray[1], lunarArray[2])
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (lunarDate != null) {
            val info = topView.yiJi
            info.todayLunar.text =
                lunarDate.getYearGan() + lunarDate.getYearZhi() + "年 " + lunarDate.getMonthGanZhi() + "月 " + lunarDate.getDayGanZhi() + "日"
            info.today.text = (lunarDate.getLunarMonthName() + "月" + lunarDate.getLunarDayName())
            info.yi.text = lunarDate.getYiList().toString().replace("[", "")
                .replace("]", "")
                .replace(",", " ")
            info.jiTv.text = lunarDate.getJiList().toString().replace("[", "")
                .replace("]", "")
                .replace(",", " ")
            // The week number comes from ChineseCalendarUtils and the weekday name from the lunar
            // date.
            val groupDayOfWeekForWeek = ChineseCalendarUtils.getWeekOfYear(selYear, selMonth, selDay)
            info.week.text = "第" + groupDayOfWeekForWeek + "周　星期" + lunarDate.getWeekName()
        }
    }


    /**
     * Wraps openTraditionFestival so that the calendar is captured when the listener is created.
     */
    fun createTraditionClickListener(
        calendar: Calendar
    ): View.OnClickListener {
        return View.OnClickListener { v: View? ->
            openTraditionFestival(
                calendar,
                v
            )
        }
    }

    /**
     * The Gregorian, solar-term, 数九 and traditional-festival openers share the same festival page.
     * They differ only in the title parameter, and openSolarTermPage also omits month and day.
     */
    private fun openGregorianFestival(calendar: Calendar, v: View?) {
        WebActivity.startWithReplaceTitle(
            activity, AppConfig.webBaseUrl +
                    "tools/festival/index.html?month=" + calendar.month + "&year=" + calendar.year + "&day=" + calendar.day +
                    "&title=" + calendar.gregorianFestival, "节日大全", true
        )
    }

    private fun openSolarTermFestival(calendar: Calendar, v: View?) {
        WebActivity.startWithReplaceTitle(
            activity, AppConfig.webBaseUrl +
                    "tools/festival/index.html?month=" + calendar.month + "&year=" + calendar.year + "&day=" + calendar.day +
                    "&title=" + calendar.solarTerm, "节日大全", true
        )
    }

    private fun openShuFestival(calendar: Calendar, v: View?) {
        WebActivity.startWithReplaceTitle(
            activity, AppConfig.webBaseUrl +
                    "tools/festival/index.html?month=" + calendar.month + "&year=" + calendar.year + "&day=" + calendar.day +
                    "&title=数九", "节日大全", true
        )
    }

    private fun openSolarTermPage(calendar: Calendar, v: View?) {
        WebActivity.startWithReplaceTitle(
            activity, AppConfig.webBaseUrl +
                    "tools/festival/index.html?title=" +
                    calendar.solarTerm + "&year=" + calendar.year,
            "节日大全", true
        )
    }

    private fun openTraditionFestival(calendar: Calendar, v: View?) {
        WebActivity.startWithReplaceTitle(
            activity, AppConfig.webBaseUrl +
                    "tools/festival/index.html?month=" + calendar.month + "&year=" + calendar.year + "&day=" + calendar.day +
                    "&title=" + calendar.traditionFestival, "节日大全", true
        )
    }

    /**
     * Builds twelve two-hour slots for the day. Slot i uses hour i*2 at minute 5, so slot 3 is
     * 06:05, and that minute places each sample inside its slot. Each slot's range and name are
     * taken from index i of shichenRanges and shichenNames, with "时" removed from the name.
     */
    private fun buildHourList(chineseDate: ChineseDate): ListBean {
        val hoursList: MutableList<HoursBean> = ArrayList()
        for (i in 0..11) {
            val targetHour = i * 2
            val hourChineseDate = ChineseDate.fromSolar(
                chineseDate.getSolarYear(),
                chineseDate.getSolarMonth(),
                chineseDate.getSolarDay(),
                targetHour,
                5,
                0
            )

            val hoursBean: HoursBean = HoursBean()
            hoursBean.setShike(ChineseCalendarUtils.shichenRanges[i])
            hoursBean.setJixiong(hourChineseDate.getJiXiong()) // 使用小时级别的吉凶判断

            val tianGanDi = hourChineseDate.getTianGanHour()
            val shichenName = ChineseCalendarUtils.shichenNames[i].replace("时", "")
            // The slot label is the hour's heavenly stem followed by the trimmed name.
            hoursBean.setShichen(tianGanDi + shichenName)
            hoursBean.setShengxiao(hourChineseDate.getShengXiao()) // 沖煞
            hoursBean.setShafang(hourChineseDate.getShaFang()) // 沖煞
            hoursBean.setCaixi(" 财神-" + hourChineseDate.getCaiShen() + " 福神-" + hourChineseDate.getFuShen())

            hoursBean.setYi(
                hourChineseDate.getHourYiList().toString().replace("[", "")
                    .replace("]", "")
                    .replace(",", " ")
            )

            hoursBean.setJi(
                hourChineseDate.getHourJiList().toString().replace("[", "")
                    .replace("]", "")
                    .replace(",", " ")
            )

            hoursList.add(hoursBean)
        }
        val listBean: ListBean = ListBean()
        listBean.setHours(hoursList)
        return listBean
    }

    /**
     * Sets up a horizontal pager with one page. PagerSnapHelper makes a swipe settle on a whole
     * page. An exception while attaching it is swallowed, and the list then scrolls freely.
     */
    fun initRecycler() {
        val linearLayout = LinearLayoutManager(context)
        linearLayout.orientation = LinearLayoutManager.HORIZONTAL
        binding.recycleviewImage.layoutManager = linearLayout

        try {
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binding.recycleviewImage)
        } catch (_: java.lang.Exception) {
        }

        //需要监听图片轮播视图是否关闭
        binding.recycleviewImage.setSlideCallback { this.closeSlider() }
        // A single empty string gives exactly one page. convert ignores the value and fills the
        // page from fields and today's date instead.
        val arrayList: MutableList<String> = mutableListOf(
            ""
        )

        // Every bind reads healthTip and daily again, so notifyDataSetChanged in the weather event
        // is enough to refresh the card. Any exception while binding stops the rest of that bind
        // with no log.
        listAdapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image, arrayList) {
            @SuppressLint("ClickableViewAccessibility")
            override fun convert(baseViewHolder: BaseViewHolder, s: String) {
                try {
                    val layout4 = baseViewHolder.getView<View>(R.id.layout4)
                    val layout5 = baseViewHolder.getView<View>(R.id.layout5)
                    val layout7 = baseViewHolder.getView<View>(R.id.layout7)
                    val tvConficitus = baseViewHolder.getView<TextView>(R.id.tv_date0)
                    val tvDataCN = baseViewHolder.getView<TextView>(R.id.tv_date1)
                    tvConficitus.setTypeface(
                        Typeface.createFromAsset(context.getAssets(), "songti.otf")
                    )
                    val nongli = baseViewHolder.getView<TextView>(R.id.tv_date3)
                    val ganzhi = baseViewHolder.getView<TextView>(R.id.tv_date4)
                    val dayNum = baseViewHolder.getView<TextView>(R.id.tv_date5)
                    val yi = baseViewHolder.getView<TextView>(R.id.tv_date6)
                    val ji = baseViewHolder.getView<TextView>(R.id.tv_date7)
                    val stFlag = baseViewHolder.getView<TextView>(R.id.tv_date8)
                    val weatherDesTv1 = baseViewHolder.getView<TextView>(R.id.weather_des_tv1)
                    val weatherDesTv2 = baseViewHolder.getView<TextView>(R.id.weather_des_tv2)
                    val weatherDesTv3 = baseViewHolder.getView<TextView>(R.id.weather_des_tv3)
                    val weatherTempTv1 = baseViewHolder.getView<TextView>(R.id.weather_temp_tv1)
                    val weatherTempTv2 = baseViewHolder.getView<TextView>(R.id.weather_temp_tv2)
                    val weatherTempTv3 = baseViewHolder.getView<TextView>(R.id.weather_temp_tv3)
                    val healthTipTv = baseViewHolder.getView<TextView>(R.id.health_tip_tv)
                    val yi11 = baseViewHolder.getView<View>(R.id.bt1)
                    yi11.setOnClickListener {
                        WebActivity.startWithColor(
                            context,
                            AppConfig.h5BaseUrl + "qian/index.html?qianad=0",
                            "每日一签",
                            "#F3DDC1"
                        )
                    }

                    val yi6 = baseViewHolder.getView<View>(R.id.bt2)
                    yi6.setOnClickListener {
                        WebActivity.startWithColor(
                            context,
                            AppConfig.toolsBaseUrl + "tools/xingzuo/index.html?&mode=video&app_vcode=102",
                            "星座查询",
                            "#F3DDC1"
                        )
                    }
                    val yi7 = baseViewHolder.getView<View>(R.id.bt3)
                    yi7.setOnClickListener {
                        WebActivity.startWithColor(
                            context,
                            AppConfig.toolsBaseUrl + "tools/festival/index.html#/?tab=2",
                            "节日大全",
                            "#F3DDC1"
                        )
                    }
                    val yi8 = baseViewHolder.getView<View>(R.id.bt4)
                    yi8.setOnClickListener {
                        WebActivity.startWithColor(
                            context,
                            AppConfig.toolsBaseUrl + "tools/newzhougongjiemeng/index.html?app_vcode=102",
                            "周公解梦",
                            "#F3DDC1"
                        )
                    }

                    val noPermissionLayout =
                        baseViewHolder.getView<ViewGroup>(R.id.no_permission_layout)
                    val todayTomoWeatherView =
                        baseViewHolder.getView<ViewGroup>(R.id.today_tomo_weather_view)
                    val yiyan_pb = baseViewHolder.getView<ProgressBar>(R.id.yiyan_pb)
                    // When there is no tip or its exp is null, originContent stays empty and span
                    // stays null.
                    var originContent = ""
                    var span: SpannableString? = null
                    val tip = healthTip
                    if (tip != null) {
                        val content = tip.exp
                        if (content != null) {
                            originContent = content
                            span = SpannableString(content)
                            healthTipTv.text = span
                        }
                    }
                    yiyan_pb.visibility = View.GONE

                    // Asks for fine location when the prompt is tapped. The callback shows the
                    // progress bar, hides the prompt and starts a location request, whatever the
                    // value of the all flag.
                    noPermissionLayout.setOnClickListener { v ->
                        XXPermissions.with(this@HomeFragment)
                            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                            .request { permissions, all ->
                                yiyan_pb.visibility = View.VISIBLE
                                noPermissionLayout.visibility = View.GONE
                                startLocationListening()
                            }
                    }
                    // With no weather data, the card shows the permission prompt only when fine
                    // location is not yet granted. If permission is granted and data has not
                    // arrived yet, layout4, layout5 and the prompt are all hidden.
                    if (daily == null) {
                        if (!XXPermissions.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            //没有定位权限也没有天气内容
                            layout4.visibility = View.VISIBLE
                            layout5.visibility = View.VISIBLE
                            noPermissionLayout.visibility = View.VISIBLE
                            todayTomoWeatherView.visibility = View.GONE
                        } else {
                            layout4.visibility = View.GONE
                            layout5.visibility = View.GONE
                            noPermissionLayout.visibility = View.GONE
                        }
                    } else {
                        layout4.visibility = View.VISIBLE
                        layout5.visibility = View.VISIBLE
                        todayTomoWeatherView.visibility = View.VISIBLE
                        noPermissionLayout.visibility = View.GONE
                    }

                    val currentDaily: Daily? = daily
                    if (currentDaily != null) {
                        val temperature = currentDaily.temperature
                        // Entries 1, 2 and 3 of the daily arrays fill the three columns, and entry
                        // 0 is not used. An array shorter than four entries throws, and the catch
                        // below ends the bind there.
                        val temperature0 = temperature[1]
                        val temperature1 = temperature[2]
                        val temperature2 = temperature[3]
                        weatherTempTv1.text =
                            temperature0.min.toString() + "°~" + temperature0.max.toString() + "°"
                        weatherTempTv2.text =
                            temperature1.min.toString() + "°~" + temperature1.max.toString() + "°"
                        weatherTempTv3.text =
                            temperature2.min.toString() + "°~" + temperature2.max.toString() + "°"
                        val skycon08h20h = currentDaily.skycon_08h_20h
                        val skycon20h32h = currentDaily.skycon_20h_32h
                        // Each column joins the day text and the night text for that entry via
                        // shortTransitionText, using the 08h-20h array for day and the 20h-32h
                        // array for night.
                        val day1 = WeatherUtils.skyconToText(skycon08h20h[1].value)
                        val night1 = WeatherUtils.skyconToText(skycon20h32h[1].value)
                        val text1 = WeatherUtils.shortTransitionText(day1, night1)
                        val day2 = WeatherUtils.skyconToText(skycon08h20h[2].value)
                        val night2 = WeatherUtils.skyconToText(skycon20h32h[2].value)
                        val text2 = WeatherUtils.shortTransitionText(day2, night2)

                        val day3 = WeatherUtils.skyconToText(skycon08h20h[3].value)
                        val night3 = WeatherUtils.skyconToText(skycon20h32h[3].value)
                        val text3 = WeatherUtils.shortTransitionText(day3, night3)


                        weatherDesTv1.text = text1
                        weatherDesTv2.text = text2
                        weatherDesTv3.text = text3
                    }
                    (baseViewHolder.getView<TextView>(R.id.shareView)).setOnTouchListener { v, event ->
                        // 判断是否是抬起事件
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // On finger-up the tip text is set to the plain string and then back
                            // to the span. The listener returns false, so the touch keeps going to
                            // the view.
                            healthTipTv.setText(originContent)

                            healthTipTv.setText(span)
                        }
                        //触摸事件处理放行
                        false
                    }
                    // Today's date comes from a "yyyy-MM-dd" string. Splitting it on "-" gives
                    // three parts, and each is parsed as an Int for the library Calendar.
                    val dateParts = DateUtils.getTimeString("yyyy-MM-dd").split("-").toTypedArray()
                    val mCalendar = Calendar(
                        dateParts[0].toInt(), dateParts[1].toInt(), dateParts[2].toInt()
                    )
                    mCalendar.week = CalendarUtil.getWeekFormCalendar(mCalendar)

                    tvDataCN.text =
                        (ChineseCalendarUtils.formatTwoDigits(mCalendar.year)
                            + "." + ChineseCalendarUtils.formatTwoDigits(mCalendar.month) + "." + ChineseCalendarUtils.formatTwoDigits(
                            mCalendar.day
                        ) + "  " + mCalendar.weekStr3)
                    val lunarArray = LunarUtil.solarToLunar(
                        mCalendar.year,
                        mCalendar.month,
                        mCalendar.day
                    )
                    // Element 3 set to 1 marks a leap month, which is passed to fromLunar as a
                    // negative month, the same as in updateLunarInfo.
                    val lunarMonth = lunarArray[1]
                    val isLeap = lunarArray[3]
                    var monthValue = lunarMonth
                    if (isLeap == 1) monthValue = -lunarMonth
                    val date = ChineseDate.fromLunar(
                        lunarArray[0],
                        monthValue,
                        lunarArray[2]
                    )
                    val lmony = date.getLunarMonthName()
                    tvConficitus.text =
                        "农历" + lmony + "月" + date.getLunarDayName()


                    nongli.text =
                        date.getYearGan() + "年 " + date.getMonthGanZhi() + "月 " + date.getDayGanZhi() + "日"


                    ganzhi.text = "【" + date.getYearZhi() + "年】"
                    dayNum.setTypeface(
                        Typeface.createFromAsset(
                            context.getAssets(),
                            "Weather-Bold.otf"
                        )
                    )
                    dayNum.text = ChineseCalendarUtils.formatTwoDigits(mCalendar.day)

                    yi.text = date.getYiList().toString().replace("[", "")
                        .replace("]", "")
                        .replace(",", " ")

                    ji.text = date.getJiList().toString().replace("[", "")
                        .replace("]", "")
                        .replace(",", " ")

                    // 清晰地处理标志文本逻辑
                    var flagString = ""
                    var shouldShowFlag = false

                    // 按优先级检查各种节日/节气
                    if (!TextUtils.isEmpty(mCalendar.gregorianFestival)) {
                        flagString = mCalendar.gregorianFestival
                        shouldShowFlag = true
                    }

                    // A Gregorian festival comes first. Then either the solar term or, if there is
                    // none, the traditional festival is appended after a "/". A day with a
                    // festival and a term shows "festival/term".
                    if (!TextUtils.isEmpty(mCalendar.solarTerm)) {
                        flagString =
                            if (!TextUtils.isEmpty(flagString)) flagString + "/" + mCalendar.solarTerm else mCalendar.solarTerm
                        shouldShowFlag = true
                    } else if (!TextUtils.isEmpty(mCalendar.traditionFestival)) {
                        flagString =
                            if (!TextUtils.isEmpty(flagString)) flagString + "/" + mCalendar.traditionFestival else mCalendar.traditionFestival
                        shouldShowFlag = true
                    }

                    // With no festival or term, a countdown is shown instead. The span colors just
                    // the day count: for a prefix of length 6 and a count of "12", characters 6 to
                    // 8 are colored.
                    if (!shouldShowFlag) {
                        // 没有节日/节气，显示预定假期倒计时
                        val data = CalendarFestival.findNextFestival()
                        val dayCount: String = data[1]
                        val distance = "距离" + data[0] + "还有"

                        val ds = SpannableString(distance + dayCount + "天")
                        ds.setSpan(
                            ForegroundColorSpan(
                                Color.parseColor("#FFE04E4B")
                            ),
                            distance.length, (distance + dayCount).length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        stFlag.text = ds
                    } else {
                        // 有节日/节气，显示文本
                        stFlag.text = flagString
                    }
                } catch (ignored: java.lang.Exception) {
                }
            }
        }

        // Attached after listAdapter is assigned, so the first layout pass binds the single page.
        binding.recycleviewImage.adapter = listAdapter
    }

    /**
     * Both callbacks are empty, so fetchLifeIndex results are not used by this fragment.
     */
    class WeatherCallback : callback.WeatherCallback {
        override fun onSuccess(data: CaiYWeatherBean.Data?) {
        }

        override fun onError() {
        }
    }



    /**
     * Builds a marked calendar day with the given scheme color and text. Each call adds one blank
     * Scheme and two more sharing one color, with the texts "休" and "节". onMonthData passes -1 as
     * the color and uses the text as the visible mark.
     */
    private fun createCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val item = Calendar()
        item.year = year
        item.month = month
        item.day = day
        item.schemeColor = color
        item.scheme = text
        item.addScheme(Calendar.Scheme())
        val ParseColor = -2077109
        item.addScheme(ParseColor, "休")
        item.addScheme(ParseColor, "节")
        return item
    }

    /**
     * Reads today from the device clock, with the month shifted to be one-based, and loads it. The
     * mCur fields are filled from the same values and are not changed by later selections.
     */
    fun initToday() {
        val today = java.util.Calendar.getInstance()
        val year = today[java.util.Calendar.YEAR]
        val month = today[java.util.Calendar.MONTH] + 1
        val day = today[java.util.Calendar.DAY_OF_MONTH]
        selectCalendar = Calendar(year, month, day)
        loadDate(selectCalendar!!.year, selectCalendar!!.month, selectCalendar!!.day)
        mCurYear = selectCalendar!!.year
        mCurMonth = selectCalendar!!.month
        mCurDay = selectCalendar!!.day
    }

    /**
     * Resets the compass state first: that clears the blocking flag, and rotationTask checks it.
     * It then registers at the game rate and runs the first rotation step after 50 ms.
     */
    fun startSensors() {
        resetState()
        initSensors()
        // 注册传感器监听
        sensorManager?.registerListener(
            sensorListener,
            sensor,
            SensorManager.SENSOR_DELAY_GAME
        )

        // 开始旋转动画
        handler.postDelayed(rotationTask, 50)
    }

    /**
     * Reports whatever swipeLayout says about being fully visible.
     */
    fun isCalendarFullVisible(): Boolean {
        return binding.swipeLayout.isFullVisible
    }

    /**
     * The fields here are static, so they are shared by every HomeFragment instance and outlive
     * any one view.
     */
    companion object {
        const val detail_msg: Int = 1001
        /**
         * Filled by initSensors. If the device has no orientation sensor, sensor stays null.
         */
        private var sensorManager: SensorManager? = null
        private var sensor: Sensor? = null
        /**
         * Angles in degrees, kept in [0, 360) by normalize. targetAzimuth is the sensor reading
         * and currentAzimuth is what the needle shows.
         */
        private var currentAzimuth = 0f
        private var targetAzimuth = 0f
        private const val maxStep = 1f // 每次旋转的最大角度
        private var interpolator: AccelerateInterpolator? = null
        private val mainHandler: Handler = Handler()
        /**
         * Set from detailView in the handler message and cleared in onDestroyView.
         */
        private var compassView: CompassView? = null
        /**
         * Rotation runs only while this is false. It starts out true and only resetState sets it
         * false, so nothing turns until startSensors has run.
         */
        private var enabled = true

        private val sensorListener: SensorEventListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                // values[0] of the orientation sensor is the azimuth in degrees. It is negated so
                // the needle turns against the device, and normalized: a reading of 30 becomes -30
                // and then 330.
                targetAzimuth = normalize(event.values[0] * -1)

                // 更新指南针视图的旋转
                if (!enabled) {
                    // Each sensor event queues one rotation step on mainHandler. The step does not
                    // repost itself, so the needle moves only when readings arrive.
                    mainHandler.post(rotationTask)
                }
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
            }
        }

        /**
         * Moves the needle part of the way toward the target along the shorter arc. It does
         * nothing until compassView is set and resetState has cleared enabled.
         */
        private var rotationTask: Runnable = Runnable {
            // 更新指南针视图的旋转
            if (compassView != null && !enabled) {
                if (currentAzimuth == targetAzimuth) {
                    return@Runnable
                }
                var newTargetAzimuth = targetAzimuth
                // Chooses the shorter direction around the dial. With current 350 and target 10
                // the difference is -340, so the target becomes 370, a gap of +20 instead of -340.
                if (newTargetAzimuth - currentAzimuth > 180f) {
                    newTargetAzimuth -= 360f
                } else if (newTargetAzimuth - currentAzimuth < -180f) {
                    newTargetAzimuth += 360f
                }

                // step is clamped to plus or minus maxStep, so afterwards its absolute value is at
                // most 1.
                var step = newTargetAzimuth - currentAzimuth
                if (abs(step) > maxStep) {
                    step = (if (step > 0) maxStep else -maxStep).toFloat()
                }

                // After that clamp the interpolator input is 0.3. An AccelerateInterpolator with
                // the default factor returns the input squared, 0.09, so the needle covers 9% of
                // the gap. From 350 toward 370 it moves 1.8 to 351.8.
                currentAzimuth += (newTargetAzimuth - currentAzimuth) * interpolator!!.getInterpolation(if (abs(step) > maxStep) 0.4f else 0.3f)
                currentAzimuth = normalize(currentAzimuth)
                compassView?.updateDirection(currentAzimuth, 0, 0, 0, -1)
            }
        }

        /**
         * Sets both angles to 0 and creates a fresh interpolator before rotationTask dereferences
         * it with !!. Clearing enabled is what allows rotation to run.
         */
        private fun resetState() {
            currentAzimuth = 0f
            targetAzimuth = 0f
            interpolator = AccelerateInterpolator()
            enabled = false
        }

        /**
         * Uses the application context, so the sensor manager does not depend on the fragment's
         * lifetime.
         */
        private fun initSensors() {
            sensorManager =
                AppContext.getContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
            sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)

            val criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_FINE
            criteria.isAltitudeRequired = false
            criteria.isBearingRequired = false
            criteria.isCostAllowed = true
            criteria.powerRequirement = Criteria.POWER_LOW
        }

        private fun normalize(degrees: Float): Float {
            // Adding 720 before the modulo keeps results non-negative for inputs down to -720. For
            // example, -30 gives 690 % 360 = 330, and 370 gives 1090 % 360 = 10.
            return (degrees + 720) % 360
        }
    }
}
