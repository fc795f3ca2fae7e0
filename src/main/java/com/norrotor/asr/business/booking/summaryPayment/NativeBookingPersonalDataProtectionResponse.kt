/*
 * Response carrying the data-protection terms; content stays null when the JSON has no content
 * field.
 */
package com.norrotor.asr.business.booking.summaryPayment

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.filter.BaseBookingModelResponse

class NativeBookingPersonalDataProtectionResponse : BaseBookingModelResponse() {
    @SerializedName("content")
    var content: PersonalDataProtectionContent? = null;
}
