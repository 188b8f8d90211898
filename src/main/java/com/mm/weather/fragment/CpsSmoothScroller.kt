/*
 * Smooth scroller for a RecyclerView: every scroll step takes a fixed 100 ms whatever its
 * distance, and the target item stops aligned to the top edge.
 */
package com.mm.weather.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * 自定义LinearSmoothScroller类来实现平滑滚动
 */
internal class CpsSmoothScroller protected constructor(context: Context) : LinearSmoothScroller(context) {
    /**
     * 计算滚动到目标位置所需的时间。
     *
     * @param dx 滚动距离。
     * @return 返回滚动所需的时间，单位为毫秒（ms）。
     */
    override fun calculateTimeForScrolling(dx: Int): Int {
        // 固定返回100毫秒作为滚动的时间
        return 100
    }

    /**
     * SNAP_TO_START brings the target view's top flush with the list's top, even when the view is
     * already fully visible.
     */
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

}
