/*
 * Shows the price breakdown for one reservation: room charges, other charges, taxes and total,
 * each formatted with a currency prefix, followed by one inflated row per dated accommodation
 * charge and per other charge. onViewCreated reads the charges and the currency from the fragment
 * arguments and hands them to bindData, which fills the binding's views. When either the
 * accommodation or the tax charge is not billed to "Client", every amount is replaced by the
 * company-guarantee text. The fragment's back arrow and its create button both leave the screen
 * through the activity's back dispatcher.
 */
package com.norrotor.asr.business.reservation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.GetReservationDetailsResponse.Reservation.ReservationCharges
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentPriceBreakdownBinding
import com.norrotor.asr.views.customviews.AsrCustomTextView
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.text.DecimalFormat

class PriceBreakdownFragment : ASRBaseFragment() {

    /**
     * Set in onViewCreated from the "PriceBreakDownDetails" argument; the caller must also supply
     * "Currency" and "apartmentType".
     */
    private lateinit var reservationCharges: ReservationCharges
    /**
     * Prefixed to every formatted amount; filled in onViewCreated before bindData runs.
     */
    private lateinit var currency: String
    private lateinit var reservationViewModel: ReservationDetailsViewModel
    private lateinit var binding: FragmentPriceBreakdownBinding

    companion object {
        @JvmStatic
        fun newInstance(): PriceBreakdownFragment {
            return PriceBreakdownFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("PriceBreakdownFragment")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPriceBreakdownBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        reservationViewModel = ViewModelProvider(this)[ReservationDetailsViewModel::class.java]

        reservationCharges = getSerializable("PriceBreakDownDetails", ReservationCharges::class.java)
        currency = arguments?.getString("Currency", "").toString()

        bindData(reservationCharges)
    }

    private fun concatWithCurrency(amount: String?, currency: String): CharSequence {
        val formatter = DecimalFormat("#,##0.00")
        val value = formatter.format(amount?.toDouble())
        return (currency + " " + value)
    }

    private fun bindData(reservationCharges: ReservationCharges) {

        binding.apartmenttypelabel.text = arguments?.getString("apartmentType")

        val roomCharges = reservationCharges.chargesSummary?.totalCharges?.accomm?.accommAmount
        // The amount goes through toString so that concatWithCurrency, which takes a String, can
        // parse it.
        roomCharges?.let { binding.roomchargesvalue.setText(concatWithCurrency(it.toString(), currency)) }

        val otherCharges = reservationCharges.chargesSummary?.totalCharges?.otherCharges?.otherChargesAmount
        otherCharges?.apply {
            binding.otherchargesvalue.text = concatWithCurrency(this, currency)
            // Only the exact string "0.00" hides this row, so "0" or "0.0" still shows it.
            binding.otherChargesLayout.visibility = if (this == "0.00") View.GONE else View.VISIBLE
        }

        val taxes = reservationCharges.chargesSummary?.totalCharges?.tax?.taxAmount
        taxes?.let { binding.taxvalue.text = concatWithCurrency(it.toString(), currency) }

        val totalCharges = reservationCharges.chargesSummary?.totalCharges?.total
        totalCharges?.let { binding.totalchargesvalue.text = concatWithCurrency(it.toString(), currency) }

        // Handle back button press
        binding.imageView1.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Handle create button press
        binding.createButton.setOnClickListener {
            // Reuses the back arrow's click handler, so both buttons close the screen.
            binding.imageView1.performClick()
        }

        // Hide OtherVerticalLayout if conditions met
        if (otherCharges.isNullOrEmpty() || otherCharges == "0") {
            binding.otherverticallayout.visibility = View.GONE
        }

        // toString on a missing value gives "null", which never equals "Client", so a missing
        // charge-to counts as not billed to the client.
        val accommChargeTo = reservationCharges.chargesSummary?.totalCharges?.accomm?.accommChargeTo.toString()
        val taxChargeTo = reservationCharges.chargesSummary?.totalCharges?.tax?.taxChargeTo.toString()

        // Runs after the amounts are filled in so that it overwrites them. Either charge-to
        // differing from "Client" is enough.
        if (accommChargeTo != "Client" || taxChargeTo != "Client") {
            binding.roomchargesvalue.text = getString(R.string.Reservation_detail_company_guarantee)
            binding.otherchargesvalue.text = getString(R.string.Reservation_detail_company_guarantee)
            binding.taxvalue.text = getString(R.string.Reservation_detail_company_guarantee)
            binding.totalchargesvalue.text = getString(R.string.Reservation_detail_company_guarantee)
            // Forces the other-charges row back into view even if an amount of "0.00" hid it
            // above.
            binding.otherChargesLayout.visibility = View.VISIBLE
        }

        reservationCharges.chargesSummary?.accommodationChargeSummary?.let { accommodationChargeListsItems ->
            for (charge in accommodationChargeListsItems) {
                // Inflated with no parent; the row is attached afterwards by addView on
                // roomverticallayout.
                val rowView = layoutInflater.inflate(R.layout.price_breakdown_item, null)

                val dateLabelView = rowView.findViewById<AsrCustomTextView>(R.id.datebreakdownlabel)
                val chargeLabelView = rowView.findViewById<AsrCustomTextView>(R.id.chargelabel)
                val chargeValueView = rowView.findViewById<AsrCustomTextView>(R.id.chargevaluelabel)

                // The date pattern depends on the user's language; a language missing from the map
                // falls back to the account-activity pattern.
                val reservationAdapterDate = AsrConfig.reservationAdapterDates[Utility.userPreferenceLanguage] ?: AsrConfig.accountActivityDateConversionFormat

                val displayDate = charge.date?.let {
                    Utility.getFormattedDate(
                        it,
                        AsrConfig.PRICE_BREAKDOWN_DATE_INPUT_FORMAT,
                        reservationAdapterDate
                    )
                }
                dateLabelView.text = displayDate
                chargeLabelView.text = charge.description

                val yesValue = "Client"
                // Same test as the guarantee override above, inverted: amounts show only when both
                // accommodation and tax go to "Client".
                val chargeText = if (accommChargeTo == yesValue && taxChargeTo == yesValue) {
                    concatWithCurrency(charge.amount, currency)
                } else {
                    getString(R.string.Reservation_detail_company_guarantee)
                }

                chargeValueView.text = chargeText
                binding.roomverticallayout.addView(rowView)
            }
        }

        // Same row building as the accommodation loop, but the rows go into otherverticallayout,
        // which may already have been hidden above.
        reservationCharges.chargesSummary?.otherChargeSummary?.let { otherChargeSummaryItems ->
            for (charge in otherChargeSummaryItems) {
                val rowView = layoutInflater.inflate(R.layout.price_breakdown_item, null)

                // Retrieve view references
                val dateLabelView = rowView.findViewById<AsrCustomTextView>(R.id.datebreakdownlabel)
                val chargeLabelView = rowView.findViewById<AsrCustomTextView>(R.id.chargelabel)
                val chargeValueView = rowView.findViewById<AsrCustomTextView>(R.id.chargevaluelabel)

                val reservationAdapterDate = AsrConfig.reservationAdapterDates[Utility.userPreferenceLanguage] ?: AsrConfig.accountActivityDateConversionFormat
                val displayDate = charge.date?.let {
                    Utility.getFormattedDate(
                        it,
                        AsrConfig.PRICE_BREAKDOWN_DATE_INPUT_FORMAT,
                        reservationAdapterDate
                    )
                }
                dateLabelView.text = displayDate
                chargeLabelView.text = charge.description

                val yesValue = "Client"
                val chargeText = if (accommChargeTo == yesValue && taxChargeTo == yesValue) {
                    concatWithCurrency(charge.amount, currency)
                } else {
                    getString(R.string.Reservation_detail_company_guarantee)
                }

                chargeValueView.text = chargeText
                binding.otherverticallayout.addView(rowView)
            }
        }
    }


}
