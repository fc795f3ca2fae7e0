/*
 * Holds the body of a booking cart request for Gson to turn into JSON, with one mutable, nullable
 * property per key, each defaulting to null so an instance can be built with any subset of fields
 * set.
 */
package com.norrotor.asr.business.booking.cart

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.search.BaseBookingModelRequest

/**
 * JSON keys come from the SerializedName values, not from the property names. For example,
 * noOfAdults is written as noOfadults and noOfChildren as noOfchildren. Renaming a property leaves
 * the JSON unchanged, but editing an annotation changes it.
 */
data class NativeBookingBookingCartRequest(
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("currencyCode")
    var currencyCode: String? = null,
    @SerializedName("cartId")
    var cartId: String? = null,
    @SerializedName("shoppingCartLineItemId")
    var shoppingCartLineItemId: MutableList<String>? = null,
    @SerializedName("propertyCode")
    var propertyCode: String? = null,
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
    @SerializedName("numberOfApartment")
    var numberOfApartment: Int? = null,
    @SerializedName("searchCriteriaNumberOfApartment")
    var searchCriteriaNumberOfApartment: Int? = null,
    @SerializedName("noOfadults")
    var noOfAdults: Int? = null,
    @SerializedName("noOfchildren")
    var noOfChildren: Int? = null,

    @SerializedName("cartItems")
    var cartItems: MutableList<CartItemsRequest>? = null
) : BaseBookingModelRequest()
