package com.norrotor.asr.helpers

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Implementation of OnItemTouchListener that adds support for specifying the behavior
 * when items are clicked.
 */
class RecyclerItemClickListener(
    context: Context?,
    recyclerView: RecyclerView,
    listener: OnItemClickListener
) :
    RecyclerView.OnItemTouchListener {
    /**
     * Each item click or long click goes to this one listener.
     */
    private var mListener: OnItemClickListener? = listener
    var mGestureDetector: GestureDetector? = null

    /**
     * Interface definition for a callback to be invoked when a item in this
     * RecyclerView has been clicked.
     */
    interface OnItemClickListener {
        /**
         * Callback method to be invoked when an item in this RecyclerView has
         * been clicked.
         *
         * @param view     The view within the RecyclerView that was clicked
         * @param position The position of the view in the adapter
         */
        fun onItemClick(view: View?, position: Int)

        fun onLongItemClick(view: View?, position: Int)
    }

    init {
        // The detector is fed only from onInterceptTouchEvent, so tap detection depends on that
        // call.
        mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Returning true makes onTouchEvent report the tap on finger up, which fires the
                // item click.
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                // Long press is raised by the detector's own timer, not by the intercept return
                // value.
                val child = recyclerView.findChildViewUnder(e.x, e.y)
                if (child != null && mListener != null) {
                    // getChildAdapterPosition can be RecyclerView.NO_POSITION (-1) for a child
                    // being removed.
                    mListener!!.onLongItemClick(child, recyclerView.getChildAdapterPosition(child))
                }
            }
        })
    }

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        val childView = view.findChildViewUnder(e.x, e.y)
        // Returning true only on a completed tap leaves scrolling and other gestures to the list.
        if (childView != null && mListener != null && mGestureDetector!!.onTouchEvent(e)) {
            mListener!!.onItemClick(childView, view.getChildAdapterPosition(childView))
            return true
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    /**
     * Requests from children to stop interception are ignored.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
