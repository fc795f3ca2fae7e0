/*
 * Holds a voucher-tagged reservation's confirmation number, booking total and redeemed voucher
 * amount for Gson mapping and Java serialization.
 */
package com.norrotor.asr.business.booking.reservation

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class VoucherTaggedReservationDetails : Serializable {
    @SerializedName("confirmationNo")
    var confirmationNo: String? = null

    /**
     * Both amounts are kept as unparsed text.
     */
    @SerializedName("totalBookingAmount")
    var totalBookingAmount: String? = null

    @SerializedName("voucherRedemptionAmount")
    var voucherRedemptionAmount: String? = null
}
