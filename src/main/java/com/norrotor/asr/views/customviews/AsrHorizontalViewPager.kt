package com.norrotor.asr.views.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that zeroes page alpha outside one page of the centre and passes touch events through
 * swapXY before the base class handles them.
 */
class AsrHorizontalViewPager : ViewPager {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        // Pages are drawn in reverse order, so the current page is drawn over the next one.
        setPageTransformer(true, HorizontalPageTransformer())
        // Turns off the edge glow when dragging past the first or last page.
        setOverScrollMode(OVER_SCROLL_NEVER)
    }

    private inner class HorizontalPageTransformer : PageTransformer {
        override fun transformPage(view: View, position: Float) {
            val pageWidth = view.width
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f
            } else if (position <= 0) { // [-1,0]
                view.alpha = 1f
                view.translationX = 0f
            } else if (position <= 1) { // (0,1]
                view.alpha = 1f
                // Cancels the pager's own slide, so the incoming page stays still under the
                // current one. For example, width 1000 and position 0.5 give translationX -500.
                view.translationX = pageWidth * -position
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
            }
        }
    }

    /**
     * Rescales the touch event coordinates against this view's width and height.
     */
    private fun swapXY(ev: MotionEvent): MotionEvent {
        val width = width.toFloat()
        val height = height.toFloat()
        val newX = ev.x / width * width
        val newY = ev.y / height * height
        ev.setLocation(newX, newY)
        return ev
    }

    /**
     * setLocation changes ev in place, so the second swapXY call restores the coordinates before
     * children see the event.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(swapXY(ev))
        swapXY(ev) // return touch coordinates to original reference frame for any child views
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(swapXY(ev))
    }

}
