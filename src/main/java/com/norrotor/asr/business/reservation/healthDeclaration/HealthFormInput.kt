/*
 * Holds one health declaration submission for a member at a property as a mutable Gson model: the
 * reservations it covers with their guests, the travel reason, ten yes/no answers and the
 * addresses visited. Every property is a public var with a default, so an instance can be built
 * empty and filled field by field.
 */
package com.norrotor.asr.business.reservation.healthDeclaration

import com.google.gson.annotations.SerializedName

class HealthFormInput {
    @SerializedName("propertyCode")
    var propertyCode: String? = null
    @SerializedName("memberId")
    var memberId: String? = null
    @SerializedName("pmsMemberId")
    var pmsMemberId: String? = null
    @SerializedName("messageId")
    var messageId: String? = null
    @SerializedName("reservations")
    var healthFormReservations: List<HealthFormReservation>? = null
    @SerializedName("reasonForTravel")
    var reasonForTravel: String? = null
    var reasonForTravelOther: String? = null
    var statmentsAccepted = false
    /**
     * The ten flags travel as answer1 to answer10; a key missing from incoming JSON keeps the
     * false default, though the nullable type still admits an explicit null.
     */
    @SerializedName("answer1")
    var acknowledgementQuestion1: Boolean? = false
    @SerializedName("answer2")
    var acknowledgementQuestion2: Boolean? = false
    @SerializedName("answer3")
    var acknowledgementQuestion3: Boolean? = false
    @SerializedName("answer4")
    var acknowledgementQuestion4: Boolean? = false
    @SerializedName("answer5")
    var acknowledgementQuestion5: Boolean? = false
    @SerializedName("answer6")
    var acknowledgementQuestion6: Boolean? = false
    @SerializedName("answer7")
    var acknowledgementQuestion7: Boolean? = false
    @SerializedName("answer8")
    var acknowledgementQuestion8: Boolean? = false
    @SerializedName("answer9")
    var acknowledgementQuestion9: Boolean? = false
    @SerializedName("answer10")
    var acknowledgementQuestion10: Boolean? = false
    /**
     * Sent as "travelAddresses" and starts as an empty list, never null.
     */
    @SerializedName("travelAddresses")
    var locationsVisited: ArrayList<LocationVisited> = ArrayList()
}
