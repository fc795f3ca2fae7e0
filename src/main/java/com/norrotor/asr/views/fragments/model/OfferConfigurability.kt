/*
 * Carries the two offer action texts, keyed by their property names when parsed.
 */
package com.norrotor.asr.views.fragments.model

data class OfferConfigurability(
    val offersPlayNow: String,
    val offersBookNow: String
)
