/*
 * Provides a ViewPager whose swiping can be switched off. While the flag is false, both touch
 * hooks return false, so the pager neither intercepts drags nor scrolls pages.
 */
package com.norrotor.asr.views.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class AsrNonSwipeableViewPager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {
    /**
     * Starts true, so paging works until setPagingEnabled(false) is called.
     */
    private var enabled = true

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return if (enabled) {
            super.onTouchEvent(e)
        } else false

    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (enabled) {
            super.onInterceptTouchEvent(ev)
        } else false

    }

    fun setPagingEnabled(enabled: Boolean) {
        this.enabled = enabled
    }


}
