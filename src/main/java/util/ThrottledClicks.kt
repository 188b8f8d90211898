package util

import android.widget.Checkable
import android.view.View
import java.util.WeakHashMap

/**
 * Click throttling: the time of each view's last accepted click, and listeners that drop a tap
 * arriving within [THROTTLE_INTERVAL_MS] of the previous accepted one. Checkable views are never
 * throttled, so a switch always follows the finger.
 */
private const val THROTTLE_INTERVAL_MS = 800L

private val lastClickTimes = WeakHashMap<View, Long>()

/** The time (ms) of the view's last accepted click; 0 when it was never clicked. */
fun getLastClickTime(view: View): Long = lastClickTimes[view] ?: 0L

fun setLastClickTime(view: View, time: Long) {
    lastClickTimes[view] = time
}

/** Sets [listener] on [view], dropping taps that come too soon after the last accepted one. */
fun bindThrottledClick(view: View, listener: View.OnClickListener?) {
    view.setOnClickListener { v ->
        val now = System.currentTimeMillis()
        if (now - getLastClickTime(view) > THROTTLE_INTERVAL_MS || view is Checkable) {
            setLastClickTime(view, now)
            listener?.onClick(v)
        }
    }
}

fun View.throttleClick(listener: View.OnClickListener) {
    bindThrottledClick(this, listener)
}
