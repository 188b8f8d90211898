package com.mm.weather.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.mm.aweather.R

/** The RelativeLayout twin of ShadowFrameLayout: the rounded card background when inflated from XML. */
class ShadowRelativeLayout : RelativeLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundResource(R.drawable.shape_rect_round_weather_bg)
    }
}
