package listener

/** Requests the page a shopping category list is on (the first on refresh, the next on load more). */
fun interface RequestLoadMoreListener {
    fun onRequestLoadMore()
}
