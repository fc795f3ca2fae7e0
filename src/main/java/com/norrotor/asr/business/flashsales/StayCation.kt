/*
 * Holds one staycation offer: property name and code, banner image path, night count, and
 * per-night and total rates in base and preferred currency, kept as strings.
 */
package com.norrotor.asr.business.flashsales

data class StayCation(
    val bannerImageMobile: String,
    val currency: String,
    val minLengthOfStay: String,
    val noOfNights: Int,
    val perNightRate: String,
    val perNightRatePrefCurr: String,
    val prefCurrencyConversionRate: String,
    val propertyCode: String,
    val propertyName: String,
    val ratePlanChannel: String,
    val ratePlanTemplate: String,
    val totalStayRate: String,
    val totalStayRatePrefCurr: String
)
