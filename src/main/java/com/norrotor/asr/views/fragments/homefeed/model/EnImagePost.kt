/*
 * Holds one image's upload status, failure flag, path, extension and bytes for a post.
 */
package com.norrotor.asr.views.fragments.homefeed.model

data class EnImagePost(
    var index: Int = -1,
    var uploadStatus: UploadStatus = UploadStatus.None,
    var loadingFailed: Boolean = false,
    var imagePath: String? = null,
    var sizeInByte: Long = 0L,
    var byteArrayImage: ByteArray = ByteArray(0),
    var isFromGallery: Boolean = false,
    var imageUriExtension: String? = null
) {
    /**
     * Integer division truncates: 2047 bytes gives 1, and anything under 1024 gives 0.
     */
    val sizeInKB: Long
        get() = sizeInByte / 1024
}
