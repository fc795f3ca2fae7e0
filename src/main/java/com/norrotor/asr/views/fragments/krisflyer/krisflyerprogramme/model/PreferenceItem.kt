/*
 * Nullable fields stay null when absent; only bedType defaults to an empty string.
 */
package com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.model

data class PreferenceItem(
    val unsubscribe: Boolean? = null,
    val appNotification: Boolean? = null,
    val language: String? = null,
    val currency: String? = null,
    val bedType: String = ""
)
