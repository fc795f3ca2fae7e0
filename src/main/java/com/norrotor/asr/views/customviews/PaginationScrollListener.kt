/*
 * Subclasses supply the paging state and the load call. On each scroll event, onScrolled calls
 * loadMoreItems while the list is not loading and not on its last page.
 */
package com.norrotor.asr.views.customviews

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Asks for the next page when the list is scrolled to its last item. */
abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (isLoading() || isLastPage()) return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        // Fires when the visible window reaches the last item. On an empty list firstVisible is
        // -1, which skips the load.
        if (firstVisible >= 0 && firstVisible + layoutManager.childCount >= layoutManager.itemCount) {
            loadMoreItems()
        }
    }

    protected abstract fun loadMoreItems()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean
}
