/*
 * Holds the fields of a modified-booking request as mutable properties that Gson fills from, or
 * writes to, JSON under the key named in each @SerializedName. It does no checking of its own, so
 * any field the JSON leaves out keeps the default given here.
 */
package com.norrotor.asr.business.booking

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.reservation.VoucherTaggedReservationDetails
import java.util.ArrayList

class ModifiedBookingDetailsInput {
    @SerializedName("messageId")
    var messageId: String? = null

    @SerializedName("memberId")
    var memberId: String? = null

    @SerializedName("corporateCode")
    var corporateCode: String? = null


    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("confirmationNumber")
    var confirmationNumber: String? = null

    @SerializedName("voucherCode")
    var voucherCode: String? = null

    @SerializedName("propertyCode")
    var propertyCode: String? = null

    @SerializedName("preferredCurrencyCode")
    var preferredCurrencyCode: String? = null

    /**
     * The amount is kept as text, so any numeric parsing or range check happens wherever it is
     * read.
     */
    @SerializedName("voucherRedemptionAmount")
    var voucherRedemptionAmount: String? = null

    /**
     * Typed as nullable yet starting at false, so an absent key reads as false, while null can
     * still arrive from the JSON.
     */
    @SerializedName("asrParticipating")
    var asrParticipating:Boolean? = false

    @SerializedName("reservationIDs")
    var reservationIDs: ReservationIdsDetails? =null

    /**
     * Starts as an empty list rather than null, so code reading it can iterate without a null
     * check when no key is sent.
     */
    @SerializedName("voucherTaggedReservation")
    var voucherTaggedReservation: ArrayList<VoucherTaggedReservationDetails> = arrayListOf()
}
