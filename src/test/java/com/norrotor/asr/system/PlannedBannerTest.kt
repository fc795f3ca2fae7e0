/*
 * Signs Alice in and gives the app up to sixty one-second idles to show the planned-message banner
 * dialog, then checks the banner's title. It follows learn more into the next started activity,
 * checks the full description there, ticks the show-again box and taps the create button. Finally
 * it expects the very banner object captured at the start to be closed.
 */
package com.norrotor.asr.system

import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.norrotor.asr.AppRunner
import com.norrotor.asr.R
import com.norrotor.asr.views.activities.BannerLearnMoreActivity
import com.norrotor.asr.views.customviews.DialogPlannedBannerWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 54: the backend's planned message shows as a banner; learn more opens its full text, where it can be put away. */
@RunWith(RobolectricTestRunner::class)
class PlannedBannerTest {
    @Test
    fun plannedMessageBannerOpensLearnMoreAndStaysAwayOnceTicked() {
        val main = AppRunner.signIn("alice.tan@example.com", "Alice#2024pass")
        // Each attempt idles one second first, then takes the most recently shown banner that is
        // still showing. The first non-null result ends the loop, and sixty empty attempts end in
        // the assertion error below.
        val banner: Dialog = (1..60).firstNotNullOfOrNull {
            AppRunner.idle(1)
            ShadowDialog.getShownDialogs().lastOrNull { it is DialogPlannedBannerWindow && it.isShowing }
        } ?: throw AssertionError("no planned-message banner")
        assertEquals("Scheduled maintenance", banner.findViewById<TextView>(R.id.bannertitle).text.toString())
        AppRunner.tap(banner.findViewById<View>(R.id.bannerlearnmore))
        val more = AppRunner.next(main)
        assertEquals(BannerLearnMoreActivity::class.java, more.javaClass)
        assertEquals("Bookings may be briefly unavailable.", more.findViewById<TextView>(R.id.descriptionlabel).text.toString())
        // Setting isChecked directly skips the click path, though CompoundButton still calls any
        // checked-change listener, so the tick is registered before the button is tapped.
        more.findViewById<CheckBox>(R.id.showagaincheckbox).isChecked = true
        AppRunner.tap(more.findViewById<View>(R.id.createButton))
        AppRunner.idle(2)
        assertFalse(banner.isShowing)
    }
}
