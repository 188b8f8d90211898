package com.mm.weather.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.mm.aweather.R

/** The LinearLayout twin of ShadowFrameLayout: the rounded card background when inflated from XML. */
open class ShadowLinearLayout : LinearLayout {
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundResource(R.drawable.shape_rect_round_weather_bg)
    }
}
