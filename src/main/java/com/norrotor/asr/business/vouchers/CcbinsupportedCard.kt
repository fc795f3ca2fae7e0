/*
 * Serializable pair of card type and card code, both nullable and defaulting to null, so Gson or
 * callers may omit either.
 */
package com.norrotor.asr.business.vouchers

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CcbinsupportedCard(@SerializedName("cardType")
                         var cardType: String? = null,

                         @SerializedName("cardCode")
                         var cardCode: String? = null) : Serializable
