/*
 * Holds the criteria for a booking search and maps them to JSON with Gson under the annotated
 * names, where the adult and child counts use the lowercase forms "noOfadults" and "noOfchildren".
 * Every property has a default, so a request can be built empty and filled in step by step.
 * isModifyJourney has no annotation, so Gson's default naming applies to it.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.search.BaseBookingModelRequest

/**
 * Room and guest counts start at 0 and both flags start at false, so any value a caller never sets
 * is still sent with that default.
 */
data class BookingSearchResultRequest(
    @SerializedName("currencyCode")
    var currencyCode: String? = null,
    @SerializedName("propertyListing")
    var isPropertyListing: Boolean = false,
    @SerializedName("offerBooking")
    var isOfferBooking: Boolean = false,
    @SerializedName("displayToChannel")
    var displayToChannel: List<String>? = null,
    @SerializedName("propertyCode")
    var propertyCode: List<String>? = null,
    @SerializedName("checkinDate")
    var checkinDate: String? = null,
    @SerializedName("checkoutDate")
    var checkoutDate: String? = null,
    @SerializedName("promotionCode")
    var promotionCode: String? = null,
    @SerializedName("corporateCode")
    var corporateCode: String? = null,
    @SerializedName("voucherCode")
    var voucherCode: String? = null,
    @SerializedName("noOfRooms")
    var noOfRooms: Int = 0,
    @SerializedName("noOfadults")
    var noOfAdults: Int = 0,
    @SerializedName("noOfchildren")
    var noOfChildren: Int = 0,
    var isModifyJourney: Boolean = false
) : BaseBookingModelRequest()
