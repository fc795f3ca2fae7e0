/*
 * Signs in Alice and selects each of the main screen's four tabs in turn. For each tab it checks
 * that the pager holds a fragment of the expected type at that position and that the fragment has
 * reached the resumed state.
 */
package com.norrotor.asr

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norrotor.asr.views.fragments.account.AccountFragment
import com.norrotor.asr.views.fragments.dashboard.BookFragment
import com.norrotor.asr.views.fragments.discover.DiscoverFragment
import com.norrotor.asr.views.fragments.dashboard.ReservationRootFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    @Test
    fun aSignedInStartShowsTheFourTabs() {
        val main = AppRunner.signIn("alice.tan@example.com", "Alice#2024pass") as MainActivity
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        val pager = main.findViewById<ViewPager>(R.id.viewpager)
        // The list index is both the tab position selected and the pager page checked, so the
        // order must follow the tabs.
        val expected = listOf(BookFragment::class, DiscoverFragment::class, ReservationRootFragment::class, AccountFragment::class)
        expected.forEachIndexed { position, type ->
            tabs.getTabAt(position)!!.select()
            // Two seconds of app time let the selection reach the pager and the fragment's
            // lifecycle catch up before it is checked.
            AppRunner.idle(2)
            val shown = pager.adapter!!.instantiateItem(pager, position) as Fragment
            assertEquals(type.java, shown.javaClass)
            assertEquals(true, shown.isResumed)
        }
    }
}
