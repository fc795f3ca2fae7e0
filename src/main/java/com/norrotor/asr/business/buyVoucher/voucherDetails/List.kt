/*
 * One terms entry read from JSON, holding its text and two mandatory flags.
 */
package com.norrotor.asr.business.buyVoucher.voucherDetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keys "mandatory" and "isMandatory" fill separate fields, and either may stay null.
 */
data class List(

    @SerializedName("termAndCondition")
    var termAndCondition: String? = null,
    @SerializedName("mandatory")
    var tncMandatory: Boolean? = null,
    @SerializedName("isMandatory")
    var tncIsMandatory: Boolean? = null

) : Serializable
