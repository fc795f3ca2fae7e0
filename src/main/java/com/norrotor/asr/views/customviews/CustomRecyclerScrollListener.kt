/*
 * Enables pull-to-refresh only while the first laid-out child's top is at or below the list's top
 * edge, so a downward swipe in the middle of the list scrolls instead of refreshing.
 */
package com.norrotor.asr.views.customviews

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CustomRecyclerScrollListener(
    private var swipeRefreshLayout: SwipeRefreshLayout
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val topRowVerticalPosition =
            if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
        swipeRefreshLayout.isEnabled = topRowVerticalPosition >= 0
    }

}
