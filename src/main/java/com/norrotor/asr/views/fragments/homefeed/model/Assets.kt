/*
 * Parcelable media-asset record; its three methods derive display URLs from url or publicId, and
 * assetId and url are var so callers can rewrite them.
 */
package com.norrotor.asr.views.fragments.homefeed.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Assets(
    val hyperlink: String = "",
    var assetId: String = "",
    val mimeType: String = "",
    val publicId: String = "",
    var url: String = "",
    val thumbnails: List<String>? = null
) : Parcelable {

    fun getThumbnailUrl(): String{
        return if(url.isNotEmpty() && !url.contains("thumbnail=small")){
            var thumbnailUrl = url
            // Picks the separator so the parameter joins any existing query: "a.jpg?x=1" becomes
            // "a.jpg?x=1&thumbnail=small".
            thumbnailUrl += if(url.contains("?")) { "&" } else { "?" }
            thumbnailUrl +"thumbnail=small"
        } else{
            url
        }

    }


    fun getFullUrl(): String {
        // Relative asset paths are resolved against the API base URL
        return (if (url.contains("https://")) {
            url
        } else {
            "https://api.stays.example/chat" + url
        }).toString()
    }

    /**
     * Ignores url entirely; the stream path is built only from publicId.
     */
    fun getFormattedId(): String {
        return String.format(
            "%s/api/assets/%s/stream",
            "https://api.stays.example/chat",
            publicId
        )
    }
}
