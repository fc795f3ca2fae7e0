/*
 * Request body for fetching the data-protection terms; it adds only a China-property flag to the
 * shared booking request fields.
 */
package com.norrotor.asr.business.booking.summaryPayment

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.search.BaseBookingModelRequest

class NativeBookingPersonalDataProtectionRequest : BaseBookingModelRequest() {
    @SerializedName("isChinaProperty")
    var isChinaProperty: Boolean? = false;
}
