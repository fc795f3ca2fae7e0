/*
 * Shows a reservation's price breakdown, built from a reservation that arrives as a JSON string in
 * the intent extra "ViewModel". onCreate decodes it with Gson, then sets up the toolbar, the fixed
 * labels and the data, in that order. initializeData first calls processPriceBreakDownDetails,
 * which writes a display string into each charge entry's totalAmount. It then inflates one row per
 * accommodation charge and one per other charge into two vertical layouts. The toolbar arrow and
 * the OK button both leave the screen through the back dispatcher.
 */
package com.norrotor.asr.views.fragments.viewbill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.norrotor.asr.R
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.reservation.GetReservationDetailsResponse
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.PriceBreakdownActivityBinding
import com.norrotor.asr.views.activities.AsrBaseActivity
import com.norrotor.asr.views.customviews.AsrCustomTextView

class PriceBreakDownActivity : AsrBaseActivity() {

    /**
     * Stays null if the intent has no "ViewModel" extra or Gson yields null for it.
     */
    private var reservationBillingInfo: GetReservationDetailsResponse.Reservation? = null
    private lateinit var binding: PriceBreakdownActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(PriceBreakDownActivity::class.simpleName)
        super.onCreate(savedInstanceState)
        binding = PriceBreakdownActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window: Window = this.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Lets the content lay out behind the status bar, which the next line paints white.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = ContextCompat.getColor(this, R.color.asr_white_color)
        val serializedReservationData = intent.getStringExtra("ViewModel")
        if (serializedReservationData != null) {
            val gson = Gson()
            reservationBillingInfo = gson.fromJson(
                serializedReservationData,
                GetReservationDetailsResponse.Reservation::class.java
            )
        }
        // finish() does not end onCreate, so the setup calls below still run. With a null
        // reservation the null-safe reads in initializeData leave the value views unfilled.
        if (reservationBillingInfo == null) {
            finish()
        }
        initializeToolbar()
        initializeViews()
        initializeData()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Going through the dispatcher gives any registered back callbacks a chance before the default
     * back handling.
     */
    private fun onBackClicked() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun initializeToolbar() {
        binding.topbar.titleText.text =
            getString(R.string.Reservation_details_price_breakdown)
        binding.topbar.imageView1.setOnClickListener {
            onBackClicked()
        }
    }

    private fun initializeViews() {
        binding.roomchargeslabel.text =
            getString(R.string.Reservation_price_breakdown_room_charges)
        binding.otherchargeslabel.text =
            getString(R.string.Upcoming_and_past_reservation_empty_past_reservation_detailed_view_other_charges)
        binding.taxlabel.text = getString(R.string.Reservation_details_tax_and_fees)
        binding.totalchargeslabel.text =
            getString(R.string.Reservation_details_total_charges)
        binding.createButton.text =
            getString(R.string.Retrive_reservation_modal_successful_ok)
        binding.createButton.setOnClickListener {
            onBackClicked()
        }
    }

