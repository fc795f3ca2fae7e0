package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.configs.app.AsrConfigurationUrls

/**
 * displayPath is worked out only when the object is built, so a later change to path leaves it
 * stale. A blank but non-empty path still gets the prefix.
 */
data class GalleryDetails(
    @SerializedName("path")
    var path: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("galleryImage")
    val galleryImage: String? = "",
    var displayPath: String? = if (path.isNullOrEmpty()) null else AsrConfigurationUrls.nativeBookingImageUrls + path
)
