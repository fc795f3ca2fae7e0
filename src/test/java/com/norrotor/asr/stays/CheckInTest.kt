package com.norrotor.asr.stays

import com.norrotor.asr.AppRunner
import android.view.View
import android.webkit.WebView
import com.norrotor.asr.views.fragments.reservation.ReservationSummaryFragment
import com.norrotor.asr.views.fragments.reservation.SuccessRegistrationFragment
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import android.widget.TextView
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.PreArrivalCheckInFormFragment
import com.norrotor.asr.views.fragments.reservation.UpcomingReservationFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 15 and 16: online check-in before arrival, paying the stay on the way. */
@RunWith(RobolectricTestRunner::class)
class CheckInTest {
    @Test
    fun checkInSubmitsTheFormAndTheStayReadsAsCheckedIn() {
        val main = Stays.aliceStays()
        Stays.page(main, R.string.Checkout_upcoming)
        val list = Stays.fragment(main, UpcomingReservationFragment::class.java).requireView()
        Stays.shown(list, R.id.childbubblepointsText).performClick()
        AppRunner.idle(5)
        val form = Stays.fragment(main, PreArrivalCheckInFormFragment::class.java).requireView()
        // The main guest (Alice) comes prefilled from her profile but for her passport; Ken's form is the second guest's.
        val mainGuest = form.findViewById<ViewGroup>(R.id.addGuestParentLayout).getChildAt(0)
        mainGuest.findViewById<TextView>(R.id.passportnumberIdet).text = "E1234567X"
        form.findViewById<View>(R.id.createButton).performClick()
        AppRunner.idle(10)
        // Nothing is paid yet, so check-in asks to settle the bill: pay it on the payment page.
        Stays.fragment(main, ReservationSummaryFragment::class.java).requireView().findViewById<View>(R.id.paymentbutton).performClick()
        AppRunner.idle(2)
        val payment = shadowOf(main).nextStartedActivityForResult
        val page = AppRunner.start(payment.intent)
        val id = payment.intent.getStringExtra("LoadUrl")!!.substringAfterLast('/')
        assertTrue(AppRunner.backend.markPaid(id))
        // The provider then sends the browser back to the app's return address.
        val web = page.findViewById<WebView>(R.id.webview)
        shadowOf(web).webViewClient.onPageStarted(web, AppRunner.backend.baseUrl() + "/lodging/odx/mobile/v1/paymentreturn?transaction_id=" + id, null)
        shadowOf(main).receiveResult(payment.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        AppRunner.idle(5)
        Stays.fragment(main, SuccessRegistrationFragment::class.java)
        // Back on the list, ASR20003's bubble no longer offers check-in but the key collection time.
        val keys = main.getString(R.string.Upcoming_reservation_list_collect_your_keys).substringBefore("##")
        val shown = Stays.texts(Stays.fragment(main, UpcomingReservationFragment::class.java).requireView())
        assertTrue(shown.toString(), shown.any { it.startsWith(keys) })
    }
}
