/*
 * Draws one page of a 45-day weather calendar as a grid of 3 rows by 7 columns (21 dates) and lets
 * the user tap a date to select it. init builds the page's date list, which begins on the Sunday
 * on or before today plus 21 days per page. It also reports today's weather to the listener once.
 * onDraw rebuilds one cell rectangle per slot in row-major order, and the tap handler uses that
 * same order to turn a tapped rectangle into a date, so taps only work after a draw. Only dates
 * from today to today plus 39 can be selected and reported.
 */
package com.mm.weather.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.mm.weather.bean.Weather.D40
import org.joda.time.LocalDate

class CalendarView : View {
    private var mLineNum = 3
    /**
     * Page index from 0 to 2; it shifts the first date by 21 days per page and offsets the index
     * passed to the painter.
     */
    private var currentPage = 0//所在页
    private lateinit var calendarPainter: CalendarPainter

    private lateinit var mDateList: MutableList<LocalDate>
    private lateinit var mWeatherDaily45Map: HashMap<String, D40.Day>//存放天气的map,key值为年月日的字符串,如"2019-08-18"

    /**
     * Rebuilt by every onDraw in the same order as mDateList, so index i in both lists refers to
     * the same cell.
     */
    private lateinit var mRectFList: MutableList<RectF>
    /**
     * Holds at most one date, because dealClickDate clears it before adding.
     */
    private lateinit var mSelectedDateList: MutableList<LocalDate>
    private var mGestureDetector: GestureDetector? = null
    private lateinit var mOnCalendarChangedListener: OnCalendarChangedListener
    private lateinit var mTodyDate: LocalDate
    private lateinit var mEndDate: LocalDate

