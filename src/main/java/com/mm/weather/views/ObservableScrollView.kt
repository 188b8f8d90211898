package com.mm.weather.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** The scrolling page of the 40-day and air-quality screens; MapContainer stops it while the map is dragged. */
class ObservableScrollView : ScrollView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
