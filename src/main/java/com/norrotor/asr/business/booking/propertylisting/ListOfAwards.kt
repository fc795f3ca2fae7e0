/*
 * Describes one award on a property listing: its image, alt, title, summary, date and featured
 * flag, all kept as nullable strings.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import java.io.Serializable

/**
 * displaySupportedCards is computed once at construction: with no image, the configured base URL
 * is joined to alt, so alt "a.png" gives base+"a.png"; otherwise image follows a fixed API path.
 */
data class ListOfAwards (
    @SerializedName("image") val imageSource: String?,
    @SerializedName("alt") val altImageSource: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("summary")val summary : String?,
    @SerializedName("date")val date: String?,
    @SerializedName("isFeatured")val isFeatured: String?,
    @Transient val displaySupportedCards: String? = if (imageSource.isNullOrBlank()) AsrConfigurationUrls.nativeBookingImageUrls + altImageSource else "https://api.lodging.example/lodging/odx/mobile/v1/$imageSource"
) : Serializable
