/*
 * Serializable record that ties a mobile key number and endpoint id to a reservation; every field
 * is optional.
 */
package com.norrotor.asr.views.fragments.reservation.safflockmobilekey

import com.norrotor.asr.business.reservation.Reservations
import java.io.Serializable

data class MobileKeyInfo(
    var currentReservation: Reservations? = null,
    var endpointId: String? = null,
    var mobileKeyNo: String? = null
) : Serializable
