/*
 * Gson reads the propertyList JSON array into this subclass of BaseBookingModelResponse, and the
 * list stays null when the key is missing.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.filter.BaseBookingModelResponse

data class BookingPropertyListResponse(
    @SerializedName("propertyList") var propertyList: List<BookingPropertyList>? = null,
) : BaseBookingModelResponse()
