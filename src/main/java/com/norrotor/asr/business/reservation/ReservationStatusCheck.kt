/*
 * Holds a reservation's progress flags with its confirmation and PMS identifiers, which
 * TypeConverterStatusCheck stores in Room as one JSON string.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a JSON key that is absent keeps false or an empty string.
 */
data class ReservationStatusCheck(
    @SerializedName("registrationFormSubmitted")
    var registrationFormSubmitted: Boolean = false,

    @SerializedName("paymentComplted")
    var paymentComplted: Boolean = false,

    @SerializedName("readyForCheckIn")
    var readyForCheckIn: Boolean = false,

    @SerializedName("confirmationNumber")
    var confirmationNumber: String = "",

    @SerializedName("pmsResID")
    var pmsResID: String? = ""
) : Serializable
