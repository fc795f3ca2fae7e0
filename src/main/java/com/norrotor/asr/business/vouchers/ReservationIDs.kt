/*
 * Carries the identifiers of one reservation as text, filled by Gson from the annotated keys.
 */
package com.norrotor.asr.business.vouchers

import com.google.gson.annotations.SerializedName

class ReservationIDs {

    /**
     * Each lateinit property stays unset if its key is missing, and reading it then throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("accomm")

    lateinit var accomm: String


    @SerializedName("addons")

    lateinit var addons: String


    @SerializedName("confirmationNumber")

    lateinit var confirmationNumber: String


    @SerializedName("pmsId")

    lateinit var pmsId: String


    @SerializedName("ratePlanIdentifier")

    lateinit var ratePlanIdentifier: String


    @SerializedName("ratePlanTemplate")

    lateinit var ratePlanTemplate: String


    @SerializedName("taxes")

    lateinit var taxes: String
}
