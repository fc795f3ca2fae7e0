/*
 * Turns a reservation record into display-ready billing text for a bill screen. Assigning a
 * non-null reservation runs billingDetails, which rewrites string fields on that same object in
 * place: charge lines, paid, redeemed and voucher amounts, preferred-currency totals, the primary
 * guest name, the date range and point counts. Amount fields go through getAmountString, which
 * either puts the currency before a grouped two-decimal number or passes a payer label through.
 * The two visibility flags are set from the reservation status in the same pass, and the nights
 * and date-range getters read noOfNights and the stay dates when called.
 */
package com.norrotor.asr.views.fragments.viewbill

import com.norrotor.asr.ASRApplication
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.reservation.GetReservationDetailsResponse
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.Utility

class ViewBillViewModel : BaseViewModel() {

    /**
     * Backing field; stays null until a non-null reservation is assigned.
     */
    private var _reservationBillingDetails: GetReservationDetailsResponse.Reservation? = null
    var canShowMailIcon = false
    var canShowReservationDetails = false
    var reservationBillingDetails: GetReservationDetailsResponse.Reservation?
        get() = _reservationBillingDetails
        set(value) {
            // A null assignment is ignored, so the previous reservation and its formatted fields
            // stay in place.
            value?.let {
                _reservationBillingDetails = value
                // billingDetails reads the reservation through the getter, so the field must be
                // stored before it runs.
                billingDetails()
            }
        }

    /**
     * Formats one amount for display. When the payer is "Client" or empty, the amount is parsed,
     * formatted with grouping and two decimals, trimmed of the left-justified padding and given
     * the currency in front: ("1234.5", "Client", "$") gives "$1,234.50". Any other payer text is
     * returned in place of the amount. Callers pass toString() of nullable values, so a missing
     * client amount arrives as "null", fails to parse and yields an empty string.
     */
    private fun getAmountString(
        aAmount: String,
        aCreditTo: String,
        aCurrency: String
    ): String {
        var chargedAmount = aCreditTo
        if (aCreditTo == "Client" || aCreditTo == "") { //client
            val formattedAmount = "%,-10.2f".format(aAmount.toDoubleOrNull() ?: return "").trim()
            chargedAmount = aCurrency + formattedAmount
        }
        return chargedAmount
    }