    /**
     * processPriceBreakDownDetails must run before the rows are built, because the rows show the
     * totalAmount it fills in. Any exception, such as a non-numeric amount, is logged here, and
     * views set before the failure keep their text.
     */
    private fun initializeData() {
        try {
            binding.apartmenttypelabel.text = reservationBillingInfo?.apartmentName
            processPriceBreakDownDetails()
            binding.roomchargesvalue.text = reservationBillingInfo?.reservationAccomCharge
            binding.otherchargesvalue.text = reservationBillingInfo?.reservationOtherCharge
            binding.taxvalue.text = reservationBillingInfo?.reservationTax
            binding.totalchargesvalue.text = reservationBillingInfo?.reservationTotalCharge
            // This is a string comparison, so only null, "" or exactly "0" hide the other-charges
            // block. A value such as "0.00" still shows.
            if (reservationBillingInfo?.reservationOtherCharge.isNullOrEmpty() || reservationBillingInfo?.reservationOtherCharge.equals(
                    "0"
                )
            ) {
                binding.otherChargesLayout.visibility = View.GONE
            }
            reservationBillingInfo?.reservationCharges?.chargesSummary?.let {
                it.accommodationChargeSummary?.let { list ->
                    if (list.isNotEmpty()) {
                        // Each entry gets its own inflated row in roomverticallayout. Rows are
                        // tagged "Accommodation0", "Accommodation1" and so on by position.
                        // Inflating with a null parent drops the item root's layout_ attributes,
                        // so addView applies default layout params.
                        for (index in list.indices) {
                            val inflater =
                                LayoutInflater.from(this@PriceBreakDownActivity)
                            val view: View =
                                inflater.inflate(R.layout.price_breakdown_item, null)
                            view.tag = "Accommodation$index"
                            val datelabel = view.findViewById<AsrCustomTextView>(R.id.datebreakdownlabel)
                            val chargelabel = view.findViewById<AsrCustomTextView>(R.id.chargelabel)
                            val chargeValuelabel = view.findViewById<AsrCustomTextView>(R.id.chargevaluelabel)
                            // Converts the entry's date from the breakdown input format to the
                            // display format set in AsrConfig.
                            datelabel.text = CommonUtility.getFormattedDatePriceBreakDown(
                                list[index].date,
                                AsrConfig.PRICE_BREAKDOWN_DATE_INPUT_FORMAT,
                                AsrConfig.accountActivityDateConversionFormat
                            )
                            chargelabel.text = list[index].description
                            chargeValuelabel.text = list[index].totalAmount
                            binding.roomverticallayout.addView(view)
                        }
                    }
                }
                // Mirrors the accommodation loop for other charges, adding rows tagged
                // "OtherCharge0", "OtherCharge1" and so on to otherverticallayout.
                it.otherChargeSummary?.let { otherChargeSummary ->
                    if (otherChargeSummary.isNotEmpty()) {
                        for (index in otherChargeSummary.indices) {
                            val inflater =
                                LayoutInflater.from(this@PriceBreakDownActivity)
                            val view: View =
                                inflater.inflate(R.layout.price_breakdown_item, null)
                            view.tag = "OtherCharge$index"
                            val datelabel = view.findViewById<AsrCustomTextView>(R.id.datebreakdownlabel)
                            val chargelabel = view.findViewById<AsrCustomTextView>(R.id.chargelabel)
                            val chargeValuelabel = view.findViewById<AsrCustomTextView>(R.id.chargevaluelabel)
                            datelabel.text = CommonUtility.getFormattedDatePriceBreakDown(
                                otherChargeSummary[index].date,
                                AsrConfig.PRICE_BREAKDOWN_DATE_INPUT_FORMAT,
                                AsrConfig.accountActivityDateConversionFormat
                            )
                            chargelabel.text = otherChargeSummary[index].description
                            chargeValuelabel.text = otherChargeSummary[index].totalAmount
                            binding.otherverticallayout.addView(view)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ASRLoger.writeError(e.stackTrace.contentDeepToString())
        }
    }

    /**
     * Mutates the decoded charge lists in place, replacing each entry's totalAmount with the text
     * that the rows later display. Both lists use the reservation's single currency.
     */
    private fun processPriceBreakDownDetails() {
        reservationBillingInfo?.reservationCharges?.chargesSummary?.let {
            it.accommodationChargeSummary?.let { list ->
                for (index in list.indices) {
                    // Values are passed through toString(), so a null amount or chargeTo arrives
                    // as the text "null".
                    val totalAmountStr = getAmountString(
                        list[index].amount.toString(),
                        list[index].chargeTo.toString(),
                        reservationBillingInfo?.currency.toString()
                    )
                    list[index].totalAmount = totalAmountStr
                }
            }
            reservationBillingInfo?.reservationCharges?.chargesSummary?.otherChargeSummary?.let { list ->
                for (index in list.indices) {
                    val totalAmountStr = getAmountString(
                        list[index].amount.toString(),
                        list[index].chargeTo.toString(),
                        reservationBillingInfo?.currency.toString()
                    )
                    list[index].totalAmount = totalAmountStr
                }
            }
        }
    }

    // Client-billed (or unassigned) charges show the formatted amount; others show who they are charged to.
    private fun getAmountString(aAmount: String, aCreditTo: String, aCurrency: String): String {
        // Defaults to showing the chargeTo text itself, for entries billed to someone other than
        // the client.
        var totalAmountStr = aCreditTo
        if (aCreditTo == "Client" || aCreditTo == "") {
            totalAmountStr =
                aCurrency + " " + String.format(
                    "%,-10.2f",
                    aAmount.toDouble()
                ).trim()
        }
        return totalAmountStr
    }
}
