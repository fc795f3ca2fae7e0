/*
 * Repeats the request's five fields and adds a line sequence number, a line item id and an
 * availability flag, all read from same-named JSON keys.
 */
package com.norrotor.asr.business.booking.cart

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a JSON object without isAvailable yields false there.
 */
data class CartItemsResponse (
    @SerializedName("ratePlanChannel")
    var ratePlanChannel: String? = null,
    @SerializedName("roomTypeCode")
    var roomTypeCode: String? = null,
    @SerializedName("ratePlanCode")
    var ratePlanCode: String? = null,
    @SerializedName("apartmentName")
    var apartmentName: String? = null,
    @SerializedName("ratePlanName")
    var ratePlanName: String? = null,
    @SerializedName("lineitemsequenceno")
    var lineitemsequenceno: String? = null,
    @SerializedName("shoppingCartLineItemId")
    var shoppingCartLineItemId: String? = null,
    @SerializedName("isAvailable")
    var isAvailable: Boolean = false
)
