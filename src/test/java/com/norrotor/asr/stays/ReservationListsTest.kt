package com.norrotor.asr.stays

import com.norrotor.asr.R
import com.norrotor.asr.views.fragments.reservation.UpcomingReservationFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 13: the Stays tab lists the member's stays. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ReservationListsTest {
    @Test
    fun upcomingListsTheSeededStaysInDateOrder() {
        val main = Stays.aliceStays()
        Stays.page(main, R.string.Checkout_upcoming)
        val shown = Stays.texts(Stays.fragment(main, UpcomingReservationFragment::class.java).requireView())
        // ASR20003 (lyf, tomorrow) before ASR20002 (Tokyo, in two weeks); the in-house stay is not upcoming.
        assertEquals(listOf("lyf Funan Singapore", "Ascend Shinjuku Tokyo"), shown.filter { it.startsWith("lyf ") || it.startsWith("Ascend ") })
    }
}
