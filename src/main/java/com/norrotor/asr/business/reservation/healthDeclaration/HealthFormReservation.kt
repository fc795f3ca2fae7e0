/*
 * Pairs one reservation's pmsId with its guests; guests starts empty rather than null.
 */
package com.norrotor.asr.business.reservation.healthDeclaration

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.reservation.Guests

class HealthFormReservation {
    @SerializedName("pmsId")
    var pmsId: String? = null
    @SerializedName("guests")
    var guests: ArrayList<Guests> = ArrayList()
}
