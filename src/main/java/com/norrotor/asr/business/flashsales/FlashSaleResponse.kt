/*
 * Holds two FlashSale lists, flashSale and stayCation, plus Int dates and room and adult counts.
 */
package com.norrotor.asr.business.flashsales

data class FlashSaleResponse(
    val endDate: Int,
    val flashSale: List<FlashSale>,
    val messageId: String,
    val noOfRooms: Int,
    val noOfadults: Int,
    val startDate: Int,
    val stayCation: List<FlashSale>
)
