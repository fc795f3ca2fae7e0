/*
 * One flash sale offer, with prices and rates kept as strings, while noOfNights is an Int so the
 * adapter can choose a singular or plural label.
 */
package com.norrotor.asr.business.flashsales

data class FlashSale(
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
