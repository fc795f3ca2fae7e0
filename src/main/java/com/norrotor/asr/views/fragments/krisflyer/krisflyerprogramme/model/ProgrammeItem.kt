/*
 * Holds one programme membership record; programmeName may be null and defaults to an empty string
 * when omitted.
 */
package com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.model

data class ProgrammeItem(
                var programmeCode: String,
                var membershipNo: String,
                var milesProgrammeFirstName: String,
                var milesProgrammeLastName: String,
                var programmeName: String? = "",
                var isDefault: Boolean
)
