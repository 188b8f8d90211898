package q6

/** Requests the page the search screen is on (page 1 on refresh, the next one on load more). */
fun interface WidgetRefresher {
    fun onLoadMoreRequested()
}
