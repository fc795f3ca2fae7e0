package com.norrotor.asr.business.buypoints

import java.io.Serializable

/**
 * Data class for points purchase
 */
data class PointsDetail(
    val points: String,
    val amount: String,
    val bonus: String,
    val sequence: String,
    val localAmount: String,
    val programmeCode: String
) : Serializable
