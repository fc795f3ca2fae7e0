/*
 * Carries the single points-conversion text, read from a key matching its property name.
 */
package com.norrotor.asr.views.fragments.model

data class LinkToPointConversion(
    val pointsConversionConvert: String?
)
