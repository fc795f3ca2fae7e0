/*
 * Gson-mapped holder for four String values; the amounts are Strings, so any arithmetic on them
 * needs parsing first.
 */
package com.norrotor.asr.business.booking.summaryPayment

import com.google.gson.annotations.SerializedName

class NBVoucherTaggedReservationDetails {

    @SerializedName("voucherRedemptionAmount")
    var voucherRedemptionAmount: String? = null

    @SerializedName("ratePlanIdentifier")
    var ratePlanIdentifier: String? = null

    @SerializedName("confirmationNumber")
    var confirmationNumber: String? = null

    @SerializedName("totalBookingAmount")
    var totalBookingAmount: String? = null

}
