package com.norrotor.asr.booking

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norrotor.asr.AppRunner
import com.norrotor.asr.R
import com.norrotor.asr.stays.Stays
import com.norrotor.asr.views.fragments.UpcomingReservationDetailsFragment
import com.norrotor.asr.views.fragments.nativebooking.managereservation.NativeBookingManageReservationFragment
import com.norrotor.asr.views.fragments.reservation.UpcomingReservationFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Jobs 9, 11, 12: booking codes, member offers, cancelling an upcoming booking. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BookingCodesTest {
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    @Test
    fun memberCancelsAnUpcomingStay() {
        val main = Stays.aliceStays()
        Stays.page(main, R.string.Checkout_upcoming)
        // ASR20002 (Tokyo, in two weeks, flexible rate) is the second upcoming stay.
        val upcoming = Stays.fragment(main, UpcomingReservationFragment::class.java).requireView()
        views(upcoming).filter { it.id == R.id.bubblechildArrow }[1].performClick()
        AppRunner.idle(3)
        val details = Stays.fragment(main, UpcomingReservationDetailsFragment::class.java).requireView()
        views(details).first { it.id == R.id.propertyamenitytext && (it as TextView).text == main.getString(R.string.NB_Manage_Reservtaion_manage_booking_button_text) }
            .let { (it.parent as View).performClick() }
        AppRunner.idle(2)
        Stays.fragment(main, NativeBookingManageReservationFragment::class.java).requireView().findViewById<View>(R.id.cancelreservationlabel).performClick()
        AppRunner.idle(1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancelThisReservationBtn).performClick()
        AppRunner.idle(3)
        val shown = AppRunner.visibleTexts(main)
        assertTrue(shown.toString(), shown.any { "CXL20002" in it })
        Stays.page(main, R.string.Checkout_cancelled)
        assertTrue(AppRunner.visibleTexts(main).toString(), "Ascend Shinjuku Tokyo" in AppRunner.visibleTexts(main))
    }
}
