package com.mm.weather.views.TravelChart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * A line chart of points (the 48-hour AQI): each item gives its height as a fraction of the chart (getYAxis),
 * a label under its column (getXLabel) and a hint shown above the touched point (getXHint).
 */
class TravelChart : View {

    interface IItem {
        fun getXLabel(): CharSequence
        fun getXHint(): CharSequence
        fun getYAxis(): Float?
    }

    open class DefaultData<T : IItem> {
        private val list: MutableList<T> = ArrayList()
        fun getList(): MutableList<T> = list
    }

    private var data: DefaultData<*>? = null
    private var selected = 0
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = dp(2f)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = dp(10f)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setData(data: DefaultData<*>) {
        this.data = data
        selected = 0
        invalidate()
    }

    private fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics)

    private fun columnWidth(count: Int) = if (count <= 1) width.toFloat() else width / count.toFloat()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val items = data?.getList() ?: return
        if (items.isEmpty()) return
        val column = columnWidth(items.size)
        val top = dp(24f)
        val bottom = height - dp(20f)
        val path = Path()
        items.forEachIndexed { i, item ->
            val x = column * i + column / 2
            val y = bottom - (bottom - top) * (item.getYAxis() ?: 0f).coerceIn(0f, 1f)
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            val label = item.getXLabel()
            if (label.isNotEmpty()) canvas.drawText(label.toString(), x, height - dp(4f), textPaint)
            if (i == selected) {
                canvas.drawCircle(x, y, dp(3f), textPaint)
                canvas.drawText(item.getXHint().toString(), x.coerceIn(dp(40f), width - dp(40f)), top - dp(8f), textPaint)
            }
        }
        canvas.drawPath(path, linePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val count = data?.getList()?.size ?: 0
        if (count == 0) return false
        selected = (event.x / columnWidth(count)).toInt().coerceIn(0, count - 1)
        invalidate()
        return true
    }
}
