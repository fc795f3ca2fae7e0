/*
 * Request body that sends a promotion code with a card bin and card type, on top of
 * BaseBookingModelRequest's fields; every field defaults to null.
 */
package com.norrotor.asr.business.payment

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.search.BaseBookingModelRequest

data class NativeBookingPromotionCodeCCBinRequest(
    @SerializedName("promotionCode")
    var promotionCode: String? = null,
    @SerializedName("cardBin")
    var cardBin: String? = null,
    @SerializedName("cardType")
    var cardType: String? = null,
    var token : String? =null
): BaseBookingModelRequest()
