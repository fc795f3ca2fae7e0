/*
 * Wraps one confirmation number for the modify payload's voucher-tagged list.
 */
package com.norrotor.asr.business.booking.reservation

import com.google.gson.annotations.SerializedName

class VoucherTaggedReservation{
    @SerializedName("confirmationNo")
    var confirmationNo: String? = null
}
