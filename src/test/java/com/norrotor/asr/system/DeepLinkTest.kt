package com.norrotor.asr.system

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.norrotor.asr.AppRunner
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 53: a Branch link opens the splash; the link's path, kept by the splash from its Branch session, opens its screen once MainActivity starts. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @Test
    fun discoverStaycationLinkOpensTheStaycationsPageOfDiscover() {
        // The link is the app's first launch: the terms and the sign-in come first.
        val main = AppRunner.signIn("alice.tan@example.com", "Alice#2024pass", AppRunner.linkIntent("https://asr.app.link/staycations"))
        AppRunner.idle(3)
        assertEquals(MainActivity.DISCOVER_TAB, main.findViewById<TabLayout>(R.id.tabs).selectedTabPosition)
        val tabs = main.findViewById<TabLayout>(R.id.discoverTabLayout)
        val page = main.findViewById<ViewPager2>(R.id.discoverViewPager).currentItem
        assertEquals(main.getString(R.string.staycations), tabs.getTabAt(page)!!.text)
    }
}
