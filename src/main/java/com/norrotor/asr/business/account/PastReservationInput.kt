/*
 * Immutable bundle of member, language, currency and paging bounds, with the bounds as strings.
 */
package com.norrotor.asr.business.account

data class PastReservationInput(
    val messageId: String,
    val memberId: String,
    val language: String,
    val currency: String,
    val startPage: String,
    val endPage: String
)