    /*
   1. get billing details
   2. get summary totals of all charges
   3. get date range and dates
   4. get points
   */
    private fun billingDetails() {
        // Bill details are shown for Departed, NoShow or Cancelled, but the mail icon only for
        // Departed or NoShow, so a cancelled stay shows details without the icon.
        canShowReservationDetails =
            reservationBillingDetails?.reservationStatus == "Departed" || reservationBillingDetails?.reservationStatus == "NoShow" || reservationBillingDetails?.reservationStatus == "Cancelled"
        canShowMailIcon =
            reservationBillingDetails?.reservationStatus == "Departed" || reservationBillingDetails?.reservationStatus == "NoShow"

        //Accomm
        reservationBillingDetails?.reservationAccomCharge =
            getAmountString(
                reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.accomm?.accommAmount.toString(),
                reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.accomm?.accommChargeTo.toString(),
                reservationBillingDetails?.currency.toString()
            )

        //OtherCharge

        val otherCharges =
            reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.otherCharges?.otherChargesAmount
        // Zero or missing other charges are stored as plain "0", with no currency and no
        // formatting.
        if (otherCharges == "0.00" || otherCharges == "0" || otherCharges.isNullOrEmpty()) {
            reservationBillingDetails?.reservationOtherCharge = "0"
        } else
            reservationBillingDetails?.reservationOtherCharge =
                getAmountString(
                    otherCharges.toString(),
                    reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.otherCharges?.otherChargesChargeTo.toString(),
                    reservationBillingDetails?.currency.toString()
                )

        //Tax
        reservationBillingDetails?.reservationTax =
            getAmountString(
                reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.tax?.taxAmount.toString(),
                reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.tax?.taxChargeTo.toString(),
                reservationBillingDetails?.currency.toString()
            )

        //Amount Paid
        reservationBillingDetails?.reservationAmountPaid =
            getAmountString(
                reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.amountPaid.toString(),
                "", reservationBillingDetails?.currency.toString()
            )

        //Amount Redeemed
        if (!(reservationBillingDetails?.pointsRedeemed == "0" || reservationBillingDetails?.pointsRedeemed == "0.00" || reservationBillingDetails?.pointsRedeemed.isNullOrEmpty())) {
            // The check above reads pointsRedeemed before it is reformatted at the end of this
            // method, so the raw "0" and "0.00" both count as nothing redeemed. The amount is
            // formatted as a client amount and then wrapped, e.g. "12" with currency "$" ends as
            // "(- $12.00)".
            reservationBillingDetails?.amountRedeemed =
                getAmountString(
                    reservationBillingDetails?.amountRedeemed.toString(),
                    "", reservationBillingDetails?.currency.toString()
                )
            reservationBillingDetails?.amountRedeemed =
                "(- " + reservationBillingDetails?.amountRedeemed + ")"
        } else {
            reservationBillingDetails?.amountRedeemed = "0"
        }

        //Name
        reservationBillingDetails?.guests?.find { it.isPrimary == true }
            ?.let {
                // Only the first guest flagged primary supplies the name; with no primary guest
                // the existing names are kept.
                reservationBillingDetails?.firstName = it.firstName
                reservationBillingDetails?.lastName = it.lastName
            }

        //TotalCharges
        if (reservationBillingDetails?.reservationAccomCharge!!.contains(
                reservationBillingDetails?.currency.toString()
            )
            &&
            reservationBillingDetails?.reservationTax!!.contains(reservationBillingDetails?.currency.toString())
        )
            // Runs only when both the accommodation and tax strings contain the currency, which
            // happens when both were formatted as client amounts. If either holds a payer label,
            // the else branch replaces total, accommodation, other charges and tax with the
            // company guarantee text. The accommodation and tax lines must therefore be computed
            // above first. The !! holds because getAmountString always returns a string and the
            // setter only calls this with a reservation.
            reservationBillingDetails?.reservationTotalCharge =
                getAmountString(
                    reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.total.toString(),
                    "", reservationBillingDetails?.currency.toString()
                )
        else {
            reservationBillingDetails?.reservationTotalCharge =
                ASRApplication.applicationContext()
                    .getString(R.string.Reservation_detail_company_guarantee)
            reservationBillingDetails?.reservationAccomCharge =
                ASRApplication.applicationContext()
                    .getString(R.string.Reservation_detail_company_guarantee)
            reservationBillingDetails?.reservationOtherCharge =
                ASRApplication.applicationContext()
                    .getString(R.string.Reservation_detail_company_guarantee)
            reservationBillingDetails?.reservationTax =
                ASRApplication.applicationContext()
                    .getString(R.string.Reservation_detail_company_guarantee)
        }

        //Voucher Amount
        if (!(reservationBillingDetails?.voucherAmount == "0") && !reservationBillingDetails?.voucherAmount.isNullOrEmpty()) {
            // A voucher other than "0" or empty becomes e.g. "(-$5.00)" for "5" and "$", with no
            // space after the minus, unlike the redeemed amount; otherwise "0.00" is stored.
            val voucherAmount =
                getAmountString(
                    reservationBillingDetails?.voucherAmount.toString(),
                    "", reservationBillingDetails?.currency.toString()
                )
            reservationBillingDetails?.voucherAmount =
                "(-" + voucherAmount + ")"
        } else
            reservationBillingDetails?.voucherAmount = "0.00"


        //TotalPreferCurrency
        val totalAmountPrefCurrency =
            reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.totalAmountPrefCurrency
        // Preferred-currency values use the user's preference currency from Utility, not the
        // reservation currency; zero or missing values are stored as "0". The due and paid amounts
        // below follow the same rule.
        if (totalAmountPrefCurrency == "0" || totalAmountPrefCurrency == "0.00" || totalAmountPrefCurrency.isNullOrEmpty()) {
            reservationBillingDetails?.reservationPreferedCurrencyTotal = "0"
        } else
            reservationBillingDetails?.reservationPreferedCurrencyTotal =
                getAmountString(
                    totalAmountPrefCurrency.toString(),
                    "", Utility.userPreferenceCurrency
                )

        //AmountDuePrefCurrency
        val amountDuePrefCurrency =
            reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.amountDuePrefCurrency
        if (amountDuePrefCurrency == "0" || amountDuePrefCurrency == "0.00" || amountDuePrefCurrency.isNullOrEmpty()) {
            reservationBillingDetails?.reservationAmountDuePrefCurrency = "0"
        } else
            reservationBillingDetails?.reservationAmountDuePrefCurrency =
                getAmountString(
                    amountDuePrefCurrency.toString(),
                    "", Utility.userPreferenceCurrency
                )

        //AmountPaidPreferCurrency
        val amountPaidPrefCurrency =
            reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.amountPaidPrefCurrency
        if (amountPaidPrefCurrency == "0" || amountPaidPrefCurrency == "0.00" || amountPaidPrefCurrency.isNullOrEmpty()) {
            reservationBillingDetails?.reservationAmountPaidPrefCurrency = "0"
        } else
            reservationBillingDetails?.reservationAmountPaidPrefCurrency =
                getAmountString(
                    amountPaidPrefCurrency.toString(),
                    "", Utility.userPreferenceCurrency
                )

        //DateRange
        reservationBillingDetails?.dateRangeDisplay = getDateRangeString()

        //Earned Point
        val earnedPoints = reservationBillingDetails?.earnedPoints
        reservationBillingDetails?.earnedPoints =
            if (earnedPoints.isNullOrEmpty() || earnedPoints == "0") {
                "0.00"
            } else {
                "%,-10.2f".format(earnedPoints.toDouble())
            }
        val baseEarnedPoints = reservationBillingDetails?.baseEarnedPoints
        reservationBillingDetails?.baseEarnedPoints =
            if (baseEarnedPoints.isNullOrEmpty() || baseEarnedPoints == "0") {
                "0.00"
            } else {
                "%,-10.2f".format(baseEarnedPoints.toDouble())
            }
        val bonusEarnedPoints = reservationBillingDetails?.bonusEarnedPoints
        reservationBillingDetails?.bonusEarnedPoints =
            if (bonusEarnedPoints.isNullOrEmpty() || bonusEarnedPoints == "0") {
                "0.00"
            } else {
                "%,-10.2f".format(bonusEarnedPoints.toDouble())
            }
        // Unlike earned points, only missing estimated and redeemed points are replaced, and with
        // "0" rather than "0.00"; a raw "0" is formatted to a padded "0.00".
        val estimatedPoints = reservationBillingDetails?.estimatedPoints
        reservationBillingDetails?.estimatedPoints =
            if (estimatedPoints.isNullOrEmpty()) {
                "0"
            } else {
                "%,-10.2f".format(estimatedPoints.toDouble())
            }
        // Redeemed points are reformatted last, after the amount-redeemed check above has used the
        // raw value.
        val pointsRedeemed = reservationBillingDetails?.pointsRedeemed
        reservationBillingDetails?.pointsRedeemed =
            if (pointsRedeemed.isNullOrEmpty()) {
                "0"
            } else {
                "%,-10.2f".format(pointsRedeemed.toDouble())
            }
    }

