/*
 * Holds a numbered screen name and its aDRecommendation text, with every field mutable.
 */
package com.norrotor.asr.business.analytics

data class AnalyticsScreen (
    var no: Int,
    var screenName: String,
    var aDRecommendation: String
)
