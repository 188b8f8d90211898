package app.viewtag2

class ReleasableHolder {
    /**
     * releaseAll leaves the listeners in place, so calling it again notifies them all again.
     */
    @JvmField
    val listeners = ArrayList<ReleaseListener>()

    // Notifies the listeners from the last one to the first one.
    fun releaseAll() {
        var i = listeners.size - 1
        while (i >= 0) {
            listeners[i].onRelease()
            i--
        }
    }
}
