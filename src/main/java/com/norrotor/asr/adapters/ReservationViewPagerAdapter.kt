/*
 * Keeps fragments and tab titles in two parallel lists filled only by addFragment, so index i of
 * each belongs to the same page. addFragment does not notify the adapter, so pages are added
 * before the pager uses it.
 */
package com.norrotor.asr.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of a tabbed screen, each added with its tab title. */
class ReservationViewPagerAdapter(activity: FragmentActivity?) :
    FragmentStateAdapter(requireNotNull(activity)) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    fun getTabTitle(position: Int): String = titles[position]

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the stored instance rather than building a new fragment.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
