package com.norrotor.asr.stays

import com.norrotor.asr.AppRunner
import android.view.View
import android.webkit.WebView
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.norrotor.asr.views.fragments.reservation.ApplyVoucherListFragment
import com.norrotor.asr.views.fragments.reservation.GenerateQrCodeFragment
import com.norrotor.asr.views.fragments.reservation.ReservationSummaryFragment
import com.norrotor.asr.views.fragments.reservation.SuccessRegistrationFragment
import android.widget.SeekBar
import com.google.gson.JsonParser
import com.norrotor.asr.views.fragments.reservation.RedeemAsrPointsFragment
import java.text.DecimalFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.PreArrivalCheckInFormFragment
import com.norrotor.asr.views.fragments.reservation.UpcomingReservationFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 15, 16 and 19: online check-in before arrival, paying the stay on the way, then the check-in QR code. */
@RunWith(RobolectricTestRunner::class)
class CheckInTest {
    /** ASR20003's check-in form from Alice's upcoming stays. She comes prefilled from her profile but for her passport; Ken's form is the second guest's. */
    private fun checkInForm(main: Activity): View {
        Stays.page(main, R.string.Checkout_upcoming)
        AppRunner.tap(Stays.shown(Stays.fragment(main, UpcomingReservationFragment::class.java).requireView(), R.id.childbubblepointsText))
        AppRunner.idle(5)
        val form = Stays.fragment(main, PreArrivalCheckInFormFragment::class.java).requireView()
        form.findViewById<ViewGroup>(R.id.addGuestParentLayout).getChildAt(0).findViewById<TextView>(R.id.passportnumberIdet).text = "E1234567X"
        return form
    }

    /** On the check-in summary, her SGD 50 voucher, picked from the list, and 1,500 points go towards the bill. */
    private fun voucherAndPoints(main: Activity): View {
        val summary = Stays.fragment(main, ReservationSummaryFragment::class.java).requireView()
        AppRunner.tap(Stays.shown(summary, R.id.voucherCurrency))
        AppRunner.idle(3)
        Stays.tap(Stays.fragment(main, ApplyVoucherListFragment::class.java).requireView(), "SGD 50 stay voucher")
        AppRunner.idle(2)
        assertTrue(summary.findViewById<View>(R.id.crossbuttonvoucher).isShown)
        AppRunner.tap(Stays.shown(summary, R.id.reedemButton))
        AppRunner.idle(2)
        val redeem = Stays.fragment(main, RedeemAsrPointsFragment::class.java).requireView()
        redeem.findViewById<SeekBar>(R.id.seekBar_luminosite).progress = 1500
        AppRunner.tap(Stays.shown(redeem, R.id.reedemButton))
        AppRunner.idle(2)
        return summary
    }

    @Test
    fun checkInSubmitsTheFormAndTheStayReadsAsCheckedIn() {
        val main = Stays.aliceStays()
        val form = checkInForm(main)
        // She lives in Singapore but gives an address in Malaysia, picked from the country list.
        AppRunner.tap(Stays.shown(form, R.id.addresscountryet))
        val pick = shadowOf(main).nextStartedActivityForResult
        val picker = AppRunner.start(pick.intent)
        picker.findViewById<TextView>(R.id.title_text).text = "Malaysia"
        AppRunner.idle(1)
        Stays.tap(picker.window.decorView, "Malaysia")
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        AppRunner.idle(1)
        assertEquals("Malaysia", (Stays.shown(form, R.id.addresscountryet) as TextView).text.toString())
        AppRunner.tap(form.findViewById<View>(R.id.createButton))
        AppRunner.idle(10)
        // Nothing is paid yet, so check-in asks to settle the bill: the voucher and points go towards it, the rest is paid on the payment page.
        val summary = voucherAndPoints(main)
        val due = summary.findViewById<TextView>(R.id.amtpaidvalue).text.toString()
        AppRunner.tap(summary.findViewById<View>(R.id.paymentbutton))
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
        // What was charged is what the summary showed as due after the points.
        val paid = JsonParser.parseString(AppRunner.backend.reservation("ASR20003")).asJsonObject.get("amountPaid").asDouble
        assertEquals(due, "SGD " + DecimalFormat("#,##0.00").format(paid))
        // The hotel gets the address country she picked, not her country of residence.
        val alice = JsonParser.parseString(AppRunner.backend.reservation("ASR20003")).asJsonObject
            .getAsJsonObject("registration").getAsJsonObject("alice.tan@example.com")
        assertEquals("address country sent with the check-in form", "Malaysia", alice.get("country").asString)
        assertEquals("country of residence sent with the check-in form", "Singapore", alice.get("countryOfResidence").asString)
        // Back on the list, ASR20003's bubble no longer offers check-in.
        val upcoming = Stays.fragment(main, UpcomingReservationFragment::class.java).requireView()
        assertFalse(Stays.texts(upcoming).toString(), main.getString(R.string.Upcoming_reservation_ready_check_in_ready_to_check_in) in Stays.texts(upcoming))
        // Job 19: tapping it shows the check-in QR code, which reads back as the stay's details.
        AppRunner.tap(Stays.shown(upcoming, R.id.childbubblepointsText))
        AppRunner.idle(2)
        val qr = Stays.fragment(main, GenerateQrCodeFragment::class.java).requireView().findViewById<ImageView>(R.id.barcodeImageView)
        val bitmap = (qr.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertTrue(text, text.contains("\"confirmationNumber\":\"ASR20003\"") && text.contains("\"firstName\":\"Alice\""))
    }

    @Test
    fun removingTheVoucherLeavesOnlyThePointsOffTheAmountDue() {
        val main = Stays.aliceStays()
        AppRunner.tap(checkInForm(main).findViewById<View>(R.id.createButton))
        AppRunner.idle(10)
        // The voucher and points go towards the bill; then she takes the voucher off again.
        val summary = voucherAndPoints(main)
        fun money(id: Int) = DecimalFormat("#,##0.00").parse(summary.findViewById<TextView>(id).text.toString().substringAfter(' ').trimEnd(')')).toDouble()
        val withoutVoucher = "SGD " + DecimalFormat("#,##0.00").format(money(R.id.totalchrvalue) - money(R.id.reedemedpointsvalue))
        AppRunner.tap(Stays.shown(summary, R.id.crossbuttonvoucher))
        AppRunner.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive))
        AppRunner.idle(1)
        // Only the points' value comes off the total now.
        assertEquals("amount due after removing the voucher, with the points still applied", withoutVoucher,
            summary.findViewById<TextView>(R.id.amtpaidvalue).text.toString())
    }
}
