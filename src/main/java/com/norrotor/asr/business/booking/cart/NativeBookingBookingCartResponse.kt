/*
 * Holds a booking cart reply as Gson reads it from JSON, where each property takes the value under
 * the key named in its @SerializedName. Every field is nullable with a null default, so an absent
 * key leaves null.
 */
package com.norrotor.asr.business.booking.cart

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

/**
 * Guest counts arrive as strings under the keys noOfadults and noOfchildren, while both apartment
 * counts are Int.
 */
data class NativeBookingBookingCartResponse(
    @SerializedName("status") var status: String? = null,
    @SerializedName("cartId") var cartId: String? = null,
    @SerializedName("propertyCode") var propertyCode: String? = null,
    @SerializedName("checkinDate") var checkinDate: String? = null,
    @SerializedName("checkoutDate") var checkoutDate: String? = null,
    @SerializedName("promotionCode") var promotionCode: String? = null,
    @SerializedName("corporateCode") var corporateCode: String? = null,
    @SerializedName("voucherCode") var voucherCode: String? = null,
    @SerializedName("numberOfApartment") var numberOfApartment: Int? = null,
    @SerializedName("searchCriteriaNumberOfApartment") var searchCriteriaNumberOfApartment: Int? = null,
    @SerializedName("noOfadults") var noOfAdults: String? = null,
    @SerializedName("noOfchildren") var noOfChildren: String? = null,
    @SerializedName("cartItems") var cartItems: List<CartItemsResponse>? = null,
    @SerializedName("propertyList") var propertyList: List<BookingPropertyList>? = null
)
