/*
 * Kept data class pairing a points amount with its expiry date text.
 */
package com.norrotor.asr.business.login

import androidx.annotation.Keep

@Keep
data class ExpiringPoint(val points: Double, val expiringDate: String)
