/*
 * Immutable data class for a user's settings; the two List<Any> fields carry no element type.
 */
package com.norrotor.asr.business.login

data class Preference(
    val language: String,
    val currency: String,
    val eventsAndActivities: List<Any>,
    val bedType: String,
    val roomPreferences: List<Any>,
    val offers: List<String>,
    val unsubscribe: Boolean,
    val appNotification: Boolean
)
