/*
 * Keeps a ReleasableHolder on each view as a tag and releases those holders across a view
 * hierarchy. Holders are created lazily, so a release pass also attaches empty holders to visited
 * views that had none.
 */
package app.viewtag2

import android.view.View
import android.view.ViewGroup
import viewext.ViewGroupSequences
import viewext.ViewSequences

object ViewTags {
    @JvmField
    val RELEASABLE_TAG_KEY = ResourceIds.releasable_holder_tag
    @JvmField
    val FLAG_TAG_KEY = ResourceIds.flag_tag

    @JvmStatic
    fun releaseTree(view: View) {
        for (child in ViewSequences.viewTree(view)) {
            getReleasable(child).releaseAll()
        }
    }

    @JvmStatic
    fun releaseChildren(group: ViewGroup) {
        for (child in ViewGroupSequences.nestedViews(group)) {
            getReleasable(child).releaseAll()
        }
    }

    // The holder is stored as a view tag and created on first access.
    @JvmStatic
    fun getReleasable(view: View): ReleasableHolder {
        // A tag of another type stored under this key makes the cast throw.
        return view.getTag(RELEASABLE_TAG_KEY) as ReleasableHolder?
            ?: ReleasableHolder().also { view.setTag(RELEASABLE_TAG_KEY, it) }
    }

    @JvmStatic
    fun setFlag(view: View, value: Boolean) {
        view.setTag(FLAG_TAG_KEY, value)
    }
}
