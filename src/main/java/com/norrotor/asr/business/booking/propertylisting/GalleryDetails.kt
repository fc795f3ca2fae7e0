package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import java.io.Serializable

/**
 * Until it is set, displayPath is worked out from path on each read, so it holds after Gson or a
 * caller has set path. A blank but non-empty path still gets the prefix.
 */
data class GalleryDetails(
    @SerializedName("path")
    var path: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("galleryImage")
    val galleryImage: String? = ""
) : Serializable {
    var displayPath: String? = null
        get() = field ?: if (path.isNullOrEmpty()) null else AsrConfigurationUrls.nativeBookingImageUrls + path
}
