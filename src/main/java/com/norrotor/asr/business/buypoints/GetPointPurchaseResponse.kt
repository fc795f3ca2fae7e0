/*
 * Lists purchasable points and payment channels and overrides the base error fields. Every
 * parameter has a default, so Kotlin also generates a no-argument constructor.
 */
package com.norrotor.asr.business.buypoints

import java.io.Serializable

data class GetPointPurchaseResponse(
        val title: String = "",
        val description: String = "",
        val programmeCode: String = "",
        val pointspurchase: List<PointsDetail> = listOf(),
        val paymentChannels: List<SupportedCards> = listOf(),
        override var errorCode: String = "",
        override var errorMessage: String = "",
        override var messageId: String = ""): BaseBuyPointResponse(),Serializable {
    /**
     * Declared outside the constructor, so equals and copy ignore it, and copy resets it to true.
     */
    @Transient
    var isSuccess: Boolean = true

    /**
     * Also transient, so it stays out of serialization and starts as null.
     */
    @Transient
    var message: String? = null
}
