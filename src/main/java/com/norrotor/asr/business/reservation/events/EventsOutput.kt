/*
 * Wraps a Gson-mapped list of property events and its total record count, plus local status
 * fields.
 */
package com.norrotor.asr.business.reservation.events

import com.google.gson.annotations.SerializedName

data class EventsOutput(
    @SerializedName("totalRecord")
    var totalRecord: Long? = null,

    @SerializedName("events")
    var properyEvents: List<PropertyEvent>? = null
) {
    /**
     * Transient fields are skipped by Gson, so this is set only in code and starts as true.
     */
    @Transient
    var isSuccess: Boolean = true

    @Transient
    var message: String? = null
}
