/*
 * Feeds a swipeable pager with one ScreenSlideImageFragment per asset, passing each fragment the
 * stored token. The page count and page titles come straight from the asset list, with each page
 * titled by its assetId.
 */
package com.norrotor.asr.views.fragments.homefeed.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.norrotor.asr.ASRApplication
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.fragments.homefeed.fragment.ScreenSlideImageFragment
import com.norrotor.asr.views.fragments.homefeed.model.Assets

class SocialWallSlideImagesAdapter(
    fm: FragmentManager,
    private val enAssetList: List<Assets>
) : FragmentPagerAdapter(fm) {
    /**
     * Read once at construction, so a token saved later is not seen by this adapter.
     */
    val token: String = SharedPreferencesHelper.getInstance(ASRApplication.applicationContext()).getString("LYF_TOKEN", "")
    override fun getCount(): Int {
        return enAssetList.size
    }

    override fun getItem(position: Int): Fragment {
        return ScreenSlideImageFragment.newInstance(enAssetList[position],token)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return enAssetList[position].assetId
    }
}
