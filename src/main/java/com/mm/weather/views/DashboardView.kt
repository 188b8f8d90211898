package com.mm.weather.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** The AQI gauge of the air-quality page: a 270° dial over 0..500 with the value's part drawn solid, the value inside. */
class DashboardView : View {
    private var value = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val rect = RectF()
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setAirQualityValue(aqi: Int) {
        value = aqi.coerceIn(0, MAX)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = width / 16f
        paint.strokeWidth = stroke
        rect.set(stroke, stroke, width - stroke, height - stroke)
        paint.color = Color.argb(80, 255, 255, 255)
        canvas.drawArc(rect, START, SWEEP, false, paint)
        paint.color = Color.WHITE
        canvas.drawArc(rect, START, SWEEP * value / MAX, false, paint)
        textPaint.textSize = width / 5f
        canvas.drawText(value.toString(), width / 2f, height / 2f, textPaint)
    }

    companion object {
        private const val MAX = 500
        private const val START = 135f
        private const val SWEEP = 270f
    }
}
