/*
 * Relative layout whose two-argument constructor, the one used for XML inflation, sets a fixed
 * drawable background; the other two constructors leave the background unchanged.
 */
package com.mm.weather.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.mm.aweather.R

class ShadowRelativeLayoutBlack : RelativeLayout {
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundResource(R.drawable.bg_10dp_33ff0000)
    }
}
