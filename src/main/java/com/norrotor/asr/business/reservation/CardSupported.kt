/*
 * Describes a supported card type read from JSON, plus selection, enabled and error-message state
 * that code sets locally.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardSupported(
    @SerializedName("cardType") var cardType: String? = null,
    @SerializedName("RMScardID") var rMScardID: String? = null,
    var isSelectedCard: Boolean = false,
    var enabled: Boolean = true,
    var errorMessage: String = ""
) : Serializable
