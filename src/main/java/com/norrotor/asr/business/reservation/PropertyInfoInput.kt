/*
 * Groups message and member ids with several property codes and a language string.
 */
package com.norrotor.asr.business.reservation

data class PropertyInfoInput(
        val messageId: String,
        val memberId: String,
        val propertyCode: List<String>,
        val language: String)
