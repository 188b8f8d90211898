/*
 * Hosts two or three CalendarView pages in a ViewPager and keeps a single selection across them.
 * On each page change, the chosen page selects its first day and every other page clears its
 * selection. setData fills a weather map keyed by date and rebuilds the pages. Each page's
 * callbacks go to the listener from setOnCalendarChangedListener, which must be set before setData
 * because each page reports today's weather while it is built.
 */
package com.mm.weather.views

import adapter.ViewPagerAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.mm.aweather.R
import com.mm.weather.bean.Weather.D40
import org.joda.time.LocalDate

class CustomCalendar : ViewPager {
    private val mHandler = Handler(Looper.getMainLooper())
    private val mCalendarViews = mutableListOf<View>()
    /**
     * Keyed by each day's dateYMD; the same instance is passed to every page.
     */
    private val weatherDaily45Map = HashMap<String, D40.Day>()

    private lateinit var mOnCalendarChangedListener: CalendarView.OnCalendarChangedListener

    var mNextImageView: ImageView? = null
    var mBackImageView: ImageView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                try {
                    // Page i receives its own index, so only page 0 falls back to today.
                    val count = mCalendarViews!!.size
                    for (i in 0 until count) {
                        if (i == position) {
                            (mCalendarViews!![i] as CalendarView).selectFirstDay(i)//选择它该选的那一天
                        } else {
                            (mCalendarViews!![i] as CalendarView).clearSelectedDay()//清掉别人的那一天
                        }
                    }
                } catch (e: Exception) {
                }

                // Back is disabled on the first page and next on the last page.
                if (position == 0) {
                    mBackImageView?.setImageResource(R.drawable.ic_forth_disable)
                } else {
                    mBackImageView?.setImageResource(R.drawable.ic_forth)
                }

                if (position == mCalendarViews.size - 1) {
                    mNextImageView?.setImageResource(R.drawable.ic_next_disable)
                } else {
                    mNextImageView?.setImageResource(R.drawable.ic_next)
                }

            }
        })
    }

    /**
     * 绑定上一页和下一页按钮，并设置监听事件
     */
    fun bindBackAndNextButton(backIv: ImageView, nextIv: ImageView) {
        mBackImageView = backIv
        mNextImageView = nextIv
        backIv.setOnClickListener {
            // Both buttons keep currentItem within 0 to size-1, so a tap at either end does
            // nothing.
            if (currentItem - 1 >= 0) currentItem = currentItem - 1
        }
        mNextImageView?.setOnClickListener {
            if (currentItem + 1 < size) currentItem = currentItem + 1
        }
    }

    fun clearSelectedDay() {
        (mCalendarViews!![currentItem] as CalendarView).clearSelectedDay()
    }

    /**
     * 获取日历个数
     */
    val size: Int
        get() = mCalendarViews!!.size

    fun setData(daysList: List<D40.Day>?) {
        weatherDaily45Map.clear()
        // A null list throws here; a later day with the same dateYMD replaces an earlier one.
        daysList!!.forEach {
            weatherDaily45Map[it.dateYMD] = it
        }
        mCalendarViews.clear()
        mCalendarViews.add(getCalendarView(0, weatherDaily45Map))
        mCalendarViews.add(getCalendarView(1, weatherDaily45Map))
        // Page 2 starts at today plus 42 minus dayOfWeek, so it contains a selectable day (up to
        // today plus 39) only when dayOfWeek is 3 or more. Wednesday gives today plus 39 and
        // Tuesday gives today plus 40. A Sunday puts page 2 at today plus 42.
        val dayOfWeek = LocalDate().getDayOfWeek()
        if (3 <= dayOfWeek && dayOfWeek < 7) {
            mCalendarViews.add(getCalendarView(2, weatherDaily45Map))
        }
        // The first call creates the adapter; later calls only tell the existing one that the page
        // list changed.
        if (adapter == null) {
            adapter = ViewPagerAdapter(mCalendarViews)
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 生成一个日历
     */
    private fun getCalendarView(position: Int, weatherDaily45Map: HashMap<String, D40.Day>): CalendarView {
        return CalendarView(context, position, weatherDaily45Map, object : CalendarView.OnCalendarChangedListener {
            override fun onCalendarChange(date: LocalDate?, day: D40.Day?) {
                // Throws if setOnCalendarChangedListener has not run yet, since the lateinit field
                // is still unset.
                mOnCalendarChangedListener.onCalendarChange(date, day)
            }
        })//创建日历主界面
    }

    fun setOnCalendarChangedListener(onCalendarChangedListener: CalendarView.OnCalendarChangedListener) {
        mOnCalendarChangedListener = onCalendarChangedListener
    }
}
