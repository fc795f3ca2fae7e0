/*
 * Holds one account preference update as read-only fields, except currencyCode, which is a var and
 * can be reassigned after construction.
 */
package com.norrotor.asr.views.fragments.preference

data class UpdateAccountPreferenceInput(
    val messageId: String,
    val memberId: String,
    val language: String,
    var currencyCode: String,
    val eventsAndActivities: List<String>,
    val offers: List<String>,
    val roomPreferences: List<String>,
    val bedType: String,
    val unsubscribe: Boolean,
    val appNotification: Boolean

)
