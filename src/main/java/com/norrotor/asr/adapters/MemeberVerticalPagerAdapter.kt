package com.norrotor.asr.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.norrotor.asr.business.offer.AsrOffer
import com.norrotor.asr.views.fragments.dashboard.OfferVerticalViewPagerFragment

class MemeberVerticalPagerAdapter(fm: FragmentManager, list : List<AsrOffer>) : FragmentStatePagerAdapter(fm) {

    var offers = list


    override fun getCount(): Int {
        return offers.size
    }

    /**
     * A new fragment is built on each call from the offer and its index. After replacing offers,
     * call notifyDataSetChanged to refresh the pages.
     */
    override fun getItem(position: Int): Fragment {
        return OfferVerticalViewPagerFragment.newInstance(offers[position],position)
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

}
