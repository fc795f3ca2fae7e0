/*
 * Gson model pairing a title with its list of supported card image entries.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SupportedCards(
    @SerializedName("title")
    val title: String?,
    @SerializedName("cardsList")
    val cardsList: List<SupportedCardsList>?
) : Serializable
