package app.ads

import android.view.View
import util.getLastClickTime as viewLastClickTime
import util.setLastClickTime as setViewLastClickTime

/**
 * The time of each view's last accepted click, which the throttled click listeners compare
 * against. The times are kept by the top-level functions in util/ThrottledClicks.kt.
 */
object ClickThrottle {

    @JvmStatic
    fun getLastClickTime(view: View): Long = viewLastClickTime(view)

    @JvmStatic
    fun setLastClickTime(view: View, time: Long) = setViewLastClickTime(view, time)

    @JvmStatic
    fun getClickTime(view: View): Long = viewLastClickTime(view)

    @JvmStatic
    fun setClickTime(view: View, time: Long) = setViewLastClickTime(view, time)
}
