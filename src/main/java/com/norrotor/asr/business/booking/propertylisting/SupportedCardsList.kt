/*
 * Gson model for one card image entry, whose full image URL is built once in the constructor and
 * marked transient.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import java.io.Serializable

data class SupportedCardsList(
    @SerializedName("src")
    val imageSource: String?,

    @SerializedName("alt")
    val altImageSource: String?,

    @Transient
    val displaySupportedCards: String = if (!imageSource.isNullOrEmpty()) {
        /**
         * A non-empty src goes after the configured booking image base, and otherwise alt goes
         * after a fixed API base.
         */
        AsrConfigurationUrls.nativeBookingImageUrls + imageSource
    } else "https://api.lodging.example/lodging/odx/mobile/v1/" + altImageSource

) : Serializable
