/*
 * Holds the icon resource id and the title that a header row displays.
 */
package com.norrotor.asr.business.flashsales

data class Header(
    val image: Int,
    val title: String
)