    /**
     * Builds the charges label with the night count: noOfNights "3" gives the invoice-charges
     * text, then "(3 ", the plural nights text and ")". The count is parsed only to choose the
     * plural, and the raw string is what is shown. A null count shows 1 with the singular label,
     * and a non-numeric count picks the singular label but is printed as is.
     */
    fun getNightsSpent(): String {
        val pluralStr = (
            if ((reservationBillingDetails?.noOfNights?.toIntOrNull()
                    ?: 1) > 1
        )
                ASRApplication.applicationContext()
                    .getString(R.string.Summary_payment_nights_text) else
                ASRApplication.applicationContext()
                    .getString(R.string.Reservation_details_night)
            )
        val account_activity_invoice_charges =
            ASRApplication.applicationContext()
                .getString(R.string.account_activity_invoice_charges)
        return "$account_activity_invoice_charges (" + (reservationBillingDetails?.noOfNights
            ?: 1) + " " + pluralStr + ")"
    }

    /**
     * Same count and plural rule as getNightsSpent, without the invoice-charges prefix;
     * getDateRangeString appends it after the dates.
     */
    fun getDateRangeNightsSpent(): String {
        val pluralStr = (
            if ((reservationBillingDetails?.noOfNights?.toIntOrNull()
                    ?: 1) > 1
        )
                ASRApplication.applicationContext()
                    .getString(R.string.Summary_payment_nights_text) else
                ASRApplication.applicationContext()
                    .getString(R.string.Reservation_details_night)
            )
        return "(" + (reservationBillingDetails?.noOfNights ?: 1) + " " + pluralStr + ")"
    }

    /**
     * Converts check-in and check-out from the default input format to the account-activity format
     * and joins them as "checkin - checkout (n nights)". Returns an empty string before any
     * reservation is set. billingDetails stores the result in dateRangeDisplay after the field is
     * assigned, so this reads the reservation being formatted.
     */
    fun getDateRangeString(): String {
        return if (reservationBillingDetails != null) {
            CommonUtility.getFormattedDatePriceBreakDown(
                reservationBillingDetails?.checkinDate,
                AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
                AsrConfig.accountActivityDateConversionFormat
            ) +
                " - " + CommonUtility.getFormattedDatePriceBreakDown(
                reservationBillingDetails?.checkoutDate,
                AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
                AsrConfig.accountActivityDateConversionFormat
            ) + " " + getDateRangeNightsSpent()
        } else
            ""
    }
}
