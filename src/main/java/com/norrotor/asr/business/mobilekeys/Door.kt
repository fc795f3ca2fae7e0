/*
 * Pairs a door with a pmsId; door can be reassigned, while pmsId is fixed at construction.
 */
package com.norrotor.asr.business.mobilekeys

data class Door(
    var door: String? = null,
    val pmsId: String? = null
)
