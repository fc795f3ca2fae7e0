/*
 * Holds a user's language, currency, room, offer and notification choices, with every field
 * reassignable after construction.
 */
package com.norrotor.asr.business.dashboard

data class Preference(
    var language: String,
    var currency: String,
    var eventsAndActivities: ArrayList<String>,
    var bedType: String,
    var roomPreferences: List<String>,
    var offers: List<String>,
    var unsubscribe: Boolean,
    var appNotification: Boolean
)
