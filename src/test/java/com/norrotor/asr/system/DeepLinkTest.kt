package com.norrotor.asr.system

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.AppRunner
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 53: a Branch link's path, kept by the splash screen, opens its screen once MainActivity starts. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @Test
    fun discoverStaycationLinkOpensTheStaycationsPageOfDiscover() {
        // The link data as the splash's Branch session callback stores it (the Branch server is out of reach here).
        ASRApplication.branchSdkObject = JSONObject().put("\$deeplink_path", "discover/staycation")
        val main = AppRunner.signIn("alice.tan@example.com", "Alice#2024pass")
        AppRunner.idle(3)
        assertEquals(MainActivity.DISCOVER_TAB, main.findViewById<TabLayout>(R.id.tabs).selectedTabPosition)
        val tabs = main.findViewById<TabLayout>(R.id.discoverTabLayout)
        val page = main.findViewById<ViewPager2>(R.id.discoverViewPager).currentItem
        assertEquals(main.getString(R.string.staycations), tabs.getTabAt(page)!!.text)
    }
}
