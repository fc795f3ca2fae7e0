package com.norrotor.asr.views.fragments.reservation.events

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/*
 * This class helps to Enable swipe refresh on reaching top of page
 * and disable swipe refresh after scrolling down
 * And also handle pagination scroll load more events
*/
class EndlesssScrollWithSwipeRefresh(
    private val layoutManager: LinearLayoutManager,
    private val swipeRefreshLayout: SwipeRefreshLayout
) : RecyclerView.OnScrollListener() {
    /**
     * Called at most once per onScrolled pass whose position reaches the end of the list.
     */
    var loadMoreEvent: LoadMoreEventHandler? = null
    /**
     * While true, reaching the end does not call onLoadMore; it is cleared again as soon as
     * onLoadMore returns.
     */
    var isLoading = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = recyclerView.childCount
        val totalItemCount = recyclerView.adapter?.itemCount ?: 0
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // Fires when the last item is in view, e.g. 5 children from position 15 of 20 items: 15 +
        // 5 >= 20. On an empty list the first position is -1, so -1 + 0 >= 0 is false.
        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && !isLoading) {
            isLoading = true
            loadMoreEvent?.onLoadMore()
            isLoading = false
        }

        // An empty list counts as being at the top, so refresh stays enabled.
        val firstChildTop =
            if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top

        // Enable/disable SwipeRefreshLayout based on scroll position
        swipeRefreshLayout.isEnabled = firstChildTop >= 0 //means scroll at top
    }

    interface LoadMoreEventHandler {
        fun onLoadMore()
    }
}
