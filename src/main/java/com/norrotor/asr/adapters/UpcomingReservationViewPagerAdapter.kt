/*
 * Shows a swipeable set of upcoming-reservation messages. Each page is inflated from one layout,
 * filled with the title, body and bottom text of the matching data entry, and added to the pager's
 * container. destroyItem removes that same view, and isViewFromObject matches pages by identity.
 */
package com.norrotor.asr.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.UpComingReservationViewPagerData

import java.util.ArrayList

class UpcomingReservationViewPagerAdapter(
    var context: Context,
    var data: ArrayList<UpComingReservationViewPagerData>
) : PagerAdapter() {

    var layoutInflater: LayoutInflater? = null

    override fun getCount(): Int = data.size

    /**
     * Fetches the inflater again on every call, so layoutInflater is never null at the !! below.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = layoutInflater!!.inflate(
            R.layout.upcoming_fragment_detail_view_pager,
            container, false
        )
        val nopassText = view.findViewById<TextView>(R.id.nopasstext)
        val header = view.findViewById<TextView>(R.id.headertext)
        val bottom = view.findViewById<TextView>(R.id.bottomtext)

        nopassText.text = data[position].title
        header.text = data[position].body
        bottom.text = data[position].bottomText

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast requires the inflated layout's root to be a LinearLayout; any other root type
        // throws ClassCastException.
        container.removeView(`object` as LinearLayout)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
