/*
 * Shows the almanac page for one solar date: it converts the date passed through launch to a lunar
 * ChineseDate, fills the text fields for suitable and unsuitable activities, gods, directions and
 * clash, and builds a twelve-column grid of two-hour periods. Clicking a period opens
 * ShiChenActivity with the whole hour list, and the detail buttons open a web page that carries
 * the same year, month and day. A compass also runs here. Its state sits in the companion object:
 * the sensor listener updates targetHeading, and a Runnable posted on the shared handler eases
 * currentHeading toward it while onResume has cleared paused.
 */
package com.mm.weather.activity

import app.util.AppConfig
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Criteria
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.haibin.calendarview.LunarUtil
import com.mm.aweather.R
import com.mm.weather.bean.YellowBean3
import com.mm.weather.views.CompassView

import adapter.ShichenAdapter
import app.ads.ChineseCalendarUtils
import app.ads.StatusBarUtil
import util.throttleClick
import app.binding.ZejiBinding

import com.mm.weather.AppContext
import com.mm.weather.activity.BaseActivity2

import lunar.ChineseDate
import lunar.EightChar

/**
 * Keeps the date fields and lunarDate set once in initView. onClick reads them later to build the
 * web URLs and the compass launch.
 */
class ZeJi3Activity : BaseActivity2(), View.OnClickListener {
    private lateinit var mViewBinding: ZejiBinding

    private var lunarDate: ChineseDate? = null

