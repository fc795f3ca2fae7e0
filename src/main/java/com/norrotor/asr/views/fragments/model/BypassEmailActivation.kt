package com.norrotor.asr.views.fragments.model

/**
 * As a data class, equality and copy() cover all fields.
 */
data class BypassEmailActivation(
    val accountCreated: String,
    val accountCreatedOK: String,
    val accountCreatedBypassMessage: String,
    val showBypassEmailPopup: Boolean? = null
)