    /**
     * Only this constructor calls init; the two below leave the lateinit fields unset, so the view
     * must be built through this one.
     */
    constructor(context: Context?, currentPage: Int, weatherDaily45Map: HashMap<String, D40.Day>, onCalendarChangedListener: OnCalendarChangedListener) : super(context) {
        this.currentPage = currentPage
        mWeatherDaily45Map = weatherDaily45Map
        mOnCalendarChangedListener = onCalendarChangedListener
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 处理点击事件
     */
    private fun dealClickDate(date: LocalDate, day: D40.Day?) {
        // Tapping the already selected date skips the redraw but still notifies the listener.
        if (!mSelectedDateList.contains(date)) {
            mSelectedDateList.clear()
            mSelectedDateList.add(date)
            invalidate()
        }
        mOnCalendarChangedListener.onCalendarChange(date, day)
    }

    /**
     * 返回第line行，第column列的真实方框(RectF)
     */
    private fun getRealRectF(line: Int, column: Int): RectF {
        val viewWidth = measuredWidth.toFloat()
        val perRectWidth = viewWidth / 7
        val perRectHeight = measuredHeight.toFloat() / mLineNum
        val left = column * viewWidth / 7
        val top = line * perRectHeight
        return RectF(left, top, left + perRectWidth, top + perRectHeight)
    }

    /**
     * 初始化
     */
    private fun init() {
        calendarPainter = CalendarPainter(context, mWeatherDaily45Map)
        mRectFList = mutableListOf()
        mSelectedDateList = mutableListOf()
        mTodyDate = LocalDate()
        mSelectedDateList.add(mTodyDate)
        //回调今天的天气数据
        mOnCalendarChangedListener.onCalendarChange(mTodyDate, mWeatherDaily45Map[mTodyDate.toString("yyyy-MM-dd")])

        var startDate = mTodyDate
        if (currentPage == 1) {//下一页
            startDate = startDate.plusDays(21)
        } else if (currentPage == 2) {//下下页
            startDate = startDate.plusDays(42)
        }
        startDate.plusDays(1)
        mDateList = mutableListOf()
        // Joda numbers Monday 1 to Sunday 7, so the loop goes back to the previous Sunday; a
        // Wednesday (3) adds start-3 to start-1, then 18 days from start fill the 21 cells. A
        // Sunday adds nothing and the grid starts on start itself.
        val dayOfWeek = startDate.getDayOfWeek()
        if (dayOfWeek < 7) {
            for (i in dayOfWeek downTo 1) {
                mDateList.add(startDate.plusDays(-i))
            }
        }
        calendarPainter.setEmptyNumInFront(if (dayOfWeek < 7) dayOfWeek else 0)
        for (i in 0 until 21 - mDateList.size) {
            mDateList.add(startDate.plusDays(i))
        }
        //设置本页的结束时间
        mEndDate = mTodyDate.plusDays(39)//可预览的最后一天

        mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Uses the rectangles from the last onDraw; before any draw the list is empty and
                // a tap selects nothing.
                for (i in 0 until mRectFList.size) {
                    val rectF = mRectFList[i]
                    if (rectF.contains(e.x, e.y)) {
                        val tempDate = mDateList[i]
                        if (isAvailable(tempDate)) {//如果该天属于日历控件有功能区域，则触发点击事件
                            dealClickDate(tempDate, mWeatherDaily45Map[tempDate.toString("yyyy-MM-dd")])
                        }
                        // Stops at the first hit; a tap on an unselectable date is ignored but
                        // still consumed.
                        break
                    }
                }
                //返回值一定要是true
                return true
            }

            // GestureDetector only follows a gesture whose down event was accepted; returning
            // false here would make onTouchEvent return false, and onSingleTapUp would never fire.
            override fun onDown(e: MotionEvent): Boolean {
                //这个函数一定要返回true!
                return true
            }
        })
    }

    /**
     * 干掉选中日期
     */
    fun clearSelectedDay() {
        mSelectedDateList.clear()
        invalidate()
    }

    /**
     * 传进来的date能否对其进行选中操作(判断date是否属于当前日历控件的功能区间)
     */
    fun isAvailable(localDate: LocalDate): Boolean {
        // Inclusive at both ends, so today and today plus 39 are both selectable.
        return (!localDate.isBefore(mTodyDate) && !localDate.isAfter(mEndDate))
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mRectFList.clear()
        for (i in 0 until mLineNum) {
            for (j in 0 until 7) {
                val realRectF = getRealRectF(i, j)
                mRectFList.add(realRectF)
                var cirCleIndex = i * 7 + j
                // Guards the list index if the grid has more slots than dates.
                if (cirCleIndex > mDateList.size - 1) break
                val tempDate = mDateList[cirCleIndex]//获取对应位置的临时日期
                if (isAvailable(tempDate)) {//可选择
                    // Converts to an index across all pages, e.g. cell 4 on page 1 becomes 25.
                    cirCleIndex += currentPage * 21//应该获取圆点的第index个
                    calendarPainter.onDrawCurrentMonthOrWeek(canvas, realRectF, tempDate, mSelectedDateList, cirCleIndex)
                } else {
                    calendarPainter.onDrawLastOrNextMonth(canvas, realRectF, tempDate, mSelectedDateList)
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Needs the detector created in init.
        return mGestureDetector!!.onTouchEvent(event)
    }

    /**
     * 选择第一次刚进入这一页的日子
     */
    fun selectFirstDay(i: Int) {
        //这里只能保证第一次进入第0页时才会将今日设为选中日期
        //除此之外，无论是进入第1页还是第2页，只要是首次进入，都默认以点击第一个可用日期的方式进行处理
        val date: LocalDate
        // Page 0 selects today; pages 1 and 2 select their first grid cell, and only if that date
        // is in the selectable range.
        if (i == 0) date = mTodyDate else date = mDateList[0]
        if (isAvailable(date)) {
            dealClickDate(date, mWeatherDaily45Map[date.toString("yyyy-MM-dd")])
        }
    }

    //日期改变回调
    interface OnCalendarChangedListener {
        fun onCalendarChange(date: LocalDate?, day: D40.Day?)
    }
}
