/*
 * Holds the paging, language and currency parameters of an events query as mutable, nullable
 * fields for Gson.
 */
package com.norrotor.asr.business.reservation.events

import com.google.gson.annotations.SerializedName

/**
 * Three properties use other JSON keys: currencyCode is "currency", pageNo is "index" and pageSize
 * is "size"; the paging values stay strings.
 */
data class EventsInput(
    @SerializedName("language")
    var language: String? = null,
    @SerializedName("propertyCode")
    var propertyCode: String? = null,
    @SerializedName("currency")
    var currencyCode: String? = null,
    @SerializedName("index")
    var pageNo: String? = null,
    @SerializedName("size")
    var pageSize: String? = null,
    @SerializedName("messageId")
    var messageId: String? = null,
    @SerializedName("memberId")
    var memberId: String? = null
)
