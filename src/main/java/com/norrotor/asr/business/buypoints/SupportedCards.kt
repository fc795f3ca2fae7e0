package com.norrotor.asr.business.buypoints

import java.io.Serializable

/**
 * Supported card type
 */
data class SupportedCards(val cardTypeName: String, val cardType: String) : Serializable
