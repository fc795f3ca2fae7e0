/*
 * Request body for the property list query, with optional city, country code and promotion,
 * corporate and voucher codes written by Gson under the given JSON names, on top of the fields
 * inherited from BaseBookingModelRequest.
 */
package com.norrotor.asr.business.booking.filter

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.search.BaseBookingModelRequest

data class BookingPropertyListRequest(
    @SerializedName("city")
    val city: String?,
    @SerializedName("countryCode")
    val countryCode: String?,
    @SerializedName("promotionCode")
    val promotionCode: String?,
    @SerializedName("corporateCode")
    val corporateCode: String?,
    @SerializedName("voucherCode")
    val voucherCode: String?

) : BaseBookingModelRequest()
