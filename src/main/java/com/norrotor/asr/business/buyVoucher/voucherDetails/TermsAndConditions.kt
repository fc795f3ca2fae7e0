/*
 * Wraps the JSON "list" array of terms entries, which defaults to an empty list when the key is
 * missing.
 */
package com.norrotor.asr.business.buyVoucher.voucherDetails

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.io.Serializable

data class TermsAndConditions(

    @SerializedName("list")
    var list: ArrayList<List> = arrayListOf()

) : Serializable
