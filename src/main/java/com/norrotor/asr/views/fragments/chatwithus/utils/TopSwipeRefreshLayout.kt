/*
 * Limits the pull-to-refresh gesture to downward drags made while the attached RecyclerView is
 * already at its top.
 */
package com.norrotor.asr.views.fragments.chatwithus.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class TopSwipeRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private var recyclerView: RecyclerView? = null
    private var startY = 0f

    // Only intercept downward moves while the list is scrolled to the top
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startY = ev.y
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                // The parent's interception logic runs only for moves below the touch-down point
                // with no room to scroll up; upward drags stay with the list.
                if (ev.y > startY && !canChildScrollUp()) {
                    return super.onInterceptTouchEvent(ev)
                }
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(ev)
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun canChildScrollUp(): Boolean {
        // With no RecyclerView set this returns false, so downward pulls always reach the refresh
        // logic.
        return recyclerView?.canScrollVertically(-1) ?: false
    }
}
