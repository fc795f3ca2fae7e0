/*
 * Booking limits and date settings that Gson reads from JSON, matching each field by its
 * SerializedName key.
 */
package com.norrotor.asr.business.booking.search

import com.google.gson.annotations.SerializedName

/**
 * Every value is a nullable string, so counts and dates stay as text and a missing key leaves
 * null; checkInDisplayDate and displayCheckInDate are separate keys.
 */
data class BookingConfiguration(
    @SerializedName("maxNoOfApartment")
    val maxNoOfApartment: String?,
    @SerializedName("maxNoOfAdult")
    val maxNoOfAdult: String?,
    @SerializedName("maxNoOfChild")
    val maxNoOfChild: String?,
    @SerializedName("checkInDatePeriod")
    val checkInDatePeriod: String?,
    @SerializedName("checkOutDatePeriod")
    val checkOutDatePeriod: String?,
    @SerializedName("checkInDisplayDate")
    val checkInDisplayDate: String?,
    @SerializedName("checkOutDisplayDate")
    val checkOutDisplayDate: String?,
    @SerializedName("displayCheckInDate")
    val displayCheckInDate: String?,
    @SerializedName("displayCheckOutDate")
    val displayCheckOutDate: String?
)
