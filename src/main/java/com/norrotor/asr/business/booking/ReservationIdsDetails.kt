package com.norrotor.asr.business.booking

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by their SerializedName keys; an absent key leaves that field null.
 */
class ReservationIdsDetails {
    @SerializedName("ratePlanIdentifier")
    var ratePlanIdentifier: String? = null

    @SerializedName("accomm")
    var accomm: String? = null

    @SerializedName("ratePlanTemplate")
    var ratePlanTemplate: String? = null

    @SerializedName("taxes")
    var taxes: String? = null

    @SerializedName("addons")
    var addons: String? = null
}
