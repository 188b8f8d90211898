package listener

/** Requests the page the search screen is on (page 1 on refresh, the next one on load more). */
fun interface OnLoadMoreRequestedListener {
    fun onLoadMoreRequested()
}
