/*
 * Upload state enum that defines a single value, None.
 */
package com.norrotor.asr.views.fragments.homefeed.model

enum class UploadStatus {
    None
}
