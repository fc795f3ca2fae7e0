/*
 * Sets left and right offsets for the items of a horizontal list. The first item gets
 * firstItemLeftPadding on its left, the last item gets secondItemLeftPadding on its right, and
 * neighbouring items share spaceBetweenItems split in half. Top and bottom offsets are never
 * changed.
 */
package com.norrotor.asr.views.customviews

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CustomItemDecoration(
    private val firstItemLeftPadding: Int,
    private val secondItemLeftPadding: Int,
    private val spaceBetweenItems: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A null adapter counts as zero items and falls through to the general branch.
        val itemCount = parent.adapter?.itemCount ?: 0

        // Views that are not bound to an adapter position get no offsets.
        if (position == RecyclerView.NO_POSITION) return

        when (itemCount) {
            1 -> {
                // A single item gets firstItemLeftPadding on both sides, and secondItemLeftPadding
                // is not used.
                outRect.left = firstItemLeftPadding
                outRect.right = firstItemLeftPadding
            }

            2 -> {
                when (position) {
                    0 -> {
                        outRect.left = firstItemLeftPadding
                        outRect.right = spaceBetweenItems / 2
                    }

                    1 -> {
                        outRect.left = spaceBetweenItems / 2
                        outRect.right = secondItemLeftPadding
                    }
                }
            }

            else -> {
                // With spaceBetweenItems 16 and five items, the first item gets right 8, items 1
                // to 3 get 8 on each side and the last gets left 8, so every gap is 16; an odd
                // value such as 15 gives gaps of 14.
                when {
                    position == 0 -> {
                        outRect.left = firstItemLeftPadding
                        outRect.right = spaceBetweenItems / 2
                    }

                    position == itemCount - 1 -> {
                        outRect.left = spaceBetweenItems / 2
                        outRect.right = secondItemLeftPadding
                    }

                    else -> {
                        outRect.left = spaceBetweenItems / 2
                        outRect.right = spaceBetweenItems / 2
                    }
                }
            }
        }
    }
}
