/*
 * Frame layout whose two-argument constructor, the one used when inflating from XML, sets a fixed
 * drawable background; the other two constructors leave the background unset.
 */
package com.mm.weather.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mm.aweather.R

class ShadowFrameLayout : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundResource(R.drawable.shape_rect_round_weather_bg)
    }
}
