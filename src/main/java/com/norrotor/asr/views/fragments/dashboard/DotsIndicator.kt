/*
 * Draws a page indicator as a row of plain Views inside a LinearLayout. setDots removes every
 * child and rebuilds the row on each call, giving the dot at currentPosition the selected width
 * and drawable and every other dot the unselected ones. Call it again whenever the page changes. A
 * count of zero or less leaves the row empty, and a currentPosition outside 0 until count leaves
 * every dot unselected.
 */
package com.norrotor.asr.views.fragments.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.norrotor.asr.R

class DotsIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var dotRadius = 16
    /**
     * Raw pixels on each side, so neighbouring dots sit 16px apart.
     */
    private var dotMargin = 8
    fun setDots(count: Int, currentPosition: Int) {
        this.removeAllViews()
        for (i in 0 until count) {
            val dot = View(context)
            val layoutParams = if (i == currentPosition) {
                LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.selected_dot_width),
                    resources.getDimensionPixelSize(R.dimen.dot_height)
                )
            } else {
                LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.unselected_dot_width),
                    resources.getDimensionPixelSize(R.dimen.dot_height)
                )
            }
            layoutParams.setMargins(dotMargin, 0, dotMargin, 0)
            dot.layoutParams = layoutParams

            dot.setBackgroundResource(
                if (i == currentPosition) {
                    R.drawable.home_pager_selected_dot
                } else {
                    R.drawable.home_pager_unselected_dot
                }
            )

            this.addView(dot)
        }
    }
}