    private var year = 0
    private var month = 0
    private var day = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ZejiBinding.inflate(layoutInflater)
        StatusBarUtil.setStatusBarColor(this, resources.getColor(R.color.title_bar_color))
        setContentView(mViewBinding.root)
        initView()
    }

    private fun initView() {
        mViewBinding.back.setOnClickListener { finish() }
        val title: TextView = findViewById(R.id.title)
        title.setCompoundDrawables(null, null, null, null)
        mViewBinding.rightBt.visibility = View.GONE
        // reset must run before the listener is registered. It leaves paused true, so no compass
        // step is drawn until onResume clears it.
        reset()
        setupSensors()

        // The listener stays registered from here until onDestroy. onPause only stops the
        // animation posts, so targetHeading keeps updating while the page is hidden.
        sensorManager?.registerListener(
            sensorListener,
            sensor,
            SensorManager.SENSOR_DELAY_GAME
        )
        handler.postDelayed(compassRunnable, 50L)

        // These keys match the extras written by launch. When an extra is missing, the defaults
        // give 2020.12.15.
        year = getIntent().getIntExtra("year", 2020)
        month = getIntent().getIntExtra("month", 12)
        day = getIntent().getIntExtra("day", 15)
        title.text =
            year.toString() + "." + ChineseCalendarUtils.formatTwoDigits(month) + "." + ChineseCalendarUtils.formatTwoDigits(
                day
            )

        bindLunarData()
    }

    private fun bindLunarData() {
        // Index 3 equal to 1 marks a leap month, so a leap fourth month reaches fromLunar as month
        // -4. Indices 0 to 2 are passed through as year, month and day.
        val chineseCalendar = LunarUtil.solarToLunar(year, month, day);
        // A leap month is passed negative (see ChineseDate.fromLunar).
        lunarDate = ChineseDate.fromLunar(
            chineseCalendar[0],
            if (chineseCalendar[3] == 1) -chineseCalendar[1] else chineseCalendar[1],
            chineseCalendar[2]
        )
        // A Kotlin list prints as "[a, b]". Stripping the brackets and turning each comma into a
        // space leaves two spaces between entries, so [祭祀, 祈福] shows as "祭祀  祈福".
        mViewBinding.root.findViewById<TextView>(R.id.yi).text = lunarDate?.yiList.toString().replace("[", "").replace("]", "").replace(",", " ")
        mViewBinding.root.findViewById<TextView>(R.id.ji).text = lunarDate?.jiList.toString().replace("[", "").replace("]", "").replace(",", " ")
        // The date-stepping buttons and the fo line are hidden on this page. fo_layout stays
        // clickable below, but onClick has no branch for it.
        mViewBinding.root.findViewById<View>(R.id.zeji_bt).visibility = View.GONE
        mViewBinding.root.findViewById<View>(R.id.next_left).visibility = View.GONE
        mViewBinding.root.findViewById<View>(R.id.next_right).visibility = View.GONE
        mViewBinding.root.findViewById<View>(R.id.fo_line).visibility = View.GONE

        mViewBinding.root.findViewById<View>(R.id.yi_layout).throttleClick(this)
        mViewBinding.root.findViewById<View>(R.id.ji_layout).throttleClick(this)
        // Stored in the companion field that compassRunnable draws into. onDestroy sets it back to
        // null.
        compassView = mViewBinding.root.findViewById(R.id.compass_view)
        mViewBinding.root.findViewById<View>(R.id.context_layout).throttleClick(this)
        mViewBinding.root.findViewById<View>(R.id.fo_layout).throttleClick(this)
        mViewBinding.root.findViewById<View>(R.id.xiandaiwen).throttleClick(this)
        mViewBinding.root.findViewById<View>(R.id.yellow_bt2).throttleClick(this)
        mViewBinding.root.findViewById<View>(R.id.yellow_bt5).throttleClick(this)
        mViewBinding.root.findViewById<View>(R.id.yellow_bt6).throttleClick(this)
        mViewBinding.root.findViewById<View>(R.id.yellow_bt7).throttleClick(this)
        mViewBinding.root.findViewById<View>(R.id.yellow_bt8).throttleClick(this)

        // Every lunar field and the hour grid are filled only when the conversion produced a date.
        // Otherwise the views keep their layout defaults.
        if (lunarDate != null) {
            mViewBinding.root.findViewById<TextView>(R.id.lunar).text = lunarDate!!.getLunarMonthName() + "月" + lunarDate!!.getLunarDayName()
            mViewBinding.root.findViewById<TextView>(R.id.lunar).setTypeface(Typeface.createFromAsset(getAssets(), "songti.otf"))
            mViewBinding.root.findViewById<TextView>(R.id.lunarYear).text = lunarDate!!.getYearGan() + lunarDate!!.getYearZhi() + "年 " + lunarDate!!.getMonthGanZhi() + "月 " + lunarDate!!.getDayGanZhi() + "日\u3000星期" + lunarDate!!.getWeekName()

            val eightChar: EightChar = lunarDate!!.getEightChar()
            mViewBinding.root.findViewById<TextView>(R.id.jianchu).text = lunarDate!!.getJianChu() + "日"
            mViewBinding.root.findViewById<TextView>(R.id.chongsha).text = "冲" + lunarDate!!.getChongZhi() + "煞" + lunarDate!!.getSha()
            mViewBinding.root.findViewById<TextView>(R.id.wuxing).text = eightChar.wuXing()
            mViewBinding.root.findViewById<TextView>(R.id.hdjr).text = lunarDate!!.getHuangDaoJiRi()
            mViewBinding.root.findViewById<TextView>(R.id.baiji).text = lunarDate!!.getBaiJiDay() + "  " + lunarDate!!.getBaiJiMonth()
            mViewBinding.root.findViewById<TextView>(R.id.caishen).text = lunarDate!!.getCaiShenDirection()
            mViewBinding.root.findViewById<TextView>(R.id.fushen).text = lunarDate!!.getFuShenDirection()
            mViewBinding.root.findViewById<TextView>(R.id.xishen).text = lunarDate!!.getXiShenDirection()
            mViewBinding.root.findViewById<TextView>(R.id.taishen).text = lunarDate!!.getTaiShenDirection()

            // Splitting on "," keeps the leading space of each later entry. The loop then pairs
            // names two per line: an even index is followed by a space and an odd index by a
            // newline, so [A, B, C] becomes "A  B\n C ".
            val strs: Array<String> = lunarDate!!.getJiShenList().toString().replace("[", "").replace("]", "").split(",").toTypedArray()
            var string1 = StringBuilder()
            for (i in strs.indices) {
                if (i % 2 != 0) {
                    string1.append(strs[i] + "\n")
                } else {
                    string1.append(strs[i] + " ")
                }
            }
            mViewBinding.root.findViewById<TextView>(R.id.jishen).text = string1

            string1 = StringBuilder()
            val strs2: Array<String> = lunarDate!!.getXiongShenList().toString().replace("[", "").replace("]", "").split(",").toTypedArray()
            for (i in strs2.indices) {
                if (i % 2 != 0) {
                    string1.append(strs2[i] + "\n")
                } else {
                    string1.append(strs2[i] + " ")
                }
            }
            mViewBinding.root.findViewById<TextView>(R.id.xiongshen).text = string1

            // Built once per page. Each cell in the grid shares this same bean.
            val ListBean = createHourList(lunarDate!!)

            // 列表
            val shichenAdapter = ShichenAdapter(this, ListBean.hours) { }
            // The clicked position is not passed on. Every cell opens ShiChenActivity with the
            // full list of twelve hours.
            shichenAdapter.setOnItemClickListener { adapter, view, position ->
                ShiChenActivity.start(
                    this,
                    ListBean
                )
            }

            // Twelve columns, one per period, so all twelve entries from createHourList lay out in
            // a single row.
            val gridLayoutManager = GridLayoutManager(AppContext.getContext(), 12)

            mViewBinding.root.findViewById<RecyclerView>(R.id.layout2_recyclerView).setLayoutManager(gridLayoutManager)
            mViewBinding.root.findViewById<RecyclerView>(R.id.layout2_recyclerView).setAdapter(shichenAdapter)
        }

    }

    /**
     * 从本地数据源构造十二时辰列表数据
     */
    private fun createHourList(lunarDate: ChineseDate): YellowBean3.DataBean.ListBean {
        val ListBean: YellowBean3.DataBean.ListBean
        val hoursBeans: MutableList<YellowBean3.DataBean.ListBean.HoursBean> = ArrayList<YellowBean3.DataBean.ListBean.HoursBean>()
        // Samples the day at 00:05, 02:05 and so on up to 22:05 (i * 2 hours, 5 minutes). The same
        // index i picks the label from shichenRanges and shichenNames, so the computed values and
        // the labels line up by position.
        for (i in 0..11) {
            val hourDate: ChineseDate = ChineseDate.fromSolar(
                lunarDate.solarYear,
                lunarDate.solarMonth,
                lunarDate.solarDay,
                i * 2,
                5,
                0
            )
            val hoursBean = YellowBean3.DataBean.ListBean.HoursBean()
            hoursBean.setShike(ChineseCalendarUtils.shichenRanges[i]) // 时刻
            hoursBean.setJixiong(hourDate.jiXiong) // 吉凶
            // Joins the hour's heavenly stem with the period name after "时" is removed, so a name
            // ending in "时" loses that character.
            hoursBean.setShichen(hourDate.tianGanHour + ChineseCalendarUtils.shichenNames[i].replace("时", "")) // 时辰
            hoursBean.setShengxiao(hourDate.shengXiao) // 生肖
            hoursBean.setShafang(hourDate.shaFang) // 煞方
            hoursBean.setCaixi(" 财神-" + hourDate.caiShen + " 福神-" + hourDate.fuShen) // 财喜
            hoursBean.setYi(hourDate.hourYiList.toString().replace("[", "").replace("]", "").replace(",", " "))
            hoursBean.setJi(hourDate.hourJiList.toString().replace("[", "").replace("]", "").replace(",", " "))
            // The list always holds exactly twelve beans, in order from index 0 to 11.
            hoursBeans.add(hoursBean)
        }
        ListBean = YellowBean3.DataBean.ListBean()
        ListBean.setHours(hoursBeans)
        return ListBean
    }

    override fun onClick(v: View) {
        try {
            // Stays -1 unless one of the yellow buttons matched. This way the compass and yi/ji
            // branches skip the second web launch below.
            var id = -1
            when (v.id) {
                R.id.context_layout -> {
                    // Copied to a local so the null check and the three direction reads all use
                    // the same value.
                    val date = lunarDate
                    if (date != null) {
                        CompassActivity.launch(
                            this,
                            arrayOf(date.getCaiShenDirection(), date.getFuShenDirection(), date.getXiShenDirection()),
                            month
                        )
                    }
                }
                // These three views open the detail page without an id parameter. The yellow
                // buttons append id=2, 5, 6, 7 or 8 to the same URL.
                R.id.ji_layout, R.id.xiandaiwen, R.id.yi_layout -> WebActivity.startWithColor(
                    this,
                    AppConfig.toolsBaseUrl + "tools/yijixiangqing/index.html?year=" + year + "&month=" + month + "&day=" + day,
                    "",
                    "#F5D5AA"
                )
                R.id.yellow_bt2 -> id = 2
                R.id.yellow_bt5 -> id = 5
                R.id.yellow_bt6 -> id = 6
                R.id.yellow_bt7 -> id = 7
                R.id.yellow_bt8 -> id = 8
            }

            if (id > 0) {
                WebActivity.startWithColor(
                    this,
                    AppConfig.toolsBaseUrl + "tools/yijixiangqing/index.html?year=" + year + "&month=" + month + "&day=" + day + "&id=" + id,
                    "",
                    "#F5D5AA"
                )
            }
        } catch (e: Exception) {
            // Any exception from the launches is printed and swallowed, so a failed click leaves
            // the page as it is.
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting paused makes any Runnable still queued on the shared handler return at once.
        // Clearing compassView stops later draws from reaching this destroyed page's view.
        paused = true
        sensorManager?.unregisterListener(sensorListener)
        compassView = null
    }

    override fun onPause() {
        super.onPause()
        // Stops the sensor callback from posting animation steps. The target heading still updates
        // while the page is paused.
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // From here on, each sensor event posts one animation step.
        paused = false
    }

    /**
     * These fields live in the companion, so every ZeJi3Activity instance shares one heading,
     * sensor and view reference.
     */
    companion object {
        var sensorManager: SensorManager? = null
        var sensor: Sensor? = null

        var currentHeading: Float = 0f
        var targetHeading: Float = 0f
        var interpolator: AccelerateInterpolator? = null
        var compassView: CompassView? = null
        val maxStep = 1.0f // 每次去的最大步数
        /**
         * The no-argument Handler binds to the looper of the thread that first touches the
         * companion. Here that is the UI thread, through launch or onCreate.
         */
        val handler = Handler()
        var paused = true;
        // 初始咯
        private fun reset() {
            currentHeading = 0f;
            targetHeading = 0f;
            interpolator = AccelerateInterpolator()
            paused = true
        }

        // 获取方向传感器
        private fun setupSensors() {
            sensorManager = AppContext.getContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // Asks for the orientation sensor type. Its values[0] is read as the azimuth in
            // degrees in onSensorChanged.
            sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
            val criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_LOW
            criteria.isAltitudeRequired = false
            criteria.isBearingRequired = false
            criteria.isCostAllowed = true
            criteria.powerRequirement = Criteria.POWER_LOW
        }

        private val sensorListener = object : SensorEventListener {
            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
            }

            override fun onSensorChanged(event: SensorEvent) {
                // The azimuth is negated before normalizing, so a reading of 90 becomes -90 and
                // then 270.
                var heading = -1.0f * event.values[0]
                targetHeading = normalizeAngle(heading)
                if (!paused) { // 动画迭代一下下啦~
                    handler.post(compassRunnable)
                }
            }
        }

        private fun normalizeAngle(angle: Float): Float {
            // Adding 720 keeps the result in 0 to 360 for any angle from -720 upward. For example,
            // -90 gives 630 % 360 = 270, and 370 gives 1090 % 360 = 10.
            return (angle + 720) % 360
        }

        // 更新指南针
        private var compassRunnable = Runnable {
            // This covers a missing view, a paused page, and a post left queued after onDestroy.
            if (compassView == null || paused) return@Runnable
            if (currentHeading != targetHeading) {
                var newTarget: Float = targetHeading
                // Picks the shorter way round the circle. With current 350 and target 10, the gap
                // is -340, so the target becomes 370 and the dial turns +20 instead of -340.
                if (newTarget - currentHeading > 180f) {
                    newTarget -= 360f
                } else if (newTarget - currentHeading < -180f) {
                    newTarget += 360f
                }
                var dif: Float = newTarget - currentHeading
                if (Math.abs(dif) > maxStep) {
                    if (dif > 0.0f) dif = maxStep else dif = -1.0f * maxStep
                }
                var factor = 0.3f
                if (Math.abs(dif) > maxStep) factor = 0.4f
                // With the default AccelerateInterpolator, getInterpolation(0.3) is 0.3 squared,
                // which is 0.09. So each step covers 9% of the remaining gap: 350 toward 370 moves
                // to 351.8, and the sum is then normalized back into 0 to 360.
                currentHeading = normalizeAngle(currentHeading + (newTarget - currentHeading) * interpolator!!.getInterpolation(factor))
                compassView?.updateDirection(currentHeading, 0, 0, 0, -1)
            }
        }

        /**
         * Writes the year, month and day extras that initView reads back under the same keys.
         */
        fun launch(
            context: Context,
            year: Int,
            month: Int,
            day: Int
        ) {
            context.startActivity(
                Intent(context, ZeJi3Activity::class.java).putExtra("year", year)
                    .putExtra("month", month)
                    .putExtra("day", day)
            )
        }
    }

}
