/*
 * Holds one property entry from a booking search in JSON form, mapped by Gson through the
 * @SerializedName keys; every field is nullable and defaults to null, and the class implements
 * java.io.Serializable.
 */
package com.norrotor.asr.business.booking.search

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Kotlin name externalBookingURL differs in case from its JSON key externalBookingUrl, so
 * renaming a property leaves the JSON unchanged as long as its annotation keeps the key; childAge
 * and minLengthOfStay are strings, not numbers.
 */
data class BookingSearchPropertyList(
    @SerializedName("propertyCode")
    var propertyCode: String? = null,
    @SerializedName("propertyName")
    var propertyName: String? = null,
    @SerializedName("childAge")
    var childAge: String? = null,
    @SerializedName("asrParticipating")
    var asrParticipating: Boolean? = null,
    @SerializedName("brandName")
    var brandName: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("minLengthOfStay")
    var minLengthOfStay: String? = null,
    @SerializedName("externalBooking")
    var externalBooking: Boolean? = null,
    @SerializedName("externalBookingUrl")
    var externalBookingURL: String? = null,
    @SerializedName("propertyNameEn")
    var propertyNameEn: String? = null
) : Serializable
