/*
 * Plain data record for one programme's chances, with its image, title and redirect URL.
 */
package com.norrotor.asr.business.dashboard

data class Chances(
        val chancesProgrammeCode: Int,
        val chancesProgrammeName: String,
        val totalChances: Int,
        val image: String,
        val title: String,
        val redirect_url: String
) {

}
