/*
 * Draws section header text over a RecyclerView, optionally pinning the header at the top while
 * its row scrolls out. getItemOffsets reserves headerHeight above rows that the SectionCallback
 * marks as sections. onDrawOver reuses one inflated header view: for each visible child it sets
 * the text, resizes the view with fixLayoutSize and paints it onto the canvas. The two flags are
 * fixed at construction and affect only the reserved space, never the drawing.
 */
package com.norrotor.asr.adapters.nativebooking

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.R
import com.norrotor.asr.views.customviews.AsrCustomTextView

class AsrStickyHeaderItemDecoration(headerHeight: Int, sticky: Boolean, sectionCallback: SectionCallback, isSlectedPropertyFound:Boolean, isSortFilterApplied:Boolean) : RecyclerView.ItemDecoration() {
    private val headerHeight: Int
    private val sticky: Boolean
    private val sectionCallback: SectionCallback
    private var headerView: View? = null
    private var header: AsrCustomTextView? = null
    private var isSlectedPropertyFound = false
    private var isSortFilterApplied = false

    init {
        this.headerHeight = headerHeight
        this.sticky = sticky
        this.sectionCallback = sectionCallback
        this.isSlectedPropertyFound = isSlectedPropertyFound
        this.isSortFilterApplied = isSortFilterApplied
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        // Only section rows get a top offset. If isSlectedPropertyFound is true, or else if
        // isSortFilterApplied is false, the offset is headerHeight when the header text is
        // non-empty and 0 otherwise. With a sort or filter applied and no selected property found,
        // section rows get no space.
        if (sectionCallback.isSection(pos)) {
            if (isSlectedPropertyFound) {
                var headerString = sectionCallback.getSectionHeader(pos)
                if (headerString != null && headerString.isNotEmpty()) outRect.top = headerHeight else outRect.top = 0
            } else if (!isSortFilterApplied) {
                var headerString = sectionCallback.getSectionHeader(pos)
                if (headerString != null && headerString.isNotEmpty()) outRect.top = headerHeight else outRect.top = 0
            } else outRect.top = 0
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // The header view is inflated on the first draw and then reused for every header. Only its
        // text and size change per child.
        if (headerView == null) {
            headerView = inflateHeaderView(parent)
            header = headerView?.findViewById<AsrCustomTextView>(R.id.city_name_header_section)
        }
        // A header is drawn when its text differs from the last one drawn or when the row starts a
        // section. For example, visible rows with texts "A", "A", "B" and no section flags draw
        // headers only at the first and third rows.
        var previousHeader: String? = ""
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            var toDisplay = sectionCallback.getSectionHeader(position)

            header?.text = toDisplay
            // The view is re-measured for every child because the text can change. A null or empty
            // text gives it zero height.
            fixLayoutSize(headerView, parent, toDisplay.isNullOrEmpty())
            if (previousHeader != toDisplay || sectionCallback.isSection(position)) {
                drawHeader(c, child, headerView)
                previousHeader = toDisplay
            }
        }
    }

    private fun drawHeader(c: Canvas, child: View, headerView: View?) {
        c.save()
        // In sticky mode the offset is clamped at 0. With child.top 20 and a header height of 50,
        // the header is drawn at 0 instead of -30, so it stays pinned while its row scrolls up.
        if (sticky) {
            c.translate(0f, Math.max(0, child.top - headerView!!.height).toFloat())
        } else {
            c.translate(0f, (child.top - headerView!!.height).toFloat())
        }
        headerView!!.draw(c)
        // restore undoes the translate, so later headers and other decorations start from the
        // untranslated canvas.
        c.restore()
    }

    private fun inflateHeaderView(parent: RecyclerView): View {
        return LayoutInflater.from(parent.context)
                .inflate(R.layout.nb_sticky_header_row, parent, false)
    }

    /**
     * Measures the header view to make sure its size is greater than 0 and will be drawn
     */
    private fun fixLayoutSize(view: View?, parent: ViewGroup, isTitleBlank: Boolean) { // Specs for parent (RecyclerView)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.EXACTLY)
        // Specs for children (headers)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, parent.layoutParams.width)
        // Width is the parent's width minus its horizontal padding. A blank title gets a height
        // spec of 0, and layout then forces the bounds to zero height, so nothing visible is drawn
        // for it.
        var childHeightSpec = 0
        if (isTitleBlank) {
            childHeightSpec = 0
        } else {
            childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view?.layoutParams?.height ?: 0)
        }

        view?.measure(childWidthSpec, childHeightSpec)
        view?.layout(0, 0, view.getMeasuredWidth(), if (isTitleBlank) 0 else view.getMeasuredHeight())
    }

    /**
     * Supplies, per adapter position, whether a row starts a section and its header text. The two
     * decoration methods rely on this callback agreeing with the adapter's positions.
     */
    interface SectionCallback {
        fun isSection(position: Int): Boolean
        fun getSectionHeader(position: Int): String?
    }
}
