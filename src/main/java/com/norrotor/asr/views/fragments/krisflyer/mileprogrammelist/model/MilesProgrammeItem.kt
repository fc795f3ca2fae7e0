/*
 * One programme row, whose mutable isSelected drives the tick in the adapter.
 */
package com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.model

data class MilesProgrammeItem(
    val programmeName: String ="",
    val programmeCode:String = "",
    var isSelected:Boolean
)
