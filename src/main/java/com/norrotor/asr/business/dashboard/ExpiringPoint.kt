/*
 * Holds an amount of points together with its expiry date string.
 */
package com.norrotor.asr.business.dashboard

data class ExpiringPoint(
        var points: Double,
        val expiringDate: String
) {

}
