/*
 * Holds one reservation's identifiers, checkout and pre-check-in dates and their title and
 * description texts for notifications. Every field except reservationType and timezone has a
 * default, so a caller must supply only those two.
 */
package com.norrotor.asr.business.reservation

import com.norrotor.asr.Configurations

data class ReservationNotificationData(
    val pmsReservationId : String? ="",
    val checkOut2: String? ="",
    val preCheckInDate24: String? ="",
    val checkOutDate: String? ="",
    val checkOut2Title: String? ="",
    val preCheckInDate24Title: String? ="",
    val checkout2TitleDesc: String? ="",
    val preCheckInDate24Desc: String? ="",
    val checkoutTitle: String? ="",
    val checkoutDesc: String? ="",
    val reservationType : Configurations.ReservationType,
    val confirmationNumber: String ="",
    val timezone: String,
)
